package com.yy.leopard.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalmerel.net.NetworkUtils;
import com.renmevo.engine.bridge.socketio.SocketHolder;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.http.AppNetHelper;
import com.yy.leopard.socketio.IMConnect;

/**
 * 网络变化监听, registered by LeopardApp for android.net.conn.CONNECTIVITY_CHANGE. When the
 * device is online again it refreshes the device info sent with every request (imei, operator)
 * and reconnects the chat socket if it is not connected.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    private static final String TAG = "NetworkConnectChanged";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            return;
        }
        if (!NetworkUtils.isNetworkConnected(context)) {
            LogUtil.d(TAG, "network disconnected");
            return;
        }
        AppNetHelper.getInstance().refreshDeviceInfo(context);
        if (SocketHolder.socket == null || !SocketHolder.socket.connected()) {
            IMConnect.connectSafely();
        }
    }
}
