/*
 * Carries one DynamicList, passed to the constructor or set afterwards; the getter returns the
 * latest stored value, which may be null.
 */
package com.yy.leopard.event;

import com.yy.leopard.business.square.bean.list.DynamicList;

public class AddSquareDynamicDataEvent {
    private DynamicList dynamicList;

    public AddSquareDynamicDataEvent() {
    }

    public AddSquareDynamicDataEvent(DynamicList dynamicList) {
        this.dynamicList = dynamicList;
    }

    public void setDynamicList(DynamicList dynamicList) {
        this.dynamicList = dynamicList;
    }

    public DynamicList getDynamicList() {
        return dynamicList;
    }


}
