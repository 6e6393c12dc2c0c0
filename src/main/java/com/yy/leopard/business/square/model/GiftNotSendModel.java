/*
 * Requests the user's gift list and publishes each successful response through LiveData that a
 * gift screen observes.
 */
package com.yy.leopard.business.square.model;

import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.square.response.GiftShowResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

/**
 * 我的礼物 领取中、未领取
 */
public class GiftNotSendModel extends BaseViewModel {

    /**
     * Assigned only in onCreate, so the getter returns null until onCreate has run.
     */
    private MutableLiveData<GiftShowResponse> giftShowResponseLiveData;

    public MutableLiveData<GiftShowResponse> getGiftShowResponseLiveData() {
        return giftShowResponseLiveData;
    }

    @Override
    protected void onCreate() {
        giftShowResponseLiveData = new MutableLiveData<>();
    }


    /**
     * 展示礼物
     */
    public void myGiftList() {
        // The request carries no parameters.
        HashMap<String, Object> params = new HashMap<>();
        // Only onSuccess is overridden, so a failed request leaves the LiveData's last value
        // unchanged.
        HttpApiManger.getInstance().requestWithParams("/gift/myGiftList", params, new GeneralRequestCallBack<GiftShowResponse>() {
            @Override
            protected void onSuccess(GiftShowResponse response) {
                Log.e("TAG","GiftShowResponse");
                giftShowResponseLiveData.setValue(response);
            }
        });
    }

}
