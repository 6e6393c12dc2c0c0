/*
 * Adapter item with a fixed type of 1 that carries only an int titleType, which stays 0 until set.
 */
package com.yy.leopard.business.show.response;

import com.renmevo.engine.core.adapter.entity.MultiItem;

public class DynamicHeaderTitleBean implements MultiItem {

    private int titleType;

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
