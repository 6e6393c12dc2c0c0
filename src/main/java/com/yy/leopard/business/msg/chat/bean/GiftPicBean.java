package com.yy.leopard.business.msg.chat.bean;

/**
 * The ext JSON of an admin gift notice: the picture of the gift.
 */
public class GiftPicBean {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
