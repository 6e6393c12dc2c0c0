package com.yy.leopard.event;

import com.yy.leopard.business.msg.chat.bean.ReportStatusResponse;

/**
 * Carries a user's new report status to the space screen that shows its menu.
 */
public class ReportStatsEvent {
    public ReportStatusResponse report;

    public ReportStatsEvent(ReportStatusResponse report) {
        this.report = report;
    }
}
