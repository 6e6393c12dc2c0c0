package com.yy.leopard.business.msg.chat.bean;

/**
 * The ext JSON of an official picture-text message: title, text, picture and the H5 page it opens.
 */
public class NewUserGuideBean {
    private String title;
    private String content;
    private String picUrl;
    private String h5Url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }
}
