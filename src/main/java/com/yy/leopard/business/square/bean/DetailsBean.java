/*
 * List item whose adapter view type is fixed at construction, with a visibility flag that starts
 * false and can be toggled later.
 */
package com.yy.leopard.business.square.bean;

import com.renmevo.engine.core.adapter.entity.MultiItem;

/**
 * 动态详细
 * 话题
 */
public class DetailsBean implements MultiItem {

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public DetailsBean(int itemType) {
        this.itemType = itemType;
    }

    private boolean isVisiable;

    public boolean isVisiable() {
        return isVisiable;
    }

    public void setVisiable(boolean visiable) {
        isVisiable = visiable;
    }

}
