package com.yy.util.util;

import android.os.SystemClock;

/**
 * Guards against double taps.
 */
public class ClickUtils {

    private static long lastClickTime;

    /**
     * True when the previous accepted tap was less than intervalMillis ago: the caller ignores
     * this tap. Otherwise the tap is accepted, remembered, and false returned. One clock is shared
     * by every caller.
     */
    public static synchronized boolean isFastClick(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
