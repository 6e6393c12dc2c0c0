package com.yy.leopard.business.show.response;

/**
 * A prize of the weekly show: its picture and its caption.
 */
public class RewardBean {

    private String path;
    private String text;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
