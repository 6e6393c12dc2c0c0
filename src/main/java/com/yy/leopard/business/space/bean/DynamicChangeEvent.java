package com.yy.leopard.business.space.bean;

/**
 * Posted when a dynamic was deleted, so the lists that show it drop it.
 */
public class DynamicChangeEvent {

    private String dynamicId;

    public DynamicChangeEvent(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getDynamicId() {
        return dynamicId;
    }
}
