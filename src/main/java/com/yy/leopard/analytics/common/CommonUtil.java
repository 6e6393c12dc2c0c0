package com.yy.leopard.analytics.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 统计模块工具：时间、配置项与日志文件
 */
public class CommonUtil {

    /**
     * The time an event happened, to the second, in the device's time zone.
     */
    public static String getTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return sdf.format(new Date());
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(UmsConstants.PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The agent setting stored under key, or "" when none is stored.
     */
    public static String getPreferenceValue(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void setPreferenceValue(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * The folder of pending log files, made when missing.
     */
    public static File getLogDir(Context context) {
        File dir = new File(context.getFilesDir(), UmsConstants.LOG_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The file new events are appended to.
     */
    public static String getLogFilePath(Context context) {
        return new File(getLogDir(context), UmsConstants.LOG_FILE).getPath();
    }

    /**
     * The pending log files, or null when there are none.
     */
    public static File[] getLogFiles(Context context) {
        File[] files = getLogDir(context).listFiles();
        if (files == null || files.length == 0) {
            return null;
        }
        return files;
    }
}
