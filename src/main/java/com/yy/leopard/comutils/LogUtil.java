package com.yy.leopard.comutils;

import android.util.Log;

import com.yy.leopard.bizutils.UIUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's log. Debug lines are written only while isDebug is set; errors always.
 */
public class LogUtil {

    private static final String DEFAULT_TAG = "leopard";

    /**
     * Whether this is a debug build: debug lines are logged and debug-only features show.
     */
    public static boolean isDebug = false;

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Appends the line, with its time and tag, to today's file in the app's log folder
     * (files/log/yyyyMMdd.log). Debug builds only.
     */
    public static synchronized void logToFile(String tag, String msg) {
        if (!isDebug) {
            return;
        }
        Date now = new Date();
        File dir = new File(UIUtils.getContext().getFilesDir(), "log");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File file = new File(dir, new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(now) + ".log");
        FileWriter writer = null;
        try {
            writer = new FileWriter(file, true);
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA).format(now) + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.e(DEFAULT_TAG, "logToFile", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
