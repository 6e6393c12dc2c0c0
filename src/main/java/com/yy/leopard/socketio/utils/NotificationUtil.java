package com.yy.leopard.socketio.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.example.audiorecorder.play.AudioPlayer;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.ShareUtil;

import java.util.List;
import java.util.Random;

/**
 * System notifications for received messages, the notification permission, and the gift sound.
 */
public class NotificationUtil {
    public static final String CHANNEL_ID = "leopard_message";
    private static final String CHANNEL_NAME = "消息通知";
    private static final Random RANDOM = new Random();

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the system page of this app's notification settings (the app details page before
     * Android 8).
     */
    public static void openNotificationSetting(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Shows (or replaces, for the same id) a notification that opens contentIntent and goes away
     * when tapped.
     */
    public static void showNotification(Context context, int id, String title, String content, PendingIntent contentIntent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH));
        }
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        manager.notify(id, builder.build());
    }

    /**
     * Plays one of the gift-received sounds (Constant.tempList, from /global/sms/giftReceievd),
     * picked at random, unless the user turned the gift sound off, none is known, or the player is
     * still playing.
     */
    public static void playGiftAudio(AudioPlayer audioPlayer) {
        if (!ShareUtil.getUserBoolean(ShareUtil.GIFT_AUDIO_SWITCH, true)) {
            return;
        }
        List<String> audios = Constant.tempList;
        if (audios == null || audios.isEmpty() || audioPlayer.isPlaying()) {
            return;
        }
        audioPlayer.start(audios.get(RANDOM.nextInt(audios.size())));
    }
}
