package com.yy.leopard.business.msg.chat.bean;

/**
 * Stored state of the anti-fraud bar: whether it shows ("1") and the day it was stored for.
 */
public class FraudShowStateBean {
    private String isShowFraudLayout;
    private String currentTime;

    public String getIsShowFraudLayout() {
        return isShowFraudLayout;
    }

    public void setIsShowFraudLayout(String isShowFraudLayout) {
        this.isShowFraudLayout = isShowFraudLayout;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }
}
