/*
 * The result of a grade-detail query: when it ran, a text of past handled items and how many are
 * still unhandled. `historyDeal` reads as an empty string when it is missing. The numeric fields
 * default to 0 when they are absent.
 */
package com.yy.leopard.business.friends.response;

import com.yy.leopard.http.model.BaseResponse;

public class GradeDetailResponse extends BaseResponse {
    /**
     * 查询时间
     */
    private long accessTime;

    /**
     * 过往处理数据
     */
    private String historyDeal;

    /**
     * 未处理的数量
     */
    private int noDealNum;

    public long getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(long accessTime) {
        this.accessTime = accessTime;
    }

    public String getHistoryDeal() {
        return historyDeal == null ? "" : historyDeal;
    }

    public void setHistoryDeal(String historyDeal) {
        this.historyDeal = historyDeal;
    }

    public int getNoDealNum() {
        return noDealNum;
    }

    public void setNoDealNum(int noDealNum) {
        this.noDealNum = noDealNum;
    }
}
