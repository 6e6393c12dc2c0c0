/*
 * Server response for a gift action. It carries an integral count, extra text, a list of Chat
 * entries, a match percent, drama info and bound drama content, a role model int, a nested reward
 * view and a push-permission window view. The string getters return "" for null. The chat list and
 * both view objects are returned as stored and may be null.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.entities.Chat;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

public class GetUserGiftResponse extends BaseResponse {
    private int integralCount;
    private String additional;
    private List<Chat> listChat;
    /**
     * Starts at -1 rather than 0. A percent that was never assigned stays -1, so it can be told
     * apart from a real 0 percent.
     */
    private int matchPercent = -1;
    private String dramaInfo;
    private String bindDramaContent;
    private int roleModel;
    private GiftRewardViewBean giftRewardView;
    private PushTipJurisdictionWindowView pushTipJurisdictionWindowView;

    public GiftRewardViewBean getGiftRewardView() {
        return giftRewardView;
    }

    public void setGiftRewardView(GiftRewardViewBean giftRewardView) {
        this.giftRewardView = giftRewardView;
    }

    public int getRoleModel() {
        return roleModel;
    }

    public void setRoleModel(int roleModel) {
        this.roleModel = roleModel;
    }

    /**
     * Nested reward result: a success flag, a description, a reward id and an integral amount. The
     * two string getters default to "", the flag defaults to false, and the amount defaults to 0.
     */
    public static class GiftRewardViewBean {
        private boolean successGetReward;
        private String rewardDescribe;
        private String rewardId;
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

    public List<Chat> getListChat() {
        // Returned as stored, so this may be null. GetUserGiftTestResponse, by contrast,
        // substitutes an empty list.
        return listChat;
    }

    public void setListChat(List<Chat> listChat) {
        this.listChat = listChat;
    }

    public String getAdditional() {
        return additional == null ? "" : additional;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public String getDramaInfo() {
        return dramaInfo == null ? "" : dramaInfo;
    }

    public void setDramaInfo(String dramaInfo) {
        this.dramaInfo = dramaInfo;
    }

    public String getBindDramaContent() {
        return bindDramaContent == null ? "" : bindDramaContent;
    }

    public void setBindDramaContent(String bindDramaContent) {
        this.bindDramaContent = bindDramaContent;
    }

    public PushTipJurisdictionWindowView getPushTipJurisdictionWindowView() {
        // May be null, because no default window view is created.
        return pushTipJurisdictionWindowView;
    }

    public void setPushTipJurisdictionWindowView(PushTipJurisdictionWindowView pushTipJurisdictionWindowView) {
        this.pushTipJurisdictionWindowView = pushTipJurisdictionWindowView;
    }
}
