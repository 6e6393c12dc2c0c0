/*
 * Carries the data for the welfare center screen: a money amount, point values, titles and
 * contents for two text cards, a rule link and a list of withdrawal lines. The String getters and
 * the list getter turn null into empty values, while the int fields default to 0.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利中心
 */
public class WelfareCenterResponse extends BaseResponse {


    /**
     * currentMoney : 55231.00
     * gapIntegral : 9
     * integral : 349329.00
     * moveHeartContent : 用户看到你，发现你比手机里的照片还要好看几个档次呢~
     * moveHeartTitle : 用户来看你了，快去看看吧！
     * questionContent :
     * questionTitle : 「用户不见面，我提钱猛如虎」
     * randomWithdrawList : ["昵称y1 提现 5元","昵称y2 提现 10元","昵称y3 提现 15元"]
     * ruleUrl :
     */

    private String currentMoney;
    /**
     * gapIntegral and integral are ints here, while currentMoney is a String, so money keeps its
     * text form as received and point values are whole numbers.
     */
    private int gapIntegral;
    private int integral;
    private String moveHeartContent;
    private String moveHeartTitle;
    private String questionContent;
    private String questionTitle;
    private String ruleUrl;
    /**
     * Plain display strings; this class keeps them in the order given and does not build or pick
     * them.
     */
    private List<String> randomWithdrawList;

    public String getCurrentMoney() {
        return currentMoney == null ? "" : currentMoney;
    }

    public void setCurrentMoney(String currentMoney) {
        this.currentMoney = currentMoney;
    }

    public int getGapIntegral() {
        return gapIntegral;
    }

    public void setGapIntegral(int gapIntegral) {
        this.gapIntegral = gapIntegral;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getMoveHeartContent() {
        return moveHeartContent == null ? "" : moveHeartContent;
    }

    public void setMoveHeartContent(String moveHeartContent) {
        this.moveHeartContent = moveHeartContent;
    }

    public String getMoveHeartTitle() {
        return moveHeartTitle == null ? "" : moveHeartTitle;
    }

    public void setMoveHeartTitle(String moveHeartTitle) {
        this.moveHeartTitle = moveHeartTitle;
    }

    public String getQuestionContent() {
        return questionContent == null ? "" : questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getQuestionTitle() {
        return questionTitle == null ? "" : questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public List<String> getRandomWithdrawList() {
        // A fresh empty list is returned when unset and is not kept, so the field stays null and
        // anything added to the result is dropped.
        if (randomWithdrawList == null) {
            return new ArrayList<>();
        }
        return randomWithdrawList;
    }

    public void setRandomWithdrawList(List<String> randomWithdrawList) {
        this.randomWithdrawList = randomWithdrawList;
    }

    /**
     * Empty rather than null when unset, so callers should check for an empty link before opening
     * it.
     */
    public String getRuleUrl() {
        return ruleUrl == null ? "" : ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }
}
