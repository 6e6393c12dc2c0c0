package com.yy.leopard.business.friends;

/**
 * One heart-rate level of the beckoning list head: its title, the rate multiple with its case
 * text, the tint colour, and isLock 1 when the level is reached (shown tinted).
 */
public class MoveDetailViewBean {
    private String color;
    private String rateTitle;
    private float rate;
    private String rateCase;
    private int isLock;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getRateTitle() {
        return rateTitle;
    }

    public void setRateTitle(String rateTitle) {
        this.rateTitle = rateTitle;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public String getRateCase() {
        return rateCase;
    }

    public void setRateCase(String rateCase) {
        this.rateCase = rateCase;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }
}
