/*
 * A response carrying a report message and an int status. getReportMsg returns "" for null, and
 * reportStatus reads 0 when never set.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;

public class ReportStatusResponse extends BaseResponse {
    private String reportMsg;

    private int reportStatus;

    public String getReportMsg() {
        return reportMsg == null ? "" : reportMsg;
    }

    public void setReportMsg(String reportMsg) {
        this.reportMsg = reportMsg;
    }

    public int getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }
}
