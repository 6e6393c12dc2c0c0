package cn.shuzilm.core;

import android.content.Context;

/**
 * Stand-in for the ShuMeng device-id SDK (cn.shuzilm.core.Main), which no registry serves.
 * init does nothing and getQueryID finds no device id (empty string), as the SDK does when it
 * cannot reach its server.
 */
public class Main {

    public static void init(Context context, String apiKey) {
    }

    public static String getQueryID(Context context, String channel, String message) {
        return "";
    }
}
