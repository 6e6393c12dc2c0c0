/*
 * Holds one DynamicList, given to the constructor or filled later by the setter; the getter
 * returns whatever was last stored, possibly null.
 */
package com.yy.leopard.event;

import com.yy.leopard.business.square.bean.list.DynamicList;

public class AddNewShowDataEvent {
    private DynamicList dynamicList;

    public AddNewShowDataEvent() {
    }

    public AddNewShowDataEvent(DynamicList dynamicList) {
        this.dynamicList = dynamicList;
    }

    public void setDynamicList(DynamicList dynamicList) {
        this.dynamicList = dynamicList;
    }

    public DynamicList getDynamicList() {
        return dynamicList;
    }


}
