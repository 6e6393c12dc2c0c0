package com.yy.leopard.bizutils;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.comutils.TimeSyncUtil;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.entities.User;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.util.util.PreferenceUtil;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * App-wide helpers: toasts, the app's package facts (name, version, channel, signature) and a
 * few switches read from the app config.
 */
public class ToolsUtil {

    private static final String FORMAT_PUBLISH_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String FORMAT_PUBLISH_DAY = "yyyy-MM-dd";

    /**
     * Shows a short toast at the bottom. Empty texts are not shown. Safe to call from any
     * thread: the toast is posted to the main thread.
     */
    public static void showToast(final String msg) {
        show(msg, Toast.LENGTH_SHORT, false);
    }

    public static void showLongToast(final String msg) {
        show(msg, Toast.LENGTH_LONG, false);
    }

    public static void showCenterToast(final String msg) {
        show(msg, Toast.LENGTH_SHORT, true);
    }

    /**
     * A toast that only debug builds show.
     */
    public static void showDebugToast(final String msg) {
        if (isDebug()) {
            show(msg, Toast.LENGTH_SHORT, false);
        }
    }

    private static void show(final String msg, final int duration, final boolean center) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        UIUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(UIUtils.getContext(), msg, duration);
                if (center) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
            }
        });
    }

    public static boolean isDebug() {
        return LogUtil.isDebug;
    }

    public static void copyToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) UIUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(getAppName(), text));
            showToast("已复制");
        }
    }

    public static String getAppName() {
        Context context = UIUtils.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo(0);
        return info == null ? "" : info.versionName;
    }

    public static String getVersionCode() {
        PackageInfo info = getPackageInfo(0);
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    /**
     * When this build was published: the time the package was last installed or updated.
     */
    public static String getPublishTime() {
        return formatPublish(FORMAT_PUBLISH_TIME);
    }

    /**
     * The day part of getPublishTime.
     */
    public static String getPublishTimeInDay() {
        return formatPublish(FORMAT_PUBLISH_DAY);
    }

    private static String formatPublish(String format) {
        PackageInfo info = getPackageInfo(0);
        long time = info == null ? 0 : info.lastUpdateTime;
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
    }

    private static PackageInfo getPackageInfo(int flags) {
        Context context = UIUtils.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * A value of the application's manifest meta-data (numbers come back as text), or null.
     */
    public static String getConfigValue(String key, Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if (bundle == null || bundle.get(key) == null) {
                return null;
            }
            return String.valueOf(bundle.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The channel the package was published on (meta-data "channel"), empty when not set.
     */
    public static String getChannel(Context context) {
        String channel = getConfigValue("channel", context);
        return channel == null ? "" : channel;
    }

    /**
     * The numeric channel id. A universal pack (万能包) uses the fid saved on the universal
     * settings screen instead of the one in the manifest ("fid"); "0" when neither is set.
     */
    public static String getFid(Context context) {
        if (isWangNengPackStateBySp()) {
            String fid = ShareUtil.getString2(ShareUtil.FID, "");
            if (!TextUtils.isEmpty(fid)) {
                return fid;
            }
        }
        String fid = getConfigValue("fid", context);
        return TextUtils.isEmpty(fid) ? "0" : fid;
    }

    /**
     * The product key the server knows this package by (meta-data "product"); the package name
     * when the manifest does not set one.
     */
    public static String getProduct(String packageName) {
        String product = getConfigValue("product", UIUtils.getContext());
        return TextUtils.isEmpty(product) ? packageName : product;
    }

    /**
     * Whether the universal pack settings are switched on (saved by the universal settings
     * screen).
     */
    public static boolean isWangNengPackStateBySp() {
        return ShareUtil.getBoolean2("WangNengPackState", false);
    }

    /**
     * The WeChat app id: the one the withdraw config chose, else meta-data "WX_APP_ID".
     */
    public static String getWeixinId() {
        if (!TextUtils.isEmpty(com.yy.weixinauth.WxAuthConfig.appId)) {
            return com.yy.weixinauth.WxAuthConfig.appId;
        }
        String id = getConfigValue("WX_APP_ID", UIUtils.getContext());
        return id == null ? "" : id;
    }

    /**
     * The digest of the certificate the package is signed with, as lower-case hex without
     * separators: type 1 SHA1, any other type MD5 (the form WeChat asks for).
     */
    public static String getSignature(int type) {
        PackageInfo info = getPackageInfo(PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return "";
        }
        Signature signature = info.signatures[0];
        try {
            MessageDigest digest = MessageDigest.getInstance(type == 1 ? "SHA1" : "MD5");
            byte[] bytes = digest.digest(signature.toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The server the app talks to, as the address setting holds it.
     */
    public static String getBaseUrl() {
        return PreferenceUtil.getBaseDomain("http://app.example");
    }

    /**
     * Whether the activity with this class name is on top of the app's task.
     */
    public static boolean isTopActivity(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && className.equals(tasks.get(0).topActivity.getClassName());
    }

    /**
     * Whether the config asks men (isManNeedPhoneMark) or women (isWomanNeedPhoneMark) to verify
     * a phone number, for a current user who has none yet.
     */
    public static boolean isNeedPhoneMark() {
        User user = UserInfoCache.getInstance().getUserInfo();
        if (user == null || !TextUtils.isEmpty(user.getMobileNo())) {
            return false;
        }
        return UserUtil.isMan() ? AppConfig.isManNeedPhoneMark == 1 : AppConfig.isWomanNeedPhoneMark == 1;
    }

    /**
     * Whether men see the other side typing (config inputingMsgMaleSwitch, 1 on).
     */
    public static boolean isOpenManInputing() {
        return AppConfig.inputingMsgMaleSwitch == 1;
    }

    /**
     * Whether women see the other side typing (config inputingMsgFemaleSwitch, 1 on).
     */
    public static boolean isOpenWomanInputing() {
        return AppConfig.inputingMsgFemaleSwitch == 1;
    }

    /**
     * A message the current user sends to receiveId, stamped with server time and shown at once.
     * nickName and avatar are those of the other user, as every message of a conversation keeps
     * them.
     */
    public static MessageBean buildMessageBean(String typeId, String content, int msgStatus, String ext,
                                               String receiveId, String nickName, String avatar) {
        MessageBean bean = new MessageBean();
        bean.setMsgId(UUID.randomUUID().toString());
        bean.setTypeId(typeId);
        bean.setContent(content);
        bean.setMsgStatus(msgStatus);
        bean.setExt(ext);
        bean.setSendId(UserUtil.getUidString());
        bean.setReceiveId(receiveId);
        bean.setNickName(nickName);
        bean.setAvatar(avatar);
        bean.setSendTime(TimeSyncUtil.getServerTime());
        bean.setSendState(MessageBean.MSG_DELIVERED);
        bean.setIsShow(1);
        return bean;
    }
}
