package com.yy.leopard.comutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.leopard.bizutils.UIUtils;

/**
 * The app's own settings that belong to the device rather than to a user (first start done,
 * exit flag, server time offset).
 */
public class PreferenceUtil {

    private static final String SP_NAME = "leopard_app_preference";

    private static SharedPreferences sp() {
        return UIUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public static void saveLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    /**
     * 0 when nothing was saved under key.
     */
    public static long getLong(String key) {
        return sp().getLong(key, 0);
    }
}
