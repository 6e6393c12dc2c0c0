/*
 * Runs startup requests. User info, app configuration and activation go through a SplashRepository
 * whose user and config LiveData are mirrored into this view model's own, while the user
 * agreement, transformer info and IMEI activation requests are made directly. Agreement URLs and
 * transformer info are written to static fields in AppConfig and Constant, and only the agreement
 * result is also published to observers. onCreate must run first, since it creates the repository
 * and every LiveData.
 */
package com.yy.leopard.business.user.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.user.repository.SplashRepository;
import com.yy.leopard.business.user.response.AppConfigResponse;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.business.user.response.GetUserAgreementResponse;
import com.yy.leopard.business.user.response.TransformerInfoResponse;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;

public class SplashModel extends BaseViewModel {
    private MutableLiveData<AppConfigResponse> appConfig;
    private SplashRepository repository;
    private MutableLiveData<User> userMutableLiveData;
    private MutableLiveData<GetUserAgreementResponse> getUserAgreementData;

    /**
     * Returns null until onCreate has run, because the field is assigned there.
     */
    public MutableLiveData<GetUserAgreementResponse> getGetUserAgreementData() {
        return getUserAgreementData;
    }

    @Override
    protected void onCreate() {
        getUserAgreementData = new MutableLiveData<>();
        repository = new SplashRepository();
        userMutableLiveData = new MutableLiveData<>();
        appConfig = new MutableLiveData<>();

        // Both observers use this view model as lifecycle owner and copy each repository value
        // unchanged. The request methods below only trigger the repository, and their results
        // arrive through these mirrors.
        repository.getUserMutableLiveData().observe(this, new Observer<User>() {
            @Override
            public void onChanged(@Nullable User user) {
                userMutableLiveData.setValue(user);
            }
        });

        repository.getAppConfig().observe(this, new Observer<AppConfigResponse>() {
            @Override
            public void onChanged(@Nullable AppConfigResponse appConfigResponse) {
                appConfig.setValue(appConfigResponse);
            }
        });
    }

    public MutableLiveData<User> getUserMutableLiveData() {
        return userMutableLiveData;
    }

    public MutableLiveData<AppConfigResponse> getAppConfig() {
        return appConfig;
    }

    public void requestUserInfo() {
        repository.requestUserInfo();
    }

    public void appConfig() {
        repository.requestAppConfig();
    }

    public void activate() {
        repository.activate();
    }

    public void getUserAgreement() {
        // The request is sent with an empty parameter map.
        HashMap<String, Object> params = new HashMap<>(1);

        HttpApiManger.getInstance().requestWithParams("/userAgreement/getUserAgreement", params, new GeneralRequestCallBack<GetUserAgreementResponse>() {
            @Override
            protected void onSuccess(GetUserAgreementResponse getUserAgreementResponse) {
                // A non-zero status shows the server's toast and leaves getUserAgreementData
                // unchanged, so observers only hear of a success or a network failure.
                if (getUserAgreementResponse == null || getUserAgreementResponse.getStatus() != 0) {
                    ToolsUtil.showToast(getUserAgreementResponse.getToastMsg());
                } else {
                    // The agreement and privacy pages the app opens (RegistProtocolActivity and the settings' pages).
                    AppConfig.regUrl = getUserAgreementResponse.getRegUrl();
                    AppConfig.privateUrl = getUserAgreementResponse.getPrivateUrl();
                    AppConfig.settingRegUrl = getUserAgreementResponse.getSettingRegUrl();
                    // The URLs are stored before the value is posted, so observers reacting to it
                    // find AppConfig already updated.
                    getUserAgreementData.setValue(getUserAgreementResponse);
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                // A network failure posts null, which observers can tell apart from a success.
                getUserAgreementData.setValue(null);
            }
        });
    }

    public void transformerInfo() {
        // Clearing first means a value from an earlier call is never read while this request is
        // pending. Only a zero status stores a new value; every other outcome leaves null.
        Constant.transformerInfo = null;
        HttpApiManger.getInstance().request("/transformer/info",
                new GeneralRequestCallBack<TransformerInfoResponse>() {
                    @Override
                    protected void onSuccess(TransformerInfoResponse transformerInfoResponse) {
                        if (transformerInfoResponse.getStatus() == 0) {
                            Constant.transformerInfo = transformerInfoResponse;
                        } else {
                            Constant.transformerInfo = null;
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        Constant.transformerInfo = null;
                    }
                });
    }

    /**
     * Imei激活
     */
    public void imeiActivation() {
        // The response is ignored, and failures go to the callback's own onFailure.
        HttpApiManger.getInstance().request("/app/imeiActivation",
                new GeneralRequestCallBack<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                    }
                });
    }
}
