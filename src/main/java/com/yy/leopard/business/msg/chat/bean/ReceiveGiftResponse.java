/*
 * A BaseResponse that carries a stage, an integral count, a match percentage, drama text, a
 * role-play mode and two nested views: a prompt window and a gift reward. Only dramaInfo is
 * null-guarded among the top-level fields. The two nested views are returned exactly as stored and
 * can be null.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;

public class ReceiveGiftResponse extends BaseResponse {
    //推送权限提示弹窗
    private PushTipJurisdictionWindowView pushTipJurisdictionWindowView;
    /**
     * stage and integralCount are primitives and read 0 when never set.
     */
    private int stage;
    private int integralCount;
    /**
     * Starts at -1 instead of 0, so an instance whose percentage was never set can be told apart
     * from one set to 0.
     */
    private int matchPercent = -1;
    //剧情
    private String dramaInfo;

    private int roleModel;//角色扮演模式 0无，1女性 2 男性

    /**
     * Returned without a null guard, like pushTipJurisdictionWindowView, so both are null until
     * set and callers must check before reading.
     */
    private GiftRewardViewBean giftRewardView;

    public GiftRewardViewBean getGiftRewardView() {
        return giftRewardView;
    }


    public int getRoleModel() {
        return roleModel;
    }

    public void setRoleModel(int roleModel) {
        this.roleModel = roleModel;
    }

    public void setGiftRewardView(GiftRewardViewBean giftRewardView) {
        this.giftRewardView = giftRewardView;
    }

    public int getMatchPercent() {
        return matchPercent;
    }

    public void setMatchPercent(int matchPercent) {
        this.matchPercent = matchPercent;
    }

    public int getIntegralCount() {
        return integralCount;
    }

    public void setIntegralCount(int integralCount) {
        this.integralCount = integralCount;
    }

    public String getDramaInfo() {
        return dramaInfo == null ? "" : dramaInfo;
    }

    public void setDramaInfo(String dramaInfo) {
        this.dramaInfo = dramaInfo;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public PushTipJurisdictionWindowView getPushTipJurisdictionWindowView() {
        return pushTipJurisdictionWindowView;
    }

    public void setPushTipJurisdictionWindowView(PushTipJurisdictionWindowView pushTipJurisdictionWindowView) {
        this.pushTipJurisdictionWindowView = pushTipJurisdictionWindowView;
    }

    /**
     * Outcome of a reward: an id, a success flag, a description and an integral amount. The id and
     * description getters return "" for null. successGetReward reads false and rewardIntegral
     * reads 0 when unset.
     */
    public static class GiftRewardViewBean {
        private String rewardId;
        private boolean successGetReward;
        private String rewardDescribe;
        private int rewardIntegral;

        public boolean isSuccessGetReward() {
            return successGetReward;
        }

        public void setSuccessGetReward(boolean successGetReward) {
            this.successGetReward = successGetReward;
        }

        public String getRewardDescribe() {
            return rewardDescribe == null ? "" : rewardDescribe;
        }

        public void setRewardDescribe(String rewardDescribe) {
            this.rewardDescribe = rewardDescribe;
        }

        public String getRewardId() {
            return rewardId == null ? "" : rewardId;
        }

        public void setRewardId(String rewardId) {
            this.rewardId = rewardId;
        }

        public int getRewardIntegral() {
            return rewardIntegral;
        }

        public void setRewardIntegral(int rewardIntegral) {
            this.rewardIntegral = rewardIntegral;
        }
    }
}
