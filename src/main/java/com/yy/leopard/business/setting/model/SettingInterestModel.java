/*
 * Loads the user's interest tags from "/setting/userInterests" and saves a chosen set to
 * "/setting/updateInterestTags", putting each reply into its own LiveData. Both LiveData are built
 * in onCreate; the setters can swap them, and since the callbacks read the field when the reply
 * arrives, results go to whichever instance is current then. No onFailure is overridden and the
 * fields are private, so a failed request posts nothing here.
 */
package com.yy.leopard.business.setting.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.business.setting.response.SettingInterestResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class SettingInterestModel extends BaseViewModel {

    /**
     * Receives the reply to updateInterestTags, not the tag list.
     */
    private MutableLiveData<SettingHelpResponse> baseLiveData;
    /**
     * Receives the reply to userInterests.
     */
    private MutableLiveData<SettingInterestResponse> interestResponseMutableLiveData;

    public MutableLiveData<SettingHelpResponse> getBaseLiveData() {
        return baseLiveData;
    }

    public void setBaseLiveData(MutableLiveData<SettingHelpResponse> baseLiveData) {
        this.baseLiveData = baseLiveData;
    }

    public MutableLiveData<SettingInterestResponse> getInterestResponseMutableLiveData() {
        return interestResponseMutableLiveData;
    }


    public void setInterestResponseMutableLiveData(MutableLiveData<SettingInterestResponse> interestResponseMutableLiveData) {
        this.interestResponseMutableLiveData = interestResponseMutableLiveData;
    }

    @Override
    protected void onCreate() {
        baseLiveData = new MutableLiveData<>();
        interestResponseMutableLiveData = new MutableLiveData<>();
    }


    /**
     * 用户兴趣标签
     */
    public void userInterests() {
        // An empty parameter map is sent, so the request carries no fields.
        HashMap<String, Object> jsonObjects = new HashMap<>();
        HttpApiManger.getInstance().requestWithParams("/setting/userInterests", jsonObjects, new GeneralRequestCallBack<SettingInterestResponse>() {
            @Override
            protected void onSuccess(SettingInterestResponse response) {
                // Posted without a status check; observers must inspect the response themselves.
                interestResponseMutableLiveData.setValue(response);
            }
        });
    }

    /**
     * 设置选择标签
     */
    public void updateInterestTags(String interestTags) {
        HashMap<String, Object> jsonObjects = new HashMap<>();

        // All tags travel as one string under "interestTags"; any joining of several tags is left
        // to the caller.
        jsonObjects.put("interestTags", interestTags);

        HttpApiManger.getInstance().requestWithParams("/setting/updateInterestTags", jsonObjects, new GeneralRequestCallBack<SettingHelpResponse>() {
            @Override
            protected void onSuccess(SettingHelpResponse settingHelpResponse) {
                // Also posted unchecked, whatever status the server returned.
                baseLiveData.setValue(settingHelpResponse);
            }
        });
    }

}
