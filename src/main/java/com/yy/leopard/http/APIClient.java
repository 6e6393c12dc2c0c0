/*
 * Holds process-wide request settings and runs blocking JSON requests. initialize stores the URL
 * prefix and builds the platform info; savePlatformInfo also writes its inputs to preferences
 * under k_version, k_fid, k_release and k_product, so getPlatformInfo can rebuild it lazily when
 * the static field is empty. request checks connectivity, builds the URL through APIUtil, sends it
 * through the default HttpClientManager client and parses the reply into the requested type,
 * returning null when offline, on an empty reply or on any exception.
 */
package com.yy.leopard.http;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.util.UIUtils;
import com.dalmerel.net.Callback;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetworkUtils;
import com.yy.leopard.analytics.tools.HttpClientManager;
import com.yy.leopard.http.model.base.PlatformInfo;
import com.yy.util.util.PreferenceUtil;

/**
 * 前端请求接口 统一处理类
 */
public class APIClient {

    private static final String TAG = "APIClient";

    /**
     * 请求地址前缀
     */
    public static String appKey;

    /**
     * Package-visible static shared by initialize, savePlatformInfo and getPlatformInfo; it is
     * null until one of them builds it.
     */
    static PlatformInfo platformInfo;

    private static String signKey;

    /**
     * 初始化网络框架
     */
    public static void initialize(@NonNull String appKey, String versionName,
                                  String version, int fid, String release
    ) {
        APIClient.appKey = appKey;
        savePlatformInfo(UIUtils.getContext(), versionName, version, fid, release);
    }

    /**
     * 配置基础信息
     */
    public static void savePlatformInfo(Context context, String versionName,
                                        String version, int fid, String release) {
        // Each call rebuilds the platform info from the arguments, replacing any earlier one;
        // versionName is saved as k_version and version as k_product, the keys getPlatformInfo
        // reads back.
        platformInfo = PlatformInfo.getPlatformInfo(context, versionName, version, fid, release);
        PreferenceUtil.saveString("k_version", versionName);
        PreferenceUtil.saveInt("k_fid", fid);
        PreferenceUtil.saveString("k_release", release);
        PreferenceUtil.saveString("k_product", version);
    }

    /**
     * 获取基础信息
     */
    public static PlatformInfo getPlatformInfo() {
        // When the static field is empty, such as before initialize has run in this process, the
        // info is rebuilt from the saved preference values.
        if (platformInfo == null) {
            platformInfo = PlatformInfo.getPlatformInfo(UIUtils.getContext(), PreferenceUtil.getString("k_version")
                    , PreferenceUtil.getString("k_product"), PreferenceUtil.getInt("k_fid")
                    , PreferenceUtil.getString("k_release"));
        }
        return platformInfo;
    }

    /**
     * 同步方法
     *
     * @param method     接口地址
     * @param params     请求参数
     * @param isEncrypt  是否加密
     * @param <T>        请求结果
     */
    public synchronized static <T> T request(String method, String params, boolean isEncrypt, Class<T> targetType) {
        // Synchronized on the class, so concurrent callers run one request at a time and each
        // waits for the one in progress.
        try {
            // checkNetwork returns true when offline; with a null listener no error is posted, so
            // the caller only sees null.
            if (checkNetwork(method, null)) {
                return null;
            }
            String url = APIUtil.buildUrl(appKey, method, signKey);
            String result = HttpClientManager.getDefaultClient().request(url, method, params, isEncrypt);
            if (result != null) {
                // A null body falls through to the final return null; a parse failure is caught
                // below and also ends in null.
                return JSON.parseObject(result, targetType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 网络状态检查
     */
    private static boolean checkNetwork(String method, Callback listener) {
        //网络状态
        boolean networkConnected = NetworkUtils.isNetworkConnected(UIUtils.getContext());
        if (!networkConnected) {
            // Error code 1 marks the disconnected case for listeners.
            notifyError(listener, method, new HttpException(1, "网络断开"));
            return true;
        }
        return false;
    }

    private static void notifyError(final Callback listener, final String method, final HttpException httpException) {
        if (listener != null) {
            // The failure is posted with a 100 ms delay instead of called directly, so the
            // listener runs after checkNetwork has returned rather than inside it.
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(method, httpException);
                }
            }, 100);
        }
    }

}
