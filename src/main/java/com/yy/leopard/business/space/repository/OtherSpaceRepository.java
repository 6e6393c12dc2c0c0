/*
 * Process-wide holder for the header of another user's zone. getInstance hands out one shared
 * instance, and othersZone posts each response into its LiveData with no status check. clear drops
 * the instance, so the next getInstance builds a fresh one with a new, empty LiveData.
 */
package com.yy.leopard.business.space.repository;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Description：他人空间的仓库概念（单例）
 */
public class OtherSpaceRepository {

    private static AtomicReference<OtherSpaceRepository> INSTANCE_REFERENCE = new AtomicReference<OtherSpaceRepository>();
    private MutableLiveData<MySpaceHeaderResponse> headerResponseMutableLiveData = new MutableLiveData<>();


    public static OtherSpaceRepository getInstance() {
        // Creation needs no lock: when two threads race, only one compareAndSet succeeds. The
        // other thread drops its own object, loops, and returns the stored one.
        for (; ; ) {
            OtherSpaceRepository current = INSTANCE_REFERENCE.get();
            if (current != null) {
                return current;
            }
            current = new OtherSpaceRepository();
            if (INSTANCE_REFERENCE.compareAndSet(null, current)) {
                return current;
            }
        }
    }

    public MutableLiveData<MySpaceHeaderResponse> getHeaderResponseMutableLiveData() {
        return headerResponseMutableLiveData;
    }


    /**
     * 他人空间
     */
    public void othersZone(long otherUserId, int source) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("otherUserId", otherUserId);
        paramsMap.put("source", source);
        HttpApiManger.getInstance().requestCommonConfig("/zone/othersZone",
                paramsMap,
                new GeneralRequestCallBack<MySpaceHeaderResponse>() {
                    @Override
                    protected void onSuccess(MySpaceHeaderResponse myZoneResponse) {
                        headerResponseMutableLiveData.setValue(myZoneResponse);
                    }

                });

    }


    /**
     * 将实例引用置空
     */
    public void clear() {
        // Only the static reference is dropped. Callers still holding the old instance can keep
        // using it, but its LiveData is no longer the one that getInstance's instance exposes.
        INSTANCE_REFERENCE.set(null);
    }
}
