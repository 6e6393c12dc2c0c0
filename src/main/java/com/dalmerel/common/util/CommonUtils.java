package com.dalmerel.common.util;

import android.util.Log;

/**
 * Small helpers shared by the library's screens.
 */
public class CommonUtils {

    private static final String TAG = "CommonUtils";

    /**
     * Runs the task off the calling thread, on the shared io pool.
     */
    public static void runTask(Runnable task) {
        ThreadManager.getIoPool().execute(task);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
