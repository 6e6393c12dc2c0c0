/*
 * A response holding a list of strings named reportContent, whose getter never returns null.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;

public class ReportContentResponse extends BaseResponse {

    private ArrayList<String> reportContent;

    /**
     * On null this returns a fresh empty list on every call and does not keep it, so changes made
     * to that list are lost.
     */
    public ArrayList<String> getReportContent() {
        if (reportContent == null) {
            return new ArrayList<>();
        }
        return reportContent;
    }

    public void setReportContent(ArrayList<String> reportContent) {
        this.reportContent = reportContent;
    }
}
