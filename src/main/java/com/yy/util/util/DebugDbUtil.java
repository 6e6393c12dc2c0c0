package com.yy.util.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Method;

/**
 * Shows where the Android-Debug-Database web page of this app can be opened, in builds that
 * carry that library (com.amitshekhar.DebugDB); other builds do nothing.
 */
public class DebugDbUtil {

    private static final String TAG = "DebugDbUtil";

    /**
     * Logs the address and shows it in a toast on the main thread. Safe to call from any thread.
     */
    public static void showDebugDBAddressLogToast() {
        final String address;
        try {
            Class<?> debugDB = Class.forName("com.amitshekhar.DebugDB");
            Method getAddressLog = debugDB.getMethod("getAddressLog");
            address = (String) getAddressLog.invoke(null);
        } catch (Exception e) {
            return;
        }
        Log.d(TAG, "" + address);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(YYKit.getApp(), address, Toast.LENGTH_LONG).show();
            }
        });
    }
}
