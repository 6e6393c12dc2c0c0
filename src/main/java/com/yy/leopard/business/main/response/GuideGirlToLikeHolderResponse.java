/*
 * Response model with a show count, a close count and a close interval, each stored and returned
 * unchanged; intervalTime is a long, and this code does not fix its unit.
 */
package com.yy.leopard.business.main.response;

import com.yy.leopard.http.model.BaseResponse;

public class GuideGirlToLikeHolderResponse extends BaseResponse {
    /**
     * 累计次数
     */
    private int showCount;
    /**
     * 关闭累计次数
     */
    private int closeCount;
    /**
     * 关闭间隔时间
     */
    private long intervalTime;

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public int getCloseCount() {
        return closeCount;
    }

    public void setCloseCount(int closeCount) {
        this.closeCount = closeCount;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }
}
