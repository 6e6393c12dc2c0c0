/*
 * Registers a new account, fetches the registration agreement status, and reports both through
 * LiveData. register builds the signup parameters from its arguments and locally saved region ids.
 * On success it completes the returned User, resets several static values, publishes the response,
 * then syncs the user and starts the IM service. Register failures post null, agreement-status
 * network failures post 0 to a separate LiveData, and onCreate must run before any call.
 */
package com.yy.leopard.business.user.model;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.analytics.UmsAgent;
import com.yy.leopard.app.Constant;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.app.LocationUtils;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.user.response.GetAgreementStatusResponse;
import com.yy.leopard.business.user.response.RegisterResponse;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.socketio.IMConnect;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.util.util.YYKit;

import java.util.HashMap;

public class RegisterModel extends BaseViewModel {
    private MutableLiveData<RegisterResponse> registerLiveData;
    private MutableLiveData<Integer> mErrorStatData;
    private MutableLiveData<GetAgreementStatusResponse> getAgreementStatusData;

    @Override
    protected void onCreate() {
        registerLiveData = new MutableLiveData<>();
        mErrorStatData = new MutableLiveData<>();
        getAgreementStatusData = new MediatorLiveData<>();
    }

    public MutableLiveData<RegisterResponse> getRegisterLiveData() {
        return registerLiveData;
    }

    public MutableLiveData<Integer> getmErrorStatData() {
        return mErrorStatData;
    }

    public MutableLiveData<GetAgreementStatusResponse> getGetAgreementStatusData() {
        return getAgreementStatusData;
    }

    /**
     * Registers without a phone number; the null mobile and code are left out of the request.
     */
    public void register(int sex, String birthday) {
        register(sex,birthday,null,null);
    }

    public void register(int sex, String birthday, String mobile, String smsAuthCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sex", sex);
        params.put("birthday", birthday);

        // Optional fields are added only when non-empty. With mobile "" and smsAuthCode null, the
        // request carries just sex, birthday, any region ids and the location value.
        if (!TextUtils.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }

        if (!TextUtils.isEmpty(smsAuthCode)) {
            params.put("smsAuthCode", smsAuthCode);
        }

        // A saved id of 0, also the default when nothing is stored, adds no key. A saved city id
        // of 12 sends cityId 12, while 0 sends no cityId.
        if (ShareUtil.getInt2("COLOR_EGG_CITY_ID", 0) != 0) {
            params.put("cityId", ShareUtil.getInt2("COLOR_EGG_CITY_ID", 0));
        }

        if (ShareUtil.getInt2("COLOR_EGG_PROVINCE_ID", 0) != 0) {
            params.put("provinceId", ShareUtil.getInt2("COLOR_EGG_PROVINCE_ID", 0));
        }

        params.put("longitudeAndlatitude", Constant.ticket);

        HttpApiManger.getInstance().requestWithParams("/register/signUp", params, new GeneralRequestCallBack<RegisterResponse>() {
            @Override
            protected void onSuccess(RegisterResponse data) {
                User user = data.getUserInfo();
                // A zero status with a null user also counts as failure, since every later step
                // needs the user object.
                if (data.getStatus() != 0 || user == null) {//注册失败或发生异常
                    LoadingDialogUitl.dismiss();
                    ToolsUtil.showToast(data.getToastMsg());
                    registerLiveData.setValue(null);
                } else {
                    // Password, token and location come from the response body rather than the
                    // user info, so they are copied onto the user before it is synced.
                    user.setPassword(data.getPassword());
                    user.setToken(data.getToken());
                    user.setIsCurrentUser(1);
                    user.setLocation(data.getLocation());
                    // A non-positive time is replaced with the current time, so a user returned
                    // with regTime 0 is stored with the moment this response arrived.
                    if (user.getRegTime() <= 0) {
                        user.setRegTime(System.currentTimeMillis());
                    }
                    if (user.getLoginTime() <= 0) {
                        user.setLoginTime(System.currentTimeMillis());
                    }
                    LocationUtils.justRegistered = true;
                    Constant.rankIndex = 1;
                    //将分层信息重置
                    Constant.stageRelationCount.setTime(0);
                    Constant.stageRelationCount.setNum(0);
                    AppConfig.avatarInterceptCode = data.getAvatarInterceptCode();

                    // Observers get the response before syncUserInfo is called, so they cannot
                    // assume the user has been synced yet.
                    registerLiveData.setValue(data);

                    UserUtil.syncUserInfo(user, new ResultCallBack<long[]>() {
                        @Override
                        public void result(long[] data2) {
                            // These steps run in the sync callback, so the IM service starts only
                            // after syncUserInfo reports back.
                            YYKit.pushServers=data.getPushServers();
                            YYKit.userId = UserUtil.getUid();
                            IMConnect.startIMService();
                            ShareUtil.saveUserBoolean("USER_DIALOG_PRIVACY", true);
                        }
                    });

                    boolean isVip = UserUtil.isVip();
                    UmsAgent.setRegisterInfo(LeopardApp.getInstance(), false, user.getRegTime()+ "", data.getUserInfo().getSex(), data.getUserInfo().getUserId() + "",isVip?1:0);
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);
                registerLiveData.setValue(null);
                LoadingDialogUitl.dismiss();
            }
        });
    }

    public void getAgreementStatus() {
        HttpApiManger.getInstance().request("/register/getAgreementStatus", new GeneralRequestCallBack<GetAgreementStatusResponse>() {
            @Override
            protected void onSuccess(GetAgreementStatusResponse response) {
                // A non-zero status only shows the server's toast and changes no LiveData, so
                // observers get no signal for it.
                if (response.getStatus() == 0) {
                    getAgreementStatusData.setValue(response);
                } else {
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);
                // Only network failures reach this point; the posted 0 is just a signal, and the
                // code and message are not passed on.
                mErrorStatData.setValue(0);
            }
        });
    }
}
