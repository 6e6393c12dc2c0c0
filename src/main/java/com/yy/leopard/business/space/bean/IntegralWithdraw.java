/*
 * Plain record of one withdrawal: the amount as a float, plus status, time and way as text. The
 * three string getters return an empty string instead of null, so views can show them without
 * checks.
 */
package com.yy.leopard.business.space.bean;

/**
 * 说明 : 积分提现
 */
public class IntegralWithdraw {

    /**
     * Kept as a float, so a value such as 0.1 is stored only approximately.
     */
    private float withdrawNum;
    private String withdrawStatus;
    private String withdrawTime;
    private String withdrawWay;

    public float getWithdrawNum() {
        return withdrawNum;
    }

    public void setWithdrawNum(float withdrawNum) {
        this.withdrawNum = withdrawNum;
    }

    public String getWithdrawStatus() {
        return withdrawStatus == null ? "" : withdrawStatus;
    }

    public void setWithdrawStatus(String withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public String getWithdrawTime() {
        return withdrawTime == null ? "" : withdrawTime;
    }

    public void setWithdrawTime(String withdrawTime) {
        this.withdrawTime = withdrawTime;
    }

    public String getWithdrawWay() {
        return withdrawWay == null ? "" : withdrawWay;
    }

    public void setWithdrawWay(String withdrawWay) {
        this.withdrawWay = withdrawWay;
    }
}
