/*
 * Vibrates the device for 100 ms as feedback, doing nothing when the system has no vibrator
 * service or the device cannot vibrate.
 */
package com.yy.leopard.bizutils;

import android.content.Context;
import android.os.Vibrator;

/**
 * A short vibration as feedback.
 */
public class VibratorUtil {

    private static final long DURATION = 100;

    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(DURATION);
        }
    }
}
