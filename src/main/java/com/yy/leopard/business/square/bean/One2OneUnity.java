/*
 * Carries one love-pair ad card: the picture path and an array of the pair's avatar paths.
 */
package com.yy.leopard.business.square.bean;

/**
 * A love-pair card: a picture and the pair's avatars.
 */
public class One2OneUnity {

    private String picPath;
    private String[] iconList;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String[] getIconList() {
        return iconList;
    }

    public void setIconList(String[] iconList) {
        this.iconList = iconList;
    }

}
