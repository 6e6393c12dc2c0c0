/*
 * Carries the reward of one submitted answer: integralNum as an int that reads 0 when absent, and
 * moneyNum as text, which getMoneyNum turns from null into an empty string.
 */
package com.yy.leopard.business.fastqa.girl.response;

import com.yy.leopard.http.model.BaseResponse;
import java.io.Serializable;

/**
 * /fastqa/answerQA: the points and money the answer earned.
 */
public class AnswerQaResponse extends BaseResponse implements Serializable {

    private int integralNum;
    private String moneyNum;

    public int getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(int integralNum) {
        this.integralNum = integralNum;
    }

    public String getMoneyNum() {
        return moneyNum == null ? "" : moneyNum;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }
}
