package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Getui push SDK's PushManager (com.igexin.sdk), which no registry serves. Only
 * the calls the app makes: initialize starts the app's push service, registerPushIntentService
 * hands a client id to the app's GTIntentService. No push server is contacted; the client id is
 * a random id kept in this device's preferences.
 */
public class PushManager {
    static final String EXTRA_ACTION = "gt_action";
    static final String EXTRA_VALUE = "gt_value";
    static final String ACTION_CLIENT_ID = "client_id";

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
        try {
            context.startService(new Intent(context, userServiceClass));
        } catch (RuntimeException e) {
            // Starting a service from the background is refused on Android 8+.
        }
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        Intent intent = new Intent(context, intentServiceClass);
        intent.putExtra(EXTRA_ACTION, ACTION_CLIENT_ID);
        intent.putExtra(EXTRA_VALUE, getClientid(context));
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
            // Starting a service from the background is refused on Android 8+.
        }
    }

    public String getClientid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("gt_stub", Context.MODE_PRIVATE);
        String cid = sp.getString("cid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("cid", cid).apply();
        }
        return cid;
    }
}
