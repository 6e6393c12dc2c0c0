package com.yy.leopard.comutils.crash;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.comutils.LogUtil;

/**
 * The app's one door to Bugly's crash reporting: starts it and posts handled problems to it.
 */
public class CrashReportProxy {

    /**
     * Starts Bugly with the app id of the manifest meta-data "BUGLY_APPID"; without one nothing is
     * reported.
     */
    public static void init(Context context) {
        String appId = ToolsUtil.getConfigValue("BUGLY_APPID", context);
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        CrashReport.initCrashReport(context, appId, LogUtil.isDebug);
    }

    /**
     * Posts a handled problem, named by tag, with its description.
     */
    public static void report(String tag, String msg) {
        LogUtil.e(tag, msg);
        CrashReport.postCatchedException(new ReportedException(tag + ": " + msg));
    }

    private static class ReportedException extends Exception {
        ReportedException(String message) {
            super(message);
        }
    }
}
