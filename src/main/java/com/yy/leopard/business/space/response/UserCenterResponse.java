/*
 * Carries a user's profile card for the user center: age, height, weight, sex, nickname,
 * signature, avatar, tags, relationship, VIP and level data, gift and diamond counts, and
 * match-mirror figures. The nested UserCoinInfo holds money and points as strings. The outer
 * getters differ on null: only getGreetInfo maps null to an empty string. The other String, List
 * and object getters return the stored value, so constellation, nickname, userTags or userCoinInfo
 * may come back null. Int fields default to 0 and userId to 0L until set.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.http.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class UserCenterResponse extends BaseResponse {
    /**
     * age : 20
     * chatBtnStatus : 1
     * constellation : 双鱼座
     * diamondUserCount : 56
     * greetInfo : 初次见面，认识一下！
     * height : 70
     * isMatchMirror : 1
     * matchMirrorDesc : 你们的匹配度真的太太太太太太太太太...太高啦！（沸腾）爱自己爱快乐
     * matchMirrorPercent : 87
     * nickname :
     * receiveGiftCount : 50
     * relationship : 0:未认识，1:认识，-1:被拉黑
     * sex : 1
     * signature : 滴水恩当以涌泉报之
     * userIconStatus : 1
     * userIconUrl :
     * userId : 10026
     * userTags : ["12","34","56"]
     * vipStatus :
     * weight : 53
     */

    private int age;
    private int chatBtnStatus;
    private String constellation;
    private int diamondUserCount; //送钻人数
    private String greetInfo;
    private int height;
    /**
     * isMatchMirror is an int flag, not a boolean; it is stored apart from matchMirrorPercent and
     * matchMirrorDesc, and nothing here ties the three together.
     */
    private int isMatchMirror;
    private String matchMirrorDesc;
    private int matchMirrorPercent;
    private String nickname;
    private int receiveGiftCount;
    /**
     * Can be negative: -1 marks a blocked relationship per the codes above, and the default 0 is
     * the not-followed case.
     */
    private int relationship;  //关系 1关注 0 未关注 -1拉黑
    private int sex;
    private String signature;
    private int userIconStatus;
    private String userIconUrl;
    /**
     * A long, unlike the other numeric fields, so ids above the int range are kept whole.
     */
    private long userId;
    /**
     * Reads 0 both when never set and when not opened, so an absent value looks like no VIP.
     */
    private int vipStatus; //0 未开通 1开通
    private String userLevelView; //用户等级文案
    private int userLevel; //用户等级
    /**
     * Returned as stored by getUserTags, with no empty-list fallback.
     */
    private List<String> userTags;
    private int weight;
    private int vipLevel; //vip等级
    /**
     * May be null; getUserCoinInfo returns the field as is, so read its amounts only after a null
     * check.
     */
    private UserCoinInfo userCoinInfo; //金币信息

    /**
     * The only getter in the outer class that turns null into an empty string.
     */
    public String getGreetInfo() {
        return greetInfo == null ? "" : greetInfo;
    }

    public void setGreetInfo(String greetInfo) {
        this.greetInfo = greetInfo;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public UserCoinInfo getUserCoinInfo() {
        return userCoinInfo;
    }

    public void setUserCoinInfo(UserCoinInfo userCoinInfo) {
        this.userCoinInfo = userCoinInfo;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getChatBtnStatus() {
        return chatBtnStatus;
    }

    public void setChatBtnStatus(int chatBtnStatus) {
        this.chatBtnStatus = chatBtnStatus;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getDiamondUserCount() {
        return diamondUserCount;
    }

    public void setDiamondUserCount(int diamondUserCount) {
        this.diamondUserCount = diamondUserCount;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getIsMatchMirror() {
        return isMatchMirror;
    }

    public void setIsMatchMirror(int isMatchMirror) {
        this.isMatchMirror = isMatchMirror;
    }

    public String getMatchMirrorDesc() {
        return matchMirrorDesc;
    }

    public void setMatchMirrorDesc(String matchMirrorDesc) {
        this.matchMirrorDesc = matchMirrorDesc;
    }

    public int getMatchMirrorPercent() {
        return matchMirrorPercent;
    }

    public void setMatchMirrorPercent(int matchMirrorPercent) {
        this.matchMirrorPercent = matchMirrorPercent;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getReceiveGiftCount() {
        return receiveGiftCount;
    }

    public void setReceiveGiftCount(int receiveGiftCount) {
        this.receiveGiftCount = receiveGiftCount;
    }

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getUserIconStatus() {
        return userIconStatus;
    }

    public void setUserIconStatus(int userIconStatus) {
        this.userIconStatus = userIconStatus;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }


    /**
     * Hands back the stored list itself, or null if none was set, so changes made through the
     * result change this response.
     */
    public List<String> getUserTags() {
        return userTags;
    }

    public void setUserTags(List<String> userTags) {
        this.userTags = userTags;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserLevelView() {
        return userLevelView;
    }

    public void setUserLevelView(String userLevelView) {
        this.userLevelView = userLevelView;
    }

    /**
     * Coin and point data for the user. The amounts are Strings, so any formatting such as decimal
     * places is kept exactly as received, and each String getter returns an empty string for null.
     * As a static nested class, it can be built without an outer instance.
     */
    public static class UserCoinInfo implements Serializable {
        /**
         * currentMoney : 50.00
         * integral : 55564.00
         * integralStatus : 1
         * todayIntegral : 500
         */

        private int integralStatus;//1无，2只有今日积分，3有全部积分
        private String currentMoney;
        private String integral;
        private String todayIntegral;

        public int getIntegralStatus() {
            return integralStatus;
        }

        public void setIntegralStatus(int integralStatus) {
            this.integralStatus = integralStatus;
        }

        public String getCurrentMoney() {
            return currentMoney == null ? "" : currentMoney;
        }

        public void setCurrentMoney(String currentMoney) {
            this.currentMoney = currentMoney;
        }

        public String getIntegral() {
            return integral == null ? "" : integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getTodayIntegral() {
            return todayIntegral == null ? "" : todayIntegral;
        }

        public void setTodayIntegral(String todayIntegral) {
            this.todayIntegral = todayIntegral;
        }
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }
}
