/*
 * Keeps one process-wide repository that asks the server for a free gift tied to a task and
 * publishes the parsed reply through a shared LiveData. Callers get the instance with getInstance,
 * observe getGetFreeGiftLiveData, then call getFreeGift. The value changes only when a request
 * succeeds.
 */
package com.yy.leopard.business.user.repository;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.business.user.response.GetFreeGiftResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 描述：首页任务数据仓库
 */
public class HomePageTaskRepository {

    /**
     * Holds the single instance. It starts empty and is filled once, by the compare-and-set in
     * getInstance.
     */
    private static AtomicReference<HomePageTaskRepository> REFERENCE_INSTANCE = new AtomicReference<>();
    private MutableLiveData<GetFreeGiftResponse> getFreeGiftLiveData;

    private HomePageTaskRepository() {
        getFreeGiftLiveData = new MutableLiveData<>();
    }

    public static HomePageTaskRepository getInstance() {
        // Lazy creation without a lock: if two threads both see null, each builds an instance but
        // only one compareAndSet wins, and the loser drops its copy and loops to return the
        // winner's.
        for (; ; ) {
            HomePageTaskRepository instance = REFERENCE_INSTANCE.get();
            if (null != instance) {
                return instance;
            }
            instance = new HomePageTaskRepository();
            if (REFERENCE_INSTANCE.compareAndSet(null, instance)) {
                return instance;
            }
        }
    }

    public MutableLiveData<GetFreeGiftResponse> getGetFreeGiftLiveData() {
        return getFreeGiftLiveData;
    }

    public void getFreeGift(String taskId){
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("taskId", taskId);
        HttpApiManger.getInstance().requestWithParams("/gift/getFreeGift", params, new GeneralRequestCallBack<GetFreeGiftResponse>() {
            @Override
            protected void onSuccess(GetFreeGiftResponse response) {
                getFreeGiftLiveData.setValue(response);
            }
        });
    }

}
