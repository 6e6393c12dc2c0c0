/*
 * Holds one page of dynamic items together with lastTime and nextpage, which callers read back for
 * paging. The list getter never returns null.
 */
package com.yy.leopard.business.space.bean;

import com.yy.leopard.business.square.bean.list.DynamicInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态列表数据
 */
public class DynamicOtherListView {

    private List<DynamicInfoView> dynamicList;
    private long lastTime;
    private int nextpage;


    /**
     * When no list was set, each call returns a new empty list that is not kept, so items added to
     * it are never stored in this object.
     */
    public List<DynamicInfoView> getDynamicList() {
        if (dynamicList == null) {
            return new ArrayList<>();
        }
        return dynamicList;
    }

    public void setDynamicList(List<DynamicInfoView> dynamicList) {
        this.dynamicList = dynamicList;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public int getNextpage() {
        return nextpage;
    }

    public void setNextpage(int nextpage) {
        this.nextpage = nextpage;
    }

}
