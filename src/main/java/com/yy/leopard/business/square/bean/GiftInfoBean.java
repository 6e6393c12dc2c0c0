/*
 * Holds one gift kind from the gift display answer: its name and image, how many were received
 * (giftCount) and a credit value, all read through plain getters and setters.
 */
package com.yy.leopard.business.square.bean;

/**
 * A gift kind with how many were received, and its points.
 */
public class GiftInfoBean {

    private String giftName;
    private String giftImg;
    private int giftCount;
    /**
     * Point value as given in the answer. Nothing here derives it from giftCount.
     */
    private int credit;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

}
