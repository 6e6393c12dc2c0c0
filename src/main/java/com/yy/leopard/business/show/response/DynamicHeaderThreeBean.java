/*
 * Wraps a list of DynamicListBean as one multi-type adapter item of type 2, meant to be laid out
 * as a single row.
 */
package com.yy.leopard.business.show.response;

import com.renmevo.engine.core.adapter.entity.MultiItem;

import java.util.List;

/**
 * 首页中间活动 大类是横向listview，内部是item
 */
public class DynamicHeaderThreeBean implements MultiItem {
    private List<DynamicListBean> dynamicListBeans;

    /**
     * Unlike the response getters, this one returns null when nothing was set.
     */
    public List<DynamicListBean> getDynamicListBeans() {
        return dynamicListBeans;
    }

    public void setDynamicListBeans(List<DynamicListBean> dynamicListBeans) {
        this.dynamicListBeans = dynamicListBeans;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
