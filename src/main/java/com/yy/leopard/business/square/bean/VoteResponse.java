/*
 * Vote result carried as an HTTP response model: three int counts on top of what BaseResponse
 * holds, each 0 until its setter runs.
 */
package com.yy.leopard.business.square.bean;

import com.yy.leopard.http.model.BaseResponse;

/**
 * 投票返回值
 */
public class VoteResponse extends BaseResponse {

    private int countTotal;
    private int countVote;
    private int remainVote;
    public int getCountTotal() {
        return countTotal;
    }

    public void setCountTotal(int countTotal) {
        this.countTotal = countTotal;
    }

    public int getCountVote() {
        return countVote;
    }

    public void setCountVote(int countVote) {
        this.countVote = countVote;
    }

    public int getRemainVote() {
        return remainVote;
    }

    public void setRemainVote(int remainVote) {
        this.remainVote = remainVote;
    }

}
