package com.yy.leopard.shumeng;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.shuzilm.core.Main;

import com.alibaba.fastjson.JSONObject;
import com.dalmerel.common.util.ThreadManager;
import com.yy.util.util.StringUtils;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.http.AppNetHelper;
import com.yy.util.util.PreferenceUtil;
import com.yy.util.util.ResourceUtils;

/**
 * 数盟
 */
public class ShuMengManger {
    private static ShuMengManger instance;

    private ShuMengManger() {

    }

    /**
     * Lazily creates the single instance. The second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static ShuMengManger getInstance() {
        if (instance == null) {
            synchronized (ShuMengManger.class) {
                if (instance == null) {
                    instance = new ShuMengManger();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing unless the asset config yields a non-empty apiKey. The device id lookup starts
     * only after Main.a has been called with that key.
     */
    public void init(Context context) {
        String apiKey = getShuMengConfigBean(context);
        Log.i("数盟", "数盟初始化..... ");
        if (!TextUtils.isEmpty(apiKey)) {
            Main.a(context, apiKey);
            initDDI(context);
        }
    }

    public interface Constant {
        final static String configName = "cn.shuzilm.config.json";
        final static String DID = "did";
        final static String APIKEY = "apiKey";
        final static String DEFAULE_VALUE = "";
        final static int tryCount = 10;
    }

    /**
     * Returns the apiKey from the assets file named by Constant.configName. It returns null when
     * the file is empty, cannot be read or parsed, or has no non-empty apiKey.
     */
    public String getShuMengConfigBean(Context context) {
        try {
            String configJson = ResourceUtils.readAssets2String(Constant.configName);
            if (!TextUtils.isEmpty(configJson)) {
                ShumengConfig shumengConfig = new ShumengConfig();
                JSONObject jsonObjec = (JSONObject) JSONObject.parse(configJson);
                if (jsonObjec == null || TextUtils.isEmpty(jsonObjec.getString(Constant.APIKEY))) {
                    return null;
                }
                shumengConfig.apiKey = jsonObjec.getString(Constant.APIKEY);
                return shumengConfig.apiKey;
            }
        } catch (Exception e) {
            Log.i("数盟", "获取数盟实体" + e.toString());
        }
        return null;
    }

    /**
     * A stored did wins, and it is copied into the platform info only when that has none yet.
     * Without a stored did, the lookup runs on the default pool rather than the caller's thread. A
     * non-empty result is then saved and pushed into the common request params.
     */
    private void initDDI(final Context ctx) {
        try {
            final String local_did = PreferenceUtil.getString(Constant.DID);
            Log.i("数盟", "local_did = " + local_did);
            if (StringUtils.isEmpty(local_did)) {
                ThreadManager.getDefaultPool().execute(new Runnable() {
                    @Override
                    public void run() {

                        String did = getDeviceId(ctx, Constant.tryCount);
                        if (!TextUtils.isEmpty(did)) {
                            PreferenceUtil.saveString(Constant.DID, did);
                            AppNetHelper.getInstance().getPlatformInfo().did = did;
                            AppNetHelper.updateCommonParams();
                        }
                    }
                });
            } else {
                if (TextUtils.isEmpty(AppNetHelper.getInstance().getPlatformInfo().did)) {
                    AppNetHelper.getInstance().getPlatformInfo().did = local_did;
                }
            }
        } catch (Exception e) {
            LogUtil.e("数盟", e.toString());
        }
    }

    /**
     * Calls Main.b up to count times with no pause, stopping at the first non-empty result, which
     * is also written into the platform info. Returns DEFAULE_VALUE when every try fails or count
     * is 0 or less.
     */
    public String getDeviceId(Context context, int count) {
        String devId = Constant.DEFAULE_VALUE;
        int tryCount = 0;
        for (int i = 0; i < count; i++) {
            devId = Main.b(context, ToolsUtil.getChannel(context.getPackageName()), Constant.DEFAULE_VALUE);
            tryCount = i + 1;
            if (!TextUtils.isEmpty(devId)) {
                AppNetHelper.getInstance().getPlatformInfo().did = devId;
                Log.i("数盟", "尝试成功次数 = " + tryCount + " 获取的deviceId = " + devId);
                return devId;
            }
        }
        Log.i("数盟", "尝试失败次数 = " + tryCount + " 获取的deviceId = " + devId);
        return Constant.DEFAULE_VALUE;
    }
}
