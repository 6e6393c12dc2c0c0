/*
 * Describes a place card: a location text, a cover image and a first-show flag. Both text getters
 * return "" in place of null, so callers can use them directly.
 */
package com.yy.leopard.business.msg.chat.bean;

public class PushPlaceExt {
    //地理位置描述
    private String livingPlace;
    //地图封面图
    private String placeCoverimage;
    //第一次点击展示 0:否 1:是
    private int firstShow = 1;


    public String getLivingPlace() {
        return livingPlace == null ? "" : livingPlace;
    }

    public void setLivingPlace(String livingPlace) {
        this.livingPlace = livingPlace;
    }

    public String getPlaceCoverimage() {
        return placeCoverimage == null ? "" : placeCoverimage;
    }

    public void setPlaceCoverimage(String placeCoverimage) {
        this.placeCoverimage = placeCoverimage;
    }

    /**
     * firstShow starts at 1 rather than Java's default 0, so a fresh instance reports 1 until
     * setFirstShow changes it.
     */
    public int getFirstShow() {
        return firstShow;
    }

    public void setFirstShow(int firstShow) {
        this.firstShow = firstShow;
    }
}
