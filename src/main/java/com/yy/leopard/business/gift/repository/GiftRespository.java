/*
 * Fetches the gift catalogue and sends gifts through HttpApiManger, publishing each successful
 * response into a LiveData that callers observe through the two getters. The request methods
 * return nothing, so results are read only from those LiveData objects. One shared instance is
 * kept in an atomic reference, and clear() drops it so the next getInstance() builds a fresh one
 * with new, empty LiveData.
 */
package com.yy.leopard.business.gift.repository;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.app.Constant;
import com.yy.leopard.business.gift.response.GiftBean;
import com.yy.leopard.business.gift.response.GiftListResponse;
import com.yy.leopard.business.gift.response.SendGiftResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class GiftRespository {

    private static AtomicReference<GiftRespository> INSTANCE_REFERENCE = new AtomicReference<>();

    private GiftRespository() {
    }

    public static GiftRespository getInstance() {
        // Lazy init without a lock: if two threads both see null, each builds an instance, but
        // only one compareAndSet succeeds; the loser loops, reads the winner and returns it, so
        // both callers get the same object.
        for (; ; ) {
            GiftRespository instance = INSTANCE_REFERENCE.get();
            if (instance != null) {
                return instance;
            }
            instance = new GiftRespository();
            if (INSTANCE_REFERENCE.compareAndSet(null, instance)) {
                return instance;
            }
        }
    }

    private MutableLiveData<GiftListResponse> mGiftListData = new MutableLiveData<>();
    private MutableLiveData<SendGiftResponse> mSendGiftData = new MutableLiveData<>();

    public void requestGiftList(int scope) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("scope", 1);
        HttpApiManger.getInstance().requestWithParams("/gift/giftListAll", params, new GeneralRequestCallBack<GiftListResponse>() {
            @Override
            protected void onSuccess(GiftListResponse data) {
                // Only successful responses reach observers, and LiveData.setValue must be called
                // on the main thread.
                mGiftListData.setValue(data);
            }
        });
    }

    public MutableLiveData<GiftListResponse> getGiftListData() {
        return mGiftListData;
    }

    public MutableLiveData<SendGiftResponse> getSendGiftData() {
        return mSendGiftData;
    }

    public void sendGift(String toUserId, GiftBean giftBean, String ask, int source) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("toUserId", toUserId);
        param.put("giftId", giftBean.getGiftId());
        param.put("giftName", giftBean.getGiftName());
        param.put("price", giftBean.getPrice());
        param.put("giftCount", "1");
        param.put("giftImg", giftBean.getGiftImg());
        param.put("msg", ask);  //内容
        param.put("source", source);
        // Sends the current Constant.rangeText; after a successful send it is reset to "0-0", so a
        // later send reports "0-0" unless something sets it again in between.
        param.put("preActionValue", Constant.rangeText); //上一个行为值
        HttpApiManger.getInstance().requestWithParams("/gift/sendGift", param, new GeneralRequestCallBack<SendGiftResponse>() {
            @Override
            protected void onSuccess(SendGiftResponse data) {
                mSendGiftData.setValue(data);
                Constant.rangeText = "0-0";
            }
        });
    }

    public void clear() {
        // Callers still holding the old instance keep its LiveData, which receives nothing from
        // requests made through instances created afterwards.
        INSTANCE_REFERENCE.set(null);
    }
}
