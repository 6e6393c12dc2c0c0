/*
 * Runs as a foreground service that keeps the chat socket connected. onCreate puts it in the
 * foreground. Each start request checks SocketHolder and, if there is no live socket, schedules
 * IMConnect.connectSafely one second later. It asks to be restarted after being killed and cannot
 * be bound. On API 26 and up it shows a low-importance channel notification. Below that it starts
 * with an empty Notification and launches InnerCancleService, which uses the same id.
 */
package com.yy.leopard.socketio.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.renmevo.engine.bridge.socketio.SocketLogConfig;
import com.renmevo.engine.bridge.socketio.SocketHolder;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.socketio.IMConnect;

public class IMService extends Service {

    private static final String TAG = IMService.class.getSimpleName();
    /**
     * Shared with InnerCancleService so both enter the foreground under one id;
     * InboxPollingService uses 249.
     */
    protected static int notificationId = 250;


    @Override
    public void onCreate() {
        LogUtil.d(SocketLogConfig.logTag, "the IMService onCreate  被创建....");
        super.onCreate();
        // Entering the foreground in onCreate happens once per service instance, before any
        // onStartCommand runs.
        startForegroundCompat();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding throws, so the service can only be used through start requests.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d(SocketLogConfig.logTag, "the IMService onStartCommand to checkSocket() ...");
        checkSocketConnection();
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again and re-checks the socket.
        return Service.START_STICKY;
    }

    /**
     * 前台Service
     */
    private void startForegroundCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startChannelForeground(notificationId);
        } else {
            //API < 26 ，继续使用兼容
            startForeground(notificationId, new Notification());
            //启动辅助Service，利用辅助Service和主Service，一起start，一个stop，以实现在系统通知栏取消前台Service通知显示效果：
            startService(new Intent(this, InnerCancleService.class));
        }
    }

    /**
     * API>=26 对应 NotificationChannel 的创建
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startChannelForeground(int id) {
        //ChannelID，随便指定一个唯一的字符表示即可。
        String ChannelID = "com.yy.yyd";
        String ChannelName = "IMService";
        //创建NotificationChannel，定义通知渠道，Android 8.0之前直接new Notification即可。
        NotificationChannel channel = new NotificationChannel(ChannelID, ChannelName, NotificationManager.IMPORTANCE_LOW);
        channel.setLightColor(Color.BLUE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        assert service != null;
        service.createNotificationChannel(channel);
        //创建Notification，并传入ChannelID，Android 8.0之前，会被自动忽略。
        Notification notification = new NotificationCompat.Builder(this, ChannelID)
                .setOngoing(true)
                .setContentTitle("App is running in background")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();
        startForeground(id, notification);
    }


    /**
     * 如果没有连接聊天服务器则进行连接，否则不进行操作
     */
    private void checkSocketConnection() {
        // A null socket and a disconnected one are both treated as needing a connect.
        if (SocketHolder.socket == null || !SocketHolder.socket.connected()) {
            LogUtil.d(SocketLogConfig.logTag, "the socket was disconnected !");
            // 执行连接操作
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    IMConnect.connectSafely();
                }
            }, 1000);
        } else {
            LogUtil.d(SocketLogConfig.logTag, "the socket was connected !");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(SocketLogConfig.logTag + "|" + TAG, "ImService服务被销毁.....");
    }

    /**
     * 给 API < 26 的平台上用的灰色保活手段
     */
    public static class InnerCancleService extends Service {
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Enters the foreground with the outer service's id, then removes that state and its
            // notification with stopForeground(true) and stops itself.
            startForeground(notificationId, new Notification());
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
