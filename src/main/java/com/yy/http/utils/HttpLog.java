/*
 * Holds a static switch and tag shared by all library logging; info and debug write only while the
 * switch is on.
 */
package com.yy.http.utils;

import android.util.Log;

/**
 * Log of the HTTP library; silent until HttpManager.debug(tag, true) turns it on.
 */
public class HttpLog {

    private static String tag = "HttpManager";
    private static boolean enabled = false;

    private HttpLog() {
    }

    public static void setDebug(String logTag, boolean enable) {
        // A null or empty tag keeps the current one, while enable still applies.
        if (logTag != null && logTag.length() > 0) {
            tag = logTag;
        }
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void info(String msg) {
        if (enabled) {
            // String.valueOf turns a null message into the text null.
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
