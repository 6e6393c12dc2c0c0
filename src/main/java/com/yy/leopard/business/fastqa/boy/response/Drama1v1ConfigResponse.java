/*
 * Holds a response payload that extends BaseResponse with four text fields and two integer fields.
 * Each String getter turns a null field into an empty string, so callers can use the text
 * directly. The int fields default to 0 when they are never set.
 */
package com.yy.leopard.business.fastqa.boy.response;

import com.yy.leopard.http.model.BaseResponse;

public class Drama1v1ConfigResponse extends BaseResponse {

    private String answerPannelTip1;

    private String answerPannelTip2;

    /**
     * This defaults to 0 when the response omits it, and the setter checks no range.
     */
    private int entryDurationTime;

    private int entryShowMaxTimes;

    private String entryTipContent;

    private String timeBarTipContent;

    public String getAnswerPannelTip1() {
        // A null value becomes an empty string, so a text view fed from this getter never receives
        // null. The other three String getters follow the same rule.
        return answerPannelTip1 == null ? "" : answerPannelTip1;
    }

    public void setAnswerPannelTip1(String answerPannelTip1) {
        this.answerPannelTip1 = answerPannelTip1;
    }

    public String getAnswerPannelTip2() {
        return answerPannelTip2 == null ? "" : answerPannelTip2;
    }

    public void setAnswerPannelTip2(String answerPannelTip2) {
        this.answerPannelTip2 = answerPannelTip2;
    }

    public int getEntryDurationTime() {
        return entryDurationTime;
    }

    public void setEntryDurationTime(int entryDurationTime) {
        this.entryDurationTime = entryDurationTime;
    }

    public int getEntryShowMaxTimes() {
        return entryShowMaxTimes;
    }

    public void setEntryShowMaxTimes(int entryShowMaxTimes) {
        this.entryShowMaxTimes = entryShowMaxTimes;
    }

    public String getEntryTipContent() {
        return entryTipContent == null ? "" : entryTipContent;
    }

    public void setEntryTipContent(String entryTipContent) {
        this.entryTipContent = entryTipContent;
    }

    public String getTimeBarTipContent() {
        return timeBarTipContent == null ? "" : timeBarTipContent;
    }

    public void setTimeBarTipContent(String timeBarTipContent) {
        this.timeBarTipContent = timeBarTipContent;
    }
}
