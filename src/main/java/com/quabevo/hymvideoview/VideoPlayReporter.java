/*
 * Each public method formats its own fields into one text and hands it to log, which puts the
 * session id and name and the url in front. Everything goes to the info log; nothing is sent or
 * stored.
 */
package com.quabevo.hymvideoview;

import android.util.Log;

/**
 * Reports playback events of AliTextureVideoView (its ACTION_* codes) with the session they
 * belong to, to the log under the tag "VideoPlayReporter".
 */
public class VideoPlayReporter {

    /**
     * Log tag shared by every report from this class.
     */
    static final String TAG = "VideoPlayReporter";

    public static void reportAction(int sessionId, String sessionName, String url, int action) {
        log(sessionId, sessionName, url, "action=" + action);
    }

    public static void reportActionWithLoading(int sessionId, String sessionName, String url, int action,
                                               int loadingCount, long totalLoadingTime) {
        // Loading count and total loading time follow the action code.
        log(sessionId, sessionName, url, "action=" + action + " loadingCount=" + loadingCount
                + " totalLoadingTime=" + totalLoadingTime);
    }

    public static void reportActionCost(int sessionId, String sessionName, String url, int action, long cost) {
        log(sessionId, sessionName, url, "action=" + action + " cost=" + cost);
    }

    /**
     * code and msg are joined with one space after "error=".
     */
    public static void reportError(int sessionId, String sessionName, String url, String code, String msg) {
        log(sessionId, sessionName, url, "error=" + code + " " + msg);
    }

    public static void reportLoadingCost(int sessionId, String sessionName, String url, long cost) {
        log(sessionId, sessionName, url, "loadingCost=" + cost);
    }

    private static void log(int sessionId, String sessionName, String url, String what) {
        // Gives lines such as "session=3/feed url=... action=2".
        Log.i(TAG, "session=" + sessionId + "/" + sessionName + " url=" + url + " " + what);
    }
}
