/*
 * Holds the result of a sign-in: the prompt text, which reward popup to show, the reward's
 * content, count and description, and a RewardGuideBean for the success popup. String getters
 * return an empty string instead of null.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.http.model.BaseResponse;

public class SignInResponse extends BaseResponse {
    private String guideDesc;//签到提示
    /**
     * Left unset, it stays 0, which is none of the listed popup codes.
     */
    private int popupType;//奖励提示弹框类型（1：填写个人信息，2：发表动态，3：升级领取，4：完善基本信息）

    public String getGuideDesc() {
        return guideDesc == null ? "" : guideDesc;
    }

    public void setGuideDesc(String guideDesc) {
        this.guideDesc = guideDesc;
    }

    public int getPopupType() {
        return popupType;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }

    /**
     * 奖励内容(当前签到奖励)
     */
    private String rewardContent;
    /**
     * 奖励数量
     */
    private int rewardCount;
    /**
     * 奖励描述
     */
    private String rewardDes;
    /**
     * 签到成功提示弹框
     */
    private RewardGuideBean popupView;

    public String getRewardContent() {
        return rewardContent == null ? "" : rewardContent;
    }

    public void setRewardContent(String rewardContent) {
        this.rewardContent = rewardContent;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public String getRewardDes() {
        return rewardDes == null ? "" : rewardDes;
    }

    public void setRewardDes(String rewardDes) {
        this.rewardDes = rewardDes;
    }

    /**
     * Unlike the String fields, this is returned as stored and is null until setPopupView is
     * called, so callers must check it.
     */
    public RewardGuideBean getPopupView() {
        return popupView;
    }

    public void setPopupView(RewardGuideBean popupView) {
        this.popupView = popupView;
    }
}
