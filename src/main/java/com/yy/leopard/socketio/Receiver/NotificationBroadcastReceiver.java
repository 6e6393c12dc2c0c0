/*
 * Handles the broadcasts sent when a notification is clicked or dismissed. A click opens
 * MainActivity on its message tab, cancels all notifications this app has shown and clears
 * Constant.intMap. A dismissal only clears that map. Any other action falls through the switch and
 * does nothing.
 */
package com.yy.leopard.socketio.Receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yy.leopard.app.Constant;
import com.yy.leopard.business.main.MainActivity;

public class NotificationBroadcastReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        assert action != null;
        switch (action) {
            case "notification_click":
                Bundle bundle = new Bundle();
                bundle.putInt(MainActivity.TAB, MainActivity.TAB_MESSAGE);
                MainActivity.openActivity(context, bundle);
                notificationManager.cancelAll();
                Constant.intMap.clear();
                break;
            case "notification_cancelled":
                Constant.intMap.clear();
                break;
        }
    }
}
