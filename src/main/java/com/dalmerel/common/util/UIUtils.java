package com.dalmerel.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.yy.util.util.YYKit;

/**
 * The application context, the main thread's handler, toasts and sizes, for library code that has
 * no context of its own. The context is the one YYKit was given when the application started.
 */
public class UIUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return YYKit.getApp();
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static boolean postDelayed(Runnable task, long delayMillis) {
        return HANDLER.postDelayed(task, delayMillis);
    }

    public static void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static int dp2px(float dp) {
        return ScreenUtils.dp2px(dp);
    }
}
