/*
 * Holds one unsent gift kind: its image and how many of that kind are still unsent.
 */
package com.yy.leopard.business.square.bean;

/**
 * A gift kind held but not yet sent.
 */
public class UnUseGiftBean {

    private String giftImg;
    private int unuseCount;

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public int getUnuseCount() {
        return unuseCount;
    }

    public void setUnuseCount(int unuseCount) {
        this.unuseCount = unuseCount;
    }

}
