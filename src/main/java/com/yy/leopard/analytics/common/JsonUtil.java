package com.yy.leopard.analytics.common;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.dalmerel.net.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yy.leopard.http.APIClient;
import com.yy.leopard.http.model.base.PlatformInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 组装上传日志的 json
 */
public class JsonUtil {

    /**
     * HTML escaping is off: escaped characters ("\u003d" for "=") would read as garbled text to
     * GetInfoFromFile, which drops such a file.
     */
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * The device and user values sent with every upload. Empty until UmsAgent.init has stored
     * the app's version, so an upload before init is dropped.
     */
    public static Map<String, Object> getClientDataMap(Context context) {
        Map<String, Object> clientData = new HashMap<>();
        String version = CommonUtil.getPreferenceValue(context, "KEY_VERSION_NAME");
        if (version.length() == 0) {
            return clientData;
        }
        PlatformInfo platformInfo = APIClient.getPlatformInfo();
        clientData.put("fid", platformInfo == null ? "" : String.valueOf(platformInfo.fid));
        clientData.put("imsi", getDeviceId(context));
        clientData.put("platform", UmsConstants.PLATFORM);
        clientData.put("os_ver", Build.VERSION.RELEASE);
        clientData.put("ua", CommonUtil.getPreferenceValue(context, "KEY_APP_NAME") + "/" + version
                + " (" + Build.MANUFACTURER + " " + Build.MODEL + ")");
        clientData.put("resolution", getResolution(context));
        clientData.put("userid", CommonUtil.getPreferenceValue(context, "KEY_USER_ID"));
        String sex = CommonUtil.getPreferenceValue(context, "KEY_SEX");
        clientData.put("sex", sex.length() == 0 ? 0 : Integer.parseInt(sex));
        clientData.put("vip", CommonUtil.getPreferenceValue(context, "KEY_VIP"));
        clientData.put("regtime", CommonUtil.getPreferenceValue(context, "KEY_REG_TIME"));
        clientData.put("net", NetworkUtils.getNetworkName(context));
        clientData.put("version", version);
        return clientData;
    }

    /**
     * The stored form of one upload: logVersion, clientData, the events in file order and
     * whether the last of them was a leave event.
     */
    public static String buildUploadJson(Context context, Map clientData, List events, boolean isLeave) {
        JsonObject json = new JsonObject();
        json.addProperty("logVersion", UmsConstants.LOG_VERSION);
        json.add("clientData", GSON.toJsonTree(clientData));
        JsonArray array = new JsonArray();
        for (Object event : events) {
            array.add((JsonElement) event);
        }
        json.add("events", array);
        json.addProperty("isLeave", isLeave);
        return GSON.toJson(json);
    }

    private static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    private static String getResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }
}
