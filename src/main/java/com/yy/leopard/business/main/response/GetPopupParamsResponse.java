/*
 * Server response model with three integer fields, closeCount, intervalTime and showCount, stored
 * and returned exactly as given; nothing is validated, and a field that is never set reads as 0.
 */
package com.yy.leopard.business.main.response;

import com.yy.leopard.http.model.BaseResponse;

public class GetPopupParamsResponse extends BaseResponse {
    private int closeCount;
    private int intervalTime;
    private int showCount;

    public int getCloseCount() {
        return closeCount;
    }

    public void setCloseCount(int closeCount) {
        this.closeCount = closeCount;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }
}
