/*
 * Response bundling integral and withdrawal figures: float money amounts and limits, int counts,
 * string texts, flags and sign URLs, an optional list of CutInCards, and an expiring integral
 * count. The class only stores values set by its producer and does no arithmetic between them.
 * Most string getters turn null into an empty string and the list getter turns null into a new
 * empty list, so callers can read them without null checks; isAuthentication, wechatWithdraw and
 * withdrawAccountType are returned exactly as stored.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.http.model.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntegralDetailResponse extends BaseResponse {

    /**
     * Money amounts and limits are float, so values such as 0.1 are held only approximately;
     * compare or format them with that in mind.
     */
    private float canWithdrawMoney;
    private float currentWithdrawMoney;
    /**
     * Held as a String, not a boolean, and returned by its getter as stored, so it may be null.
     */
    private String isAuthentication;
    private float maxAmount;
    private float minAmount;
    private float monthLimitMoney;
    /**
     * Integral counts are int; an unset count reads as 0, which callers cannot tell apart from a
     * real zero.
     */
    private int nowIntegralNum;
    private int remainWeekTimes;
    private float remainWithdrawLimit;
    private float unit;
    private String maxAmountHint;
    /**
     * wechatWithdraw and withdrawAccountType, like isAuthentication, have getters that pass null
     * through instead of substituting an empty string.
     */
    private String wechatWithdraw;
    private String withdrawAccountType;
    private String integralDescribe;
    private String alipaySignUrl;
    private String wechatSignUrl;
    private String withdrawButton;
    private String withdrawExplain;
    private String withdrawHint;
    private String isSignAgreement;
    private String signUrl;
    private String aliAcc;
    private String aliAccName;
    private int nowIntegralTimes;
    /**
     * Null until setCutInCards; read through getCutInCards, which never returns null.
     */
    private List<CutInCards> cutInCards;
    private int expireIntegralNum;

    public int getNowIntegralTimes() {
        return nowIntegralTimes;
    }

    public void setNowIntegralTimes(int nowIntegralTimes) {
        this.nowIntegralTimes = nowIntegralTimes;
    }

    public List<CutInCards> getCutInCards() {
        // The empty list is newly built per call and not stored, so adding to it has no effect on
        // the response; build a list and pass it to setCutInCards instead.
        if (cutInCards == null) {
            return new ArrayList<>();
        }
        return cutInCards;
    }

    public void setCutInCards(List<CutInCards> cutInCards) {
        this.cutInCards = cutInCards;
    }

    public String getAlipaySignUrl() {
        // Null-to-empty pattern used by most string getters: a null field reads as "", so a caller
        // cannot distinguish unset from an explicit empty string.
        return alipaySignUrl == null ? "" : alipaySignUrl;
    }

    public void setAlipaySignUrl(String alipaySignUrl) {
        this.alipaySignUrl = alipaySignUrl;
    }

    public String getWechatSignUrl() {
        return wechatSignUrl == null ? "" : wechatSignUrl;
    }

    public void setWechatSignUrl(String wechatSignUrl) {
        this.wechatSignUrl = wechatSignUrl;
    }

    public String getWithdrawButton() {
        return withdrawButton == null ? "" : withdrawButton;
    }

    public void setWithdrawButton(String withdrawButton) {
        this.withdrawButton = withdrawButton;
    }

    public String getWithdrawExplain() {
        return withdrawExplain == null ? "" : withdrawExplain;
    }

    public void setWithdrawExplain(String withdrawExplain) {
        this.withdrawExplain = withdrawExplain;
    }

    public String getWithdrawHint() {
        return withdrawHint == null ? "" : withdrawHint;
    }

    public void setWithdrawHint(String withdrawHint) {
        this.withdrawHint = withdrawHint;
    }

    public String getIsSignAgreement() {
        return isSignAgreement == null ? "" : isSignAgreement;
    }

    public void setIsSignAgreement(String isSignAgreement) {
        this.isSignAgreement = isSignAgreement;
    }

    public String getSignUrl() {
        return signUrl == null ? "" : signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public String getAliAcc() {
        return aliAcc == null ? "" : aliAcc;
    }

    public void setAliAcc(String aliAcc) {
        this.aliAcc = aliAcc;
    }

    public String getAliAccName() {
        return aliAccName == null ? "" : aliAccName;
    }

    public void setAliAccName(String aliAccName) {
        this.aliAccName = aliAccName;
    }

    public float getCanWithdrawMoney() {
        return canWithdrawMoney;
    }

    public void setCanWithdrawMoney(float canWithdrawMoney) {
        this.canWithdrawMoney = canWithdrawMoney;
    }

    public float getCurrentWithdrawMoney() {
        return currentWithdrawMoney;
    }

    public void setCurrentWithdrawMoney(float currentWithdrawMoney) {
        this.currentWithdrawMoney = currentWithdrawMoney;
    }

    public String getIsAuthentication() {
        // Returns the raw field; callers must handle null here.
        return isAuthentication;
    }

    public void setIsAuthentication(String isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public float getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(float maxAmount) {
        this.maxAmount = maxAmount;
    }

    public float getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(float minAmount) {
        this.minAmount = minAmount;
    }

    public float getMonthLimitMoney() {
        return monthLimitMoney;
    }

    public void setMonthLimitMoney(float monthLimitMoney) {
        this.monthLimitMoney = monthLimitMoney;
    }

    public int getNowIntegralNum() {
        return nowIntegralNum;
    }

    public void setNowIntegralNum(int nowIntegralNum) {
        this.nowIntegralNum = nowIntegralNum;
    }

    public int getRemainWeekTimes() {
        return remainWeekTimes;
    }

    public void setRemainWeekTimes(int remainWeekTimes) {
        this.remainWeekTimes = remainWeekTimes;
    }

    public float getRemainWithdrawLimit() {
        return remainWithdrawLimit;
    }

    public void setRemainWithdrawLimit(float remainWithdrawLimit) {
        this.remainWithdrawLimit = remainWithdrawLimit;
    }

    public float getUnit() {
        return unit;
    }

    public void setUnit(float unit) {
        this.unit = unit;
    }

    public String getMaxAmountHint() {
        return maxAmountHint == null ? "" : maxAmountHint;
    }

    public void setMaxAmountHint(String maxAmountHint) {
        this.maxAmountHint = maxAmountHint;
    }

    public String getWechatWithdraw() {
        return wechatWithdraw;
    }

    public void setWechatWithdraw(String wechatWithdraw) {
        this.wechatWithdraw = wechatWithdraw;
    }

    public String getWithdrawAccountType() {
        return withdrawAccountType;
    }

    public void setWithdrawAccountType(String withdrawAccountType) {
        this.withdrawAccountType = withdrawAccountType;
    }

    public String getIntegralDescribe() {
        return integralDescribe == null ? "" : integralDescribe;
    }

    public void setIntegralDescribe(String integralDescribe) {
        this.integralDescribe = integralDescribe;
    }

    public int getExpireIntegralNum() {
        return expireIntegralNum;
    }

    public void setExpireIntegralNum(int expireIntegralNum) {
        this.expireIntegralNum = expireIntegralNum;
    }

    /**
     * One entry of the cutInCards list with expireTime, id, money and num. As a non-static inner
     * class, each instance is bound to an enclosing IntegralDetailResponse and is created through
     * one, e.g. response.new CutInCards().
     */
    public class CutInCards implements Serializable {
        /**
         * expireTime is a String, not a timestamp; its getter turns null into "".
         */
        private String expireTime;
        private String id;
        /**
         * money and num are int, so unlike the outer float amounts they hold whole values only and
         * read 0 when unset.
         */
        private int money;
        private int num;

        public String getExpireTime() {
            return expireTime == null ? "" : expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;

        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
