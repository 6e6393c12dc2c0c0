package com.yy.leopard.analytics;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.yy.leopard.analytics.common.CommonUtil;
import com.yy.leopard.analytics.common.JsonUtil;
import com.yy.leopard.analytics.common.UmsConstants;
import com.yy.leopard.analytics.objects.PostObjStatistic;
import com.yy.leopard.analytics.tools.SaveInfo;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 统计入口：记录事件，写入日志文件并上传
 */
public class UmsAgent {

    /**
     * One writer at a time: each event is appended and the pending files processed in order.
     */
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    /**
     * Stores the upload paths (the event log goes to uploadUrlNew, the path after the APIClient
     * domain) and the app's name, version and build time that every upload carries.
     */
    public static void init(Context context, String uploadUrlNew, String uploadUrl, String appName,
                            String versionName, String versionCode, String buildTime, boolean debug) {
        UmsConstants.DEBUG_MODE = debug;
        CommonUtil.setPreferenceValue(context, "KEY_UPLOAD_URL_NEW", uploadUrlNew);
        CommonUtil.setPreferenceValue(context, "KEY_UPLOAD_URL", uploadUrl);
        CommonUtil.setPreferenceValue(context, "KEY_APP_NAME", appName);
        CommonUtil.setPreferenceValue(context, "KEY_VERSION_NAME", versionName);
        CommonUtil.setPreferenceValue(context, "KEY_VERSION_CODE", versionCode);
        CommonUtil.setPreferenceValue(context, "KEY_BUILD_TIME", buildTime);
    }

    /**
     * Keeps the signed-in user's values for the uploads that follow; a new registration is also
     * recorded as a register event.
     */
    public static void setRegisterInfo(Context context, boolean isRegister, String regTime, int sex,
                                       String userId, int vip) {
        CommonUtil.setPreferenceValue(context, "KEY_REG_TIME", regTime);
        CommonUtil.setPreferenceValue(context, "KEY_SEX", String.valueOf(sex));
        CommonUtil.setPreferenceValue(context, "KEY_USER_ID", userId);
        CommonUtil.setPreferenceValue(context, "KEY_VIP", String.valueOf(vip));
        if (isRegister) {
            onEventWithMap(context, "register", null);
        }
    }

    /**
     * Records the event with its values (each value sent as text) and hands it to SaveInfo,
     * which appends it to the log file and uploads the pending files.
     */
    public static void onEventWithMap(Context context, String eventName, Map<String, ?> map) {
        JsonObject params = null;
        if (map != null && !map.isEmpty()) {
            params = new JsonObject();
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                params.addProperty(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        PostObjStatistic event = new PostObjStatistic(eventName,
                params == null ? null : params.toString(), context);
        JsonObject line = new JsonObject();
        line.addProperty("target", event.getTarget());
        line.addProperty("time", event.getTime());
        line.addProperty("releasecode", CommonUtil.getPreferenceValue(context, "KEY_VERSION_CODE"));
        if (params != null) {
            line.add("params", params);
        }
        ArrayList<String> lines = new ArrayList<>();
        lines.add(JsonUtil.GSON.toJson(line));
        if (UmsConstants.DEBUG_MODE) {
            Log.d("UmsAgent", "onEvent " + lines.get(0));
        }
        WRITER.execute(new SaveInfo(context, CommonUtil.getLogFilePath(context), lines));
    }
}
