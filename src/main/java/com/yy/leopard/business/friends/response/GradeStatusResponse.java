package com.yy.leopard.business.friends.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * The like-me entry of the messages tab: its tip text and the unread like count.
 */
public class GradeStatusResponse extends BaseResponse {
    private int hasHeartTips;
    private String tips;
    private int noReadCount;

    public int getHasHeartTips() {
        return hasHeartTips;
    }

    public void setHasHeartTips(int hasHeartTips) {
        this.hasHeartTips = hasHeartTips;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getNoReadCount() {
        return noReadCount;
    }

    public void setNoReadCount(int noReadCount) {
        this.noReadCount = noReadCount;
    }
}
