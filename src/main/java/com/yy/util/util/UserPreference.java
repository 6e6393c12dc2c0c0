package com.yy.util.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's token and id, kept in their own preferences file so that a sign-out
 * clears exactly them.
 */
public class UserPreference {

    private static final String FILE_NAME = "yy_user_preference";
    private static final String KEY_TOKEN = "current_token";
    private static final String KEY_USER_ID = "user_id";

    private static SharedPreferences preferences() {
        return YYKit.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveCurrentToken(String token) {
        preferences().edit().putString(KEY_TOKEN, token).apply();
    }

    /** "" when no user is signed in. */
    public static String getCurrentToken() {
        return preferences().getString(KEY_TOKEN, "");
    }

    public static void saveUserId(String userId) {
        preferences().edit().putString(KEY_USER_ID, userId).apply();
    }

    /** "" when no user is signed in. */
    public static String getUserId() {
        return preferences().getString(KEY_USER_ID, "");
    }

    /** Forgets token and user id. */
    public static void clear() {
        preferences().edit().clear().apply();
    }
}
