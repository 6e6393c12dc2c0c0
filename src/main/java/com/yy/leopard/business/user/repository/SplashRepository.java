/*
 * Supplies the splash screen with the cached current user, loaded off the calling thread, and with
 * the remote app configuration. It also makes a one-time device activation call. Results reach
 * callers through two LiveData fields. requestAppConfig copies several config values into global
 * statics, and activate records success in preferences so later calls skip the request.
 */
package com.yy.leopard.business.user.repository;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.business.user.activity.SplashActivity;
import com.yy.leopard.business.user.response.AppConfigResponse;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.comutils.PreferenceUtil;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：引导页数据仓库
 */
public class SplashRepository {

    private MutableLiveData<User> userMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<AppConfigResponse> appConfig = new MutableLiveData<>();

    public MutableLiveData<User> getUserMutableLiveData() {
        return userMutableLiveData;
    }

    public MutableLiveData<AppConfigResponse> getAppConfig() {
        return appConfig;
    }

    public void requestUserInfo() {
        // The cache read runs on a worker thread. The result is posted with setValue, which
        // LiveData allows only on the main thread, so the callback must be delivered there.
        ThreadsUtil.execute(new ThreadRequest<User>() {
            @Override
            public User run() {
                return UserInfoCache.getInstance().getUserInfo();
            }
        }, new ResultCallBack<User>() {
            @Override
            public void result(User result) {
                userMutableLiveData.setValue(result);
            }
        });
    }

    public void requestAppConfig() {
        HttpApiManger.getInstance().request("/app/config", new GeneralRequestCallBack<AppConfigResponse>() {
            @Override
            protected void onSuccess(AppConfigResponse response) {
                // Only these first two globals are set before appConfig is posted. The official id
                // map and the two Constant values are set afterwards, so an observer that reacts
                // synchronously to the post still sees their older values.
                AppConfig.setData(response);
                AppConfig.unInterceptFid = response.getUnInterceptFid();

                appConfig.setValue(response);

                // Each official id is stored as a key with a null value. Ids must be decimal
                // strings because Long.parseLong throws on anything else; "10001" becomes 10001L.
                for (String uid : response.getOfficialId()) {
                    Constant.longMap.put(Long.parseLong(uid), null);
                }

                Constant.pageSize = response.getOpenNoticeTipAfterQuitTimes();

                Constant.stage = response.getGetuiAndroidTCSwitcher();
            }

            @Override
            protected void onFailure(int errorCode, String msg) {

            }
        });
    }

    public void activate() {
        // The flag is written only on success, so a failed activation is retried on a later call
        // and reported with type "1".
        if (PreferenceUtil.getBoolean(SplashActivity.SPLASH_ACTIVATE, false)){
            return;
        }
        HttpApiManger.getInstance().request("/app/activation", new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                PreferenceUtil.saveBoolean(SplashActivity.SPLASH_ACTIVATE, true);

                Map<String, String> map = new HashMap<>();
                map.put("type", "0");//激活 成功
                UmsAgentApiManager.trackEvent("xqClientActivity", map);
            }

            @Override
            protected void onFailure(int errorCode, String msg) {
                Map<String, String> map = new HashMap<>();
                map.put("type", "1");//激活 失败
                UmsAgentApiManager.trackEvent("xqClientActivity", map);
            }
        });
    }

}
