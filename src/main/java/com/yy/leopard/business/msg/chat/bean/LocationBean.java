/*
 * Wraps one PushPlaceExt under pushPlaceExt. getPushPlaceExt returns null until a value is set, so
 * check it before reading.
 */
package com.yy.leopard.business.msg.chat.bean;

public class LocationBean {
    private PushPlaceExt pushPlaceExt;

    public PushPlaceExt getPushPlaceExt() {
        return pushPlaceExt;
    }

    public void setPushPlaceExt(PushPlaceExt pushPlaceExt) {
        this.pushPlaceExt = pushPlaceExt;
    }

}
