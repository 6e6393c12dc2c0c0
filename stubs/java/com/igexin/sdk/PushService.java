package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Getui push SDK's PushService (com.igexin.sdk), which no registry serves. The
 * app's own push service extends it; this stand-in keeps no connection and does nothing.
 */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
