/*
 * Resets the account password with a mobile number, SMS code and new password, and publishes the
 * server response through a LiveData created in onCreate.
 */
package com.yy.leopard.business.user.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.user.response.ResetPwdResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class ResetPwdModel extends BaseViewModel {
    private MutableLiveData<ResetPwdResponse> resetPwdLiveData;

    @Override
    protected void onCreate() {
        resetPwdLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<ResetPwdResponse> getResetPwdLiveData() {
        return resetPwdLiveData;
    }

    /**
     * No input is checked here, so empty values are sent as they are. Only the success callback
     * posts, so a failed request leaves the LiveData unchanged.
     */
    public void resetPwd(String mobile, String smsAuthCode, String password) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("mobile", mobile);
        params.put("smsAuthCode", smsAuthCode);
        params.put("password", password);

        HttpApiManger.getInstance().requestWithParams("/findPassword/reset", params, new GeneralRequestCallBack<ResetPwdResponse>() {
            @Override
            protected void onSuccess(ResetPwdResponse resetPwdResponse) {
                resetPwdLiveData.setValue(resetPwdResponse);
            }
        });
    }
}
