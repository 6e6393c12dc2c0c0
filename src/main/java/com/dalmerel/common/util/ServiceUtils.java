/*
 * Checks whether a service of a given class is running, using the ActivityManager's list of
 * running services. It also schedules a service to start now and then repeatedly, using a
 * repeating wakeup alarm on the elapsed-realtime clock.
 */
package com.dalmerel.common.util;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

/**
 * Services that run now and again: whether one runs, and starting one by the alarm clock.
 */
public class ServiceUtils {

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for as many running services as the platform will report; the
        // match is on the fully qualified class name.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the service at once and then every intervalMillis, with the given action.
     */
    public static void startPollingService(Context context, long intervalMillis, Class<?> service, String action) {
        Intent intent = new Intent(context, service).setAction(action);
        // FLAG_IMMUTABLE is added only from API 23, where the flag exists; request code 0 with
        // FLAG_UPDATE_CURRENT reuses an equal PendingIntent.
        int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
        // From API 26 the alarm starts the service as a foreground service, so the service must
        // call startForeground once started.
        PendingIntent pending = Build.VERSION.SDK_INT >= 26 ? PendingIntent.getForegroundService(context, 0, intent, flags)
                : PendingIntent.getService(context, 0, intent, flags);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarm.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), intervalMillis, pending);
    }
}
