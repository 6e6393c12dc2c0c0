/*
 * Process-wide repository for the current user's center data and dynamic list, each posted into
 * its own LiveData. It uses a compareAndSet singleton, and clear lets the next getInstance start
 * with fresh streams. getDynamicList tags each response with whether it was requested with
 * lastTime 0, so observers can tell a first load from a later one.
 */
package com.yy.leopard.business.space.repository;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.business.space.response.DynamicListResponse;
import com.yy.leopard.business.space.response.UserCenterResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Description：仓库概念--》我的
 */
public class TabMeRepository {
    private static AtomicReference<TabMeRepository> INSTANCE_REFERENCE = new AtomicReference<TabMeRepository>();
    private MutableLiveData<UserCenterResponse> userCenterMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<DynamicListResponse> dynamicListMutableLiveData = new MutableLiveData<>();
    /**
     * Set by each getDynamicList call. Each request keeps its own copy, which its response uses.
     */
    boolean isClear = false;

    public MutableLiveData<UserCenterResponse> getUserCenterMutableLiveData() {
        return userCenterMutableLiveData;
    }

    public MutableLiveData<DynamicListResponse> getDynamicListMutableLiveData() {
        return dynamicListMutableLiveData;
    }


    /**
     * If two threads race, the one whose compareAndSet fails discards its new instance and returns
     * the stored one.
     */
    public static TabMeRepository getInstance() {
        for (; ; ) {
            TabMeRepository current = INSTANCE_REFERENCE.get();
            if (current != null) {
                return current;
            }
            current = new TabMeRepository();
            if (INSTANCE_REFERENCE.compareAndSet(null, current)) {
                return current;
            }
        }
    }

    /**
     * 个人中心
     */
    public void userCenter() {
        // No parameters are sent, and the response is posted with no status check.
        HttpApiManger.getInstance().request("/zone/userCenter",
                new GeneralRequestCallBack<UserCenterResponse>() {
                    @Override
                    protected void onSuccess(UserCenterResponse userCenterResponse) {
                        userCenterMutableLiveData.setValue(userCenterResponse);
                    }

                });
    }

    /**
     * 获取动态
     */
    public void getDynamicList(long userId, long lastTime) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId",userId);
        paramsMap.put("lastTime",lastTime);
        // A lastTime of 0 marks the first load. For example, getDynamicList(id, 0) tags its
        // response clear=true, while a call with any non-zero lastTime tags it false.
        if(lastTime == 0){
            isClear = true;
        }else{
            isClear = false;
        }
        final boolean clear = isClear;

        HttpApiManger.getInstance().requestCommonConfig("/dynamic/getDynamicList",
                paramsMap,
                new GeneralRequestCallBack<DynamicListResponse>() {
                    @Override
                    protected void onSuccess(DynamicListResponse userCenterResponse) {
                        // Example: a call with lastTime 0 is still pending when a call with
                        // lastTime 500 sets the field to false. This older response is still
                        // tagged true, because it uses the captured value.
                        userCenterResponse.setClear(clear);
                        dynamicListMutableLiveData.setValue(userCenterResponse);
                    }

                });
    }



    /**
     * 将实例引用置空
     */
    public void clear() {
        // Only the reference is reset. Observers stay attached to the old instance's LiveData,
        // which later getInstance calls no longer return.
        INSTANCE_REFERENCE.set(null);
    }
}
