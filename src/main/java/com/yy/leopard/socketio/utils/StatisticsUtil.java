/*
 * Counts and logs message push API calls. logApiCall increments callCount and logs it with the
 * current time, and both methods return early for local pushes. PushSource tags each delivery
 * channel with a short code.
 */
package com.yy.leopard.socketio.utils;

import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.entities.ChatV2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * {@link StatisticsUtil}
 * desc: 消息推送统计
 */
public class StatisticsUtil {

    private static final String START_TAG = "StatisticsUtil_start";
    private static final String SUCCESS_TAG = "StatisticsUtil_success";
    private static final String FAILURE_TAG = "StatisticsUtil_failure";
    private static final String LOCAL_TAG = "StatisticsUtil_local";

    // API 1  调用
    private static int callCount;

    private static int successCount;

    private static int failureCount;

    /**
     * Synchronized on the class so concurrent callers cannot lose increments of callCount. The log
     * line carries epoch milliseconds, a formatted local time and the running count.
     */
    synchronized public static void logApiCall(ChatV2 chatV2, PushSource pushSource) {
        callCount = callCount + 1;
        LogUtil.d(LOCAL_TAG, String.format("API_1  调用|%s|%s|%d",
                System.currentTimeMillis() + "",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date(System.currentTimeMillis())), callCount));
        if (PushSource.Local == pushSource) {
            return;
        }
    }

    synchronized public static void recordChatPush(Chat chat, PushSource pushSource) {
        if (PushSource.Local == pushSource) {
            return;
        }
    }

    public enum PushSource {
        Renmevo("Y"),
        Rongcloud("R"),
        Poll("L"),
        Mi("M"),
        /**
         * Each constant keeps its code in the public source field; local pushes use NONE.
         */
        Local("NONE");
        public String source;

        PushSource(String source) {
            this.source = source;
        }
    }
}
