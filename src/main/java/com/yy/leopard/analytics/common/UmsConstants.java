package com.yy.leopard.analytics.common;

/**
 * 统计模块常量
 */
public class UmsConstants {

    /**
     * Set from the debug flag given to UmsAgent.init; when true the agent logs what it keeps and
     * uploads.
     */
    public static boolean DEBUG_MODE = false;

    /**
     * Format version of the upload body, sent as logVersion.
     */
    public static final String LOG_VERSION = "1.0";

    /**
     * Folder under the app's files folder that holds the pending log files.
     */
    public static final String LOG_DIR = "ums_log";

    /**
     * The one file events are appended to until an upload takes it away.
     */
    public static final String LOG_FILE = "events";

    /**
     * SharedPreferences file of the agent's settings and client data.
     */
    public static final String PREFERENCE_NAME = "ums_agent";

    public static final String PLATFORM = "android";
}
