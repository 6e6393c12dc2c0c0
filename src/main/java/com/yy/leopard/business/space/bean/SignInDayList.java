/*
 * List item for one sign-in day: a day label, an int reward and a status that takes one of the
 * constants below.
 */
package com.yy.leopard.business.space.bean;

import com.renmevo.engine.core.adapter.entity.MultiItem;

/**
 * 说明 : 签到天item的bean
 */
public class SignInDayList implements MultiItem {

    /**
     * Status codes 0 to 4 run from not signed to double signed; 5 marks a day that was signed
     * without the double reward.
     */
    public final static int SIGN_STATUS_NO_SIGN = 0;// 未签到
    public final static int SIGN_STATUS_CAN_SIGN = 1;// 可签到
    public final static int SIGN_STATUS_GO_DOUBLE_SIGN = 2;// 去双倍签到
    public final static int SIGN_STATUS_CAN_DOUBLE_SIGN = 3;// 可双倍签到
    public final static int SIGN_STATUS_ALREADY_DOUBLE_SIGN = 4;// 已经双倍签到

    public final static int SIGN_STATUS_NO_DOUBLE_BUT_SIGN = 5;// 已签到但未双倍

    private String dayDes;
    private int rewardDes;
    private int signInStatus;

    public String getDayDes() {
        return dayDes == null ? "" : dayDes;
    }

    public void setDayDes(String dayDes) {
        this.dayDes = dayDes;
    }

    public int getRewardDes() {
        return rewardDes;
    }

    public void setRewardDes(int rewardDes) {
        this.rewardDes = rewardDes;
    }

    public int getSignInStatus() {
        return signInStatus;
    }

    public void setSignInStatus(int signInStatus) {
        this.signInStatus = signInStatus;
    }

    /**
     * Returns 1 for every instance, whatever its status, so all days share one view type.
     */
    @Override
    public int getItemType() {
        return 1;
    }

}
