/*
 * Runs three login paths against the server (saved token, account and password, mobile and SMS
 * code) and reports each outcome through one LiveData that callers observe via getLoginLiveData.
 * On status 0 each path copies the server location onto the user, and the account and mobile paths
 * also set its password. It then passes the reply to updateCache and records the login for
 * analytics. updateCache resets session counters, persists the user as the current one and
 * restarts the IM connection once syncing finishes. getAllUser separately loads stored users from
 * the local database.
 */
package com.yy.leopard.business.user.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.yy.leopard.analytics.UmsAgent;
import com.yy.leopard.app.Constant;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.app.LocationUtils;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.user.response.LoginResponse;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.db.utils.UserDaoUtil;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.socketio.IMConnect;
import com.yy.util.util.YYKit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：登录数据仓库
 */
public class LoginRepository {

    /**
     * Shared by all three login methods, so an observer sees whichever request answered last.
     */
    private MutableLiveData<LoginResponse> loginLiveData = new MutableLiveData<>();

    public void loginByToken(String token) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("token", token);
        HttpApiManger.getInstance().requestWithParams("/login/byToken", params, new GeneralRequestCallBack<LoginResponse>() {
            @Override
            protected void onSuccess(LoginResponse response) {
                // Status 0 means success. Any other status skips caching but still posts the reply
                // so the screen can react. A failed request gets no onFailure override here, so
                // nothing is posted.
                if (response.getStatus() == 0) {
                    // Location is copied before updateCache so it is saved together with the rest
                    // of the user.
                    response.getUserInfo().setLocation(response.getLocation());
                    updateCache(response);

                    int ifVip = UserUtil.isVip() ? 1 : 0;//0=非vip,1=vip
                    UmsAgent.setRegisterInfo(LeopardApp.getInstance(), false,
                            String.valueOf(System.currentTimeMillis()), response.getUserInfo()
                                    .getSex(), "" + response.getUserInfo().getUserId(), ifVip);
                }
                loginLiveData.setValue(response);
            }
        });
    }

    private void updateCache(LoginResponse data) {
        // Resets these globals on every successful login, so the rank index and stage relation
        // counters start over for the new session.
        Constant.rankIndex = 2;
        Constant.stageRelationCount.setTime(0);
        Constant.stageRelationCount.setNum(0);
        LocationUtils.locationReady = true;
        AppConfig.avatarInterceptCode = data.getAvatarInterceptCode();
        User userInfo = data.getUserInfo();
        userInfo.setToken(data.getToken());
        userInfo.setIsCurrentUser(1);

        //最近登录时间
        if (userInfo.getLoginTime() <= 0) {
            // A server login time of zero or less is replaced by the device clock in milliseconds,
            // so a time of 0 becomes the current epoch time.
            userInfo.setLoginTime(System.currentTimeMillis());
        }

        // The IM settings and the socket restart wait for the sync callback, so the socket
        // reconnects with the newly stored uid. Disconnecting first drops any earlier connection
        // before a new one starts.
        UserUtil.syncUserInfo(userInfo, new ResultCallBack<long[]>() {
            @Override
            public void result(long[] result) {
                YYKit.pushServers = data.getPushServers();
                YYKit.userId = UserUtil.getUid();
                IMConnect.disconnectSocket();
                IMConnect.startIMService();
            }
        });
        //重新引导启动引导页面
        ShareUtil.saveUserBoolean("COSE_APP_BAR_GUIDE", false);
    }

    public void loginByAccount(String userName, final String password) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("userName", userName);
        params.put("password", password);
        HttpApiManger.getInstance().requestWithParams("/login/byAccount", params, new GeneralRequestCallBack<LoginResponse>() {
            @Override
            protected void onSuccess(LoginResponse response) {
                if (response.getStatus() == 0) {
                    // Keeps the password the user typed on the stored user record.
                    response.getUserInfo().setPassword(password);

                    response.getUserInfo().setLocation(response.getLocation());
                    updateCache(response);

                    int ifVip = UserUtil.isVip() ? 1 : 0;//0=非vip,1=vip
                    UmsAgent.setRegisterInfo(LeopardApp.getInstance(), false,
                            String.valueOf(System.currentTimeMillis()), response.getUserInfo()
                                    .getSex(), "" + response.getUserInfo().getUserId(), ifVip);
                }
                loginLiveData.setValue(response);
            }

            @Override
            protected void onFailure(LoginResponse response, int errorCode, String msg) {
                super.onFailure(response, errorCode, msg);
                loginLiveData.setValue(response);
            }
        });
    }

    public void loginByMobile(String mobile, String code) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("mobile", mobile);
        params.put("smsAuthCode", code);
        HttpApiManger.getInstance().requestWithParams("/login/byMobile", params, new GeneralRequestCallBack<LoginResponse>() {
            @Override
            protected void onSuccess(LoginResponse response) {
                // Unlike the other paths, a missing reply or a nonzero status posts null, after
                // showing the server's toast text when there is any. Observers therefore treat
                // null as failure.
                if (response == null || response.getStatus() != 0) {
                    if (response != null && !TextUtils.isEmpty(response.getToastMsg())) {
                        ToolsUtil.showToast(response.getToastMsg());
                    }
                    loginLiveData.setValue(null);
                } else {
                    // The password here comes from the server reply, because this path only
                    // supplies an SMS code.
                    response.getUserInfo().setPassword(response.getPassword());

                    response.getUserInfo().setLocation(response.getLocation());
                    updateCache(response);

                    int ifVip = UserUtil.isVip() ? 1 : 0;//0=非vip,1=vip
                    UmsAgent.setRegisterInfo(LeopardApp.getInstance(), false,
                            String.valueOf(System.currentTimeMillis()), response.getUserInfo()
                                    .getSex(), "" + response.getUserInfo().getUserId(), ifVip);
                    loginLiveData.setValue(response);
                }
            }
        });
    }

    public MutableLiveData<LoginResponse> getLoginLiveData() {
        return loginLiveData;
    }

    /**
     * Each call builds a new LiveData that is filled once when the database query returns, so
     * repeated calls do not share results.
     */
    public LiveData<List<User>> getAllUser() {
        MutableLiveData<List<User>> liveData = new MutableLiveData<>();
        UserDaoUtil.getAllUsers(new ResultCallBack<List<User>>() {
            @Override
            public void result(List<User> result) {
                liveData.setValue(result);
            }
        });
        return liveData;
    }

}
