/*
 * Asks the server for a gift package's additional reward and reports the outcome through one
 * LiveData: 1 on success, -1 on failure.
 */
package com.yy.leopard.business.gift.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;

public class GetIntegralModel extends BaseViewModel {

    private MutableLiveData<Integer> mGiftAdditionalData;

    @Override
    protected void onCreate() {
        // Created in onCreate, so getGiftAdditionalData returns null if called before it.
        mGiftAdditionalData = new MutableLiveData<>();
    }

    public void getGiftAdditional(String giftPackageRecordId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("giftPackageRecordId", giftPackageRecordId);
        // The callback only sets the LiveData; callers learn the result by observing it, and a
        // repeated call notifies again even when the value is unchanged.
        HttpApiManger.getInstance().requestWithParams("/gift/getGiftAdditional", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                mGiftAdditionalData.setValue(1);
            }

            @Override
            protected void onFailure(int errCode, String errMsg) {
                mGiftAdditionalData.setValue(-1);
            }
        });
    }

    public MutableLiveData<Integer> getGiftAdditionalData() {
        return mGiftAdditionalData;
    }
}
