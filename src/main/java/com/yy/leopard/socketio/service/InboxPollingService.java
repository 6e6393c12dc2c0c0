/*
 * A foreground service whose start requests launch IMService as a foreground service through
 * ContextCompat.startForegroundService. Its foreground setup copies the one in IMService: a
 * channel notification on API 26 and up, and otherwise an empty Notification plus its own
 * InnerCancleService, all under id 249.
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
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.renmevo.engine.bridge.socketio.SocketLogConfig;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.comutils.LogUtil;

public class InboxPollingService extends Service {

    private static final String TAG = InboxPollingService.class.getSimpleName();

    public static final String POLLING_SERVICE_ACTION = "com.solo.peanut.service.PollingService";
    /**
     * Differs from IMService's 250, so the two services hold separate foreground notifications,
     * though both use the same channel.
     */
    protected static int notificationId = 249;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        LogUtil.d(SocketLogConfig.logTag, "onCreate :inboxPollingService 准备被应用创建...");
        // Foreground setup happens once per instance, before any start request is handled.
        startForegroundCompat();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d(SocketLogConfig.logTag,"inboxPollingService onStartCommand 启动IMService");
        // ContextCompat calls startForegroundService on API 26 and up and plain startService
        // below. IMService's onCreate then enters the foreground as that call requires. Later
        // requests reach an already running IMService, which only repeats its socket check.
        ContextCompat.startForegroundService(this, new Intent(UIUtils.getContext(), IMService.class));

        // The default Service return lets the system recreate this service after it is killed.
        return super.onStartCommand(intent, flags, startId);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 给 API < 26 的平台上用的灰色保活手段
     */
    public static class InnerCancleService extends Service {
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Uses the same id 249 as the outer service; the helper enters and leaves the
            // foreground at once and then stops itself.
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
