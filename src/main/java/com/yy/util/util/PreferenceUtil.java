package com.yy.util.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Small values kept in the app's SharedPreferences.
 */
public class PreferenceUtil {

    private static final String PREFERENCE_NAME = "yy_util_preference";

    private PreferenceUtil() {
    }

    private static SharedPreferences preferences() {
        return YYKit.getApp().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The server domain stored under the key domain (the app's built-in domain), or domain itself
     * while none is stored. This is the setting that points the app at its server.
     */
    public static String getBaseDomain(String domain) {
        String stored = preferences().getString(domain, "");
        return TextUtils.isEmpty(stored) ? domain : stored;
    }

    public static void saveString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /**
     * The stored text, or "" when none is stored.
     */
    public static String getString(String key) {
        return preferences().getString(key, "");
    }

    public static void saveInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    /**
     * The stored number, or 0 when none is stored.
     */
    public static int getInt(String key) {
        return preferences().getInt(key, 0);
    }
}
