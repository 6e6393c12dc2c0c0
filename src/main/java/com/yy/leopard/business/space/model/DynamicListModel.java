/*
 * ViewModel that loads a user's dynamic list one page at a time, using lastTime, and sends likes
 * on dynamics. Each result goes to its own LiveData, and both LiveData are made in onCreate.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.space.response.DynamicListResponse;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class DynamicListModel extends BaseViewModel {
    private MutableLiveData<DynamicListResponse> dynamicListMutableLiveData;
    private MutableLiveData<CommonResponse> commonResponseLiveData;


    public MutableLiveData<DynamicListResponse> getDynamicListMutableLiveData() {
        return dynamicListMutableLiveData;
    }

    @Override
    protected void onCreate() {
        commonResponseLiveData = new MutableLiveData<>();
        dynamicListMutableLiveData = new MutableLiveData<>();
    }

    /**
     * lastTime is the paging cursor and 0 asks for the first page. For example, lastTime 0 marks
     * the response with setClear(true), while any other value leaves the flag as the server sent
     * it, so the observer can tell a fresh list from an appended page.
     */
    public void getDynamicList(long userId, final long lastTime) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("lastTime", lastTime);
        HttpApiManger.getInstance().requestWithParams("/dynamic/getDynamicList", params, new GeneralRequestCallBack<DynamicListResponse>() {
            @Override
            protected void onSuccess(DynamicListResponse dynamicListResponse) {
                if (0 == lastTime) {
                    dynamicListResponse.setClear(true);
                }
                dynamicListMutableLiveData.setValue(dynamicListResponse);
            }

            // Only delegates to super. No LiveData is set, so observers get no failure signal from
            // this request.
            @Override
            protected void onFailure(DynamicListResponse response, int reqCode, String failMsg) {
                super.onFailure(response, reqCode, failMsg);
            }
        });
    }

    public MutableLiveData<CommonResponse> getCommonResponseLiveData() {
        return commonResponseLiveData;
    }


    /**
     * Posts dynamicId and sourceFrom to /dynamic/like. Every response is published as it arrives,
     * with no status check, so the observer must read the status itself.
     */
    public void normalDynamicPraise(String dynamicId, int sourceFrom) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        params.put("sourceFrom", sourceFrom);
        HttpApiManger.getInstance().requestWithParams("/dynamic/like", params, new GeneralRequestCallBack<CommonResponse>() {
            @Override
            protected void onSuccess(CommonResponse commonResponse) {
                commonResponseLiveData.setValue(commonResponse);
            }
        });
    }
}
