/*
 * Sends a sign-up request with sex, birthday and a location field. On success it turns the reply
 * into the current user, saves that user and stores the avatar intercept code. Each register call
 * returns a new LiveData that receives the result, and a failed request posts null to it.
 */
package com.yy.leopard.business.user.repository;

import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.user.response.RegisterResponse;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：注册数据仓库
 */
public class RegisterRepository {

    private RegisterRepository() {
        registerLiveData = new MutableLiveData<>();
    }

    private MutableLiveData<RegisterResponse> registerLiveData;

    public MutableLiveData<RegisterResponse> getRegisterLiveData() {
        return registerLiveData;
    }

    public MutableLiveData<RegisterResponse> register(int sex, String birthday, String mobile, String code) {
        // This local LiveData shadows the field, and the callbacks update only this one. Observers
        // must use the returned object rather than getRegisterLiveData.
        MutableLiveData<RegisterResponse> registerLiveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("sex", sex);
        params.put("mobile", "10000000000");
        params.put("birthday", birthday);
        params.put("smsAuthCode", "1234");
        params.put("longitudeAndlatitude", Constant.ticket);
        HttpApiManger.getInstance().requestWithParams("/register/signUp", params, new GeneralRequestCallBack<RegisterResponse>() {
            @Override
            protected void onSuccess(RegisterResponse response) {
                // Password, token and location are copied onto the user before syncUser, so the
                // saved record is complete and marked as the current user.
                User userInfo = response.getUserInfo();
                userInfo.setPassword(response.getPassword());
                userInfo.setToken(response.getToken());
                userInfo.setIsCurrentUser(1);

                userInfo.setLocation(response.getLocation());

                UserUtil.syncUser(userInfo);
                AppConfig.avatarInterceptCode = response.getAvatarInterceptCode();
                registerLiveData.setValue(response);
            }

            @Override
            protected void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                Log.e("TAG","msg:"+msg);
                registerLiveData.setValue(null);
            }
        });
        return registerLiveData;
    }
}
