/*
 * Builds request URLs and JSON bodies. buildUrl and buildUrlWithUser join a prefix and a path,
 * then append token, oh and sid in that order, each only when its value is non-empty;
 * buildUrlWithRelease starts from the base URL and appends token, oh and release instead.
 * appendQuerySeparator chooses "?" for the first parameter and "&" after it. mapToJson and
 * objectToJson serialize their input and hand it to withPlatformInfo, which adds the current
 * platform info under the platformInfo key.
 */
package com.yy.leopard.http;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.util.header.HeaderUtil;
import com.yy.util.util.SecurityUtil;
import com.yy.util.util.StringUtils;
import com.yy.util.util.UserPreference;

import java.util.Map;

/**
 * 公开的工具类
 */

public class APIUtil {

    /**
     * 请求接口地址处理
     */
    public static String buildUrl(String appKey, String apiPath, @Nullable String signKey) {
        // An empty or null path yields null rather than a bare prefix.
        if (!TextUtils.isEmpty(apiPath)) {
            //前缀+接口路径
            StringBuilder builder = new StringBuilder().append(appKey).append(apiPath);
            //追加 token、oh、sid 参数
            return appendSid(appendOh(appendToken(builder, apiPath))).toString();
        } else {
            return null;
        }
    }

    /**
     * token 拼接
     */
    private static StringBuilder appendToken(StringBuilder builder, String apiPath) {
        String token = UserPreference.getCurrentToken();
        // The token is skipped when the URL already contains "token=", so a path carrying its own
        // token does not get a second one.
        if (!StringUtils.isEmpty(token) && builder.indexOf("token=") == -1) {
            appendQuerySeparator(builder);
            builder.append("token=").append(token);
        }
        return builder;
    }

    private static StringBuilder appendOh(StringBuilder builder) {
        String oh = HeaderUtil.getOh();
        if (!TextUtils.isEmpty(oh)) {
            appendQuerySeparator(builder);
            builder.append("oh=").append(oh);
        }
        return builder;
    }

    private static StringBuilder appendSid(StringBuilder builder) {
        String sig = UserPreference.getUserId();
        if (!TextUtils.isEmpty(sig)) {
            appendQuerySeparator(builder);
            builder.append("sid=").append(sig);
        }
        return builder;
    }

    private static void appendQuerySeparator(StringBuilder others) {
        // Looks for "?" anywhere in the URL built so far. Example: prefix+"/a" becomes
        // "/a?token=t", then "/a?token=t&oh=h", then "/a?token=t&oh=h&sid=5".
        if (others.toString().indexOf("?") == -1) {
            others.append("?");
        } else {
            others.append("&");
        }
    }

    /**
     * 动态拼接路径
     */
    public static String buildUrlWithUser(String appKey, String apiPath, @Nullable String signKey) {
        if (!TextUtils.isEmpty(apiPath)) {
            // Between prefix and path goes "/(unknown)" when signKey is empty, else "/(!" plus the
            // masked value plus ")"; a non-empty signKey must parse as a long or Long.parseLong
            // throws NumberFormatException.
            StringBuilder builder = new StringBuilder().append(appKey)
                    .append("/(")
                    .append(StringUtils.isEmpty(signKey) ? "unknown" : "!" + SecurityUtil.mask(Long.parseLong(signKey)))
                    .append(")")
                    .append(apiPath);
            return appendSid(appendOh(appendToken(builder, apiPath))).toString();
        } else {
            return null;
        }
    }

    /**
     * A null map gives null JSON, which withPlatformInfo turns into a body holding only
     * platformInfo.
     */
    public static String mapToJson(Map<String, Object> data) {
        String json = null;
        if (data != null) {
            json = JSON.toJSONString(data);
        }
        return withPlatformInfo(json);
    }

    /**
     * The input is parsed as a JSON object, so it must be an object rather than an array; any
     * platformInfo key it already has is overwritten, and with no platform info the key is put
     * with a null value.
     */
    public static String withPlatformInfo(String json) {
        JSONObject platformInfoJson = null;
        if (APIClient.getPlatformInfo() != null) {
            // The platform info is serialized and parsed back to get a separate JSONObject, so
            // later edits to it do not change this body.
            platformInfoJson = JSONObject.parseObject(JSON.toJSONString(APIClient.getPlatformInfo()));
        }
        JSONObject bodyJson;
        if (!TextUtils.isEmpty(json)) {
            bodyJson = JSONObject.parseObject(json);
        } else {
            bodyJson = new JSONObject();
        }
        bodyJson.put("platformInfo", platformInfoJson);
        return bodyJson.toJSONString();
    }

    public static String objectToJson(Object data) {
        String json = null;
        if (data != null) {
            json = JSON.toJSONString(data);
        }
        return withPlatformInfo(json);
    }

    public static String buildUrlWithRelease(String path) {
        StringBuilder stringBuilder = new StringBuilder().append(ToolsUtil.getBaseUrl());
        String uid = "" + UserUtil.getUid();
        // Unlike buildUrl, no sid is added and release goes last; the path is appended before the
        // token check so a "token=" inside the path is seen.
        return appendRelease(appendOh(appendToken(stringBuilder.append(path), path))).toString();
    }

    private static StringBuilder appendRelease(StringBuilder others) {
        String release = ToolsUtil.getPublishTime();
        if (!TextUtils.isEmpty(release)) {
            // Same separator rule as appendQuerySeparator.
            if (others.toString().indexOf("?") == -1) {
                others.append("?");
            } else {
                others.append("&");
            }
            others.append("release=").append(release);
        }
        return others;
    }
}
