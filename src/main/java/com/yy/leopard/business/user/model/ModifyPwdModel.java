/*
 * Sends an old and a new password to the modify-password endpoint and publishes the server
 * response through a LiveData that onCreate creates.
 */
package com.yy.leopard.business.user.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.user.response.ModifyPwdResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class ModifyPwdModel extends BaseViewModel{
    private MutableLiveData<ModifyPwdResponse> modifyPwdResponseLiveData;

    @Override
    protected void onCreate() {
        modifyPwdResponseLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<ModifyPwdResponse> getModifyPwdLiveData() {
        return modifyPwdResponseLiveData;
    }

    /**
     * Only the success callback posts a value; onFailure is not overridden, so a failed request is
     * handled by GeneralRequestCallBack's own onFailure and observers receive nothing.
     */
    public void modifyPwd(String oldPassword,String newPassword){
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);

        HttpApiManger.getInstance().requestWithParams("/setting/modifyPassword", params, new GeneralRequestCallBack<ModifyPwdResponse>() {
            @Override
            protected void onSuccess(ModifyPwdResponse modifyPwdResponse) {
                // The response is posted as received, with its status unchecked, so observers must
                // read the status themselves.
                modifyPwdResponseLiveData.setValue(modifyPwdResponse);
            }
        });
    }
}
