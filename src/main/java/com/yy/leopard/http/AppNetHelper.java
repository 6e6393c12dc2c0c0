/*
 * Sets up the shared HTTP configuration at startup. init builds the platform info from the app's
 * version, product, fid and publish time, saves them to preferences and attaches the stored did,
 * then registers base URLs and common parameters with HttpConfigurator and adds a
 * ResponseInterceptor. The platform info lives in one static field that getPlatformInfo refills
 * from preferences when empty; buildParams sends a JSON copy of it as the platformInfo common
 * parameter, and updateCommonParams or refreshDeviceInfo re-register that copy after fields
 * change.
 */
package com.yy.leopard.http;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmerel.net.NetworkUtils;
import com.renmevo.engine.core.http.HttpConfigurator;
import com.yy.http.HttpClientConfig;
import com.yy.http.model.HttpParams;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.comutils.SystemUtils;
import com.yy.leopard.http.interceptor.ResponseInterceptor;
import com.yy.leopard.http.model.base.PlatformInfo;
import com.yy.util.util.PreferenceUtil;
import com.yy.util.util.StringUtils;
import com.yy.util.util.YYKit;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;

/**
 * 网络框架初始化类
 */
public class AppNetHelper {

    /**
     * Eagerly created single instance; the constructor is private, so getInstance is the only way
     * to obtain it.
     */
    private static final AppNetHelper INSTANCE = new AppNetHelper();

    public static AppNetHelper getInstance() {
        return INSTANCE;
    }

    private AppNetHelper() {

    }

    //基础参数
    private static PlatformInfo platformInfo;

    /**
     * 网络框架初始化
     */
    public void init() {
        // Integer.valueOf throws NumberFormatException when the fid string is not numeric, which
        // ends init before URLs, parameters or the interceptor are registered.
        savePlatformInfo(LeopardApp.getInstance(), ToolsUtil.getVersionName(),
                ToolsUtil.getProduct(LeopardApp.getInstance().getPackageName())
                , Integer.valueOf(ToolsUtil.getFid(LeopardApp.getInstance())), ToolsUtil.getPublishTime());
        // savePlatformInfo has to run first because buildParams reads the static platform info it
        // sets.
        Map<String, String> baseUrls = buildBaseUrls();
        HttpConfigurator.getInstance().init("", buildParams(), baseUrls);
        addInterceptor(new ResponseInterceptor());
    }

    /**
     * 添加拦截器
     */
    public void addInterceptor(Interceptor interceptor) {
        HttpClientConfig
                .getInstance()
                .addInterceptor(interceptor);
    }

    /**
     * 刷新公共参数
     */
    public static void updateCommonParams() {
        HttpClientConfig
                .getInstance()
                .addCommonParams(buildParams());
    }

    /**
     * 基础路径
     */
    private Map<String, String> buildBaseUrls() {
        Map<String, String> map = new HashMap<>();
        // Each entry is resolved through PreferenceUtil.getBaseDomain from the given default;
        // image and audio share the baseUrl default while video uses its own.
        map.put("baseUrl", PreferenceUtil.getBaseDomain("http://app.example"));
        map.put("imageUrl", PreferenceUtil.getBaseDomain("http://app.example"));
        map.put("audioUrl", PreferenceUtil.getBaseDomain("http://app.example"));
        map.put("videoUrl", PreferenceUtil.getBaseDomain("http://video.app.example/upload"));
        return map;
    }

    /**
     * 公参
     */
    private static HttpParams buildParams() {
        HttpParams params = new HttpParams();
        // With no platform info the platformInfo parameter is put with a null value; otherwise a
        // JSON round trip makes a detached copy, so later changes need updateCommonParams to be
        // sent.
        JSONObject platformInfoJson = null;
        if (getPlatformInfo() != null) {
            platformInfoJson = JSONObject.parseObject(JSON.toJSONString(getPlatformInfo()));
        }
        params.put("platformInfo", platformInfoJson);
        return params;
    }

    /**
     * 获取基础信息
     */
    public static synchronized PlatformInfo getPlatformInfo() {
        // Synchronized so concurrent first callers build only one instance.
        if (platformInfo == null) {
            platformInfo = PlatformInfo.getPlatformInfo(YYKit.getApp(), PreferenceUtil.getString("k_version")
                    , PreferenceUtil.getString("k_product"), PreferenceUtil.getInt("k_fid")
                    , PreferenceUtil.getString("k_release"));
            // PlatformInfo.getPlatformInfo is not given the did, so it is copied in from
            // preferences separately here and in savePlatformInfo.
            platformInfo.did = PreferenceUtil.getString("did");
        }
        return platformInfo;
    }

    /**
     * 配置基础信息
     */
    private static void savePlatformInfo(Context context, String version,
                                         String product, int fid, String release) {
        platformInfo = PlatformInfo.getPlatformInfo(context, version, product, fid, release);
        PreferenceUtil.saveString("k_version", version);
        PreferenceUtil.saveInt("k_fid", fid);
        PreferenceUtil.saveString("k_release", release);
        PreferenceUtil.saveString("k_product", product);
        // did comes from preferences rather than the arguments, so it is only present if it was
        // saved under "did" earlier.
        platformInfo.did = PreferenceUtil.getString("did");
        Log.i("数盟", "AppNetHelper-local_did = " + platformInfo.did);
    }

    public void refreshDeviceInfo(Context context) {
        PlatformInfo pi = getPlatformInfo();
        // The IMEI is looked up only when empty and the operator only while it still holds -1, so
        // repeat calls keep earlier values.
        if (StringUtils.isEmpty(pi.getImei())) {
            pi.setImei(SystemUtils.getImei(context));
            Log.e(this.getClass().getSimpleName(), "" + pi.getImei());
        }
        if (pi.getOperators() == -1) {
            pi.setOperators(NetworkUtils.getOperatorType(context));
            Log.e(this.getClass().getSimpleName(), "" + pi.getOperators());
        }
        // Re-registers common params so the filled-in fields reach later requests; because
        // buildParams takes a copy, later edits to pi are not sent until this runs again.
        AppNetHelper.updateCommonParams();
        Log.e(this.getClass().getSimpleName(), "updateCommonParmsa");
    }
}
