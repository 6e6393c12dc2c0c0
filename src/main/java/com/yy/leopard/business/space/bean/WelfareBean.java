/*
 * Response bean for a welfare page: question and heart texts, the current money as text, the
 * integral and gap integral counts, a rule URL and a list of withdrawal strings. Every getter
 * avoids returning null: strings come back empty, the list comes back as a new empty list, and the
 * ints default to 0.
 */
package com.yy.leopard.business.space.bean;

import com.yy.leopard.http.model.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明 : 福利页数据
 */
public class WelfareBean extends BaseResponse implements Serializable {

    private String questionContent;
    /**
     * Held as text, not a number, so it is returned exactly as it was set.
     */
    private String currentMoney;
    private int integral;
    /**
     * Separate from integral; this class does not derive one from the other, so each must be set
     * on its own.
     */
    private int gapIntegral;
    private String questionTitle;
    private String moveHeartTitle;
    private String moveHeartContent;
    private String ruleUrl;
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

    public String getRuleUrl() {
        return ruleUrl == null ? "" : ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    /**
     * A missing list yields a new empty list on each call that is not stored back, so additions to
     * it are lost. Set the list through setRandomWithdrawList instead.
     */
    public List<String> getRandomWithdrawList() {
        if (randomWithdrawList == null) {
            return new ArrayList<>();
        }
        return randomWithdrawList;
    }

    public void setRandomWithdrawList(List<String> randomWithdrawList) {
        this.randomWithdrawList = randomWithdrawList;
    }
}
