/*
 * Wraps a single InvitedPopupBean under popupExt; getPopupExt returns null until a value is set.
 */
package com.yy.leopard.business.msg.chat.bean;

public class InvitedPopupExtBean {

    InvitedPopupBean popupExt;

    public InvitedPopupBean getPopupExt() {
        return popupExt;
    }

    public void setPopupExt(InvitedPopupBean popupExt) {
        this.popupExt = popupExt;
    }
}
