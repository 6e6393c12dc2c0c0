/*
 * Server response with one evaluation message, which the getter returns as "" when it is null.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;

public class EvaluatingResponse extends BaseResponse {
    private String evaluateMsg;

    public String getEvaluateMsg() {
        return evaluateMsg == null ? "" : evaluateMsg;
    }

    public void setEvaluateMsg(String evaluateMsg) {
        this.evaluateMsg = evaluateMsg;
    }
}
