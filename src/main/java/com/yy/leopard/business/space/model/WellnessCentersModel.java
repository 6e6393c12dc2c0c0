/*
 * Loads the welfare-center data with an empty parameter map and splits the outcome into two
 * streams: the response on success, and the integer 0 on transport failure. Both streams are
 * created in onCreate and read through getters.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.space.response.WelfareCenterResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class WellnessCentersModel extends BaseViewModel {
    /**
     * 福利中心
     */
    private MutableLiveData<WelfareCenterResponse> welfareCenterLiveData;
    private MutableLiveData<Integer> mErrorStatData;

    @Override
    protected void onCreate() {
        // The field is typed as MutableLiveData but holds a MediatorLiveData, which is a subclass
        // of it. In this class it is used only through setValue.
        welfareCenterLiveData = new MediatorLiveData<>();
        mErrorStatData = new MutableLiveData<>();
    }

    public MutableLiveData<WelfareCenterResponse> getWelfareCenterLiveData() {
        return welfareCenterLiveData;
    }

    public MutableLiveData<Integer> getmErrorStatData() {
        return mErrorStatData;
    }

    public void welfareCenter() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        HttpApiManger.getInstance().requestCommonConfig("/welfare/center",
                paramsMap,
                new GeneralRequestCallBack<WelfareCenterResponse>() {
                    @Override
                    protected void onSuccess(WelfareCenterResponse WelfareCenterResponse) {
                        // The response is posted with no status check, so observers also receive
                        // error-status responses and must inspect them.
                        welfareCenterLiveData.setValue(WelfareCenterResponse);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // The base failure handling runs first, and then 0 goes to the error
                        // stream. A later success does not reset that stream.
                        super.onFailure(code, msg);
                        mErrorStatData.setValue(0);
                    }
                });
    }

}
