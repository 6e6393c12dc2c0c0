/*
 * Fetches distances for a set of user ids from the "/location/getDistance" endpoint, stores them
 * in SystemUserLocProvider and republishes the whole response through a LiveData. Both
 * getUsersDistance overloads end in requestDistance; the list form first joins the ids with
 * commas. onCreate creates the LiveData that the success callback writes to, so it has to have run
 * before a response arrives.
 */
package com.yy.leopard.business.data.model;

import android.arch.lifecycle.MutableLiveData;

import com.dalmerel.common.util.CollectionUtils;
import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.data.SystemUserLocProvider;
import com.yy.leopard.business.data.bean.GetDistanceResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.SystemStatus;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;
import java.util.List;

public class RequestDistanceModel extends BaseViewModel {

    private MutableLiveData<BaseResponse> distanceLiveData;


    private void requestDistance(String userIds) {
        HashMap<String, Object> entityMap = new HashMap<>(1);
        entityMap.put("userIds", userIds);
        HttpApiManger.getInstance().requestCommonConfig("/location/getDistance", entityMap, new GeneralRequestCallBack<GetDistanceResponse>() {
            @Override
            protected void onSuccess(GetDistanceResponse response) {
                // Only a success status updates the provider and the LiveData; any other status is
                // dropped, so observers hear nothing on failure.
                if (response.getStatus() == SystemStatus.SUCCESS.getCode()) {
                    SystemUserLocProvider.getInstance().updateUsersnDistance(response.getDistance());
                    distanceLiveData.setValue(response);
                }
            }
        });
    }

    public void getUsersDistance(List<String> userIds) {
        if(CollectionUtils.isEmpty(userIds)){
            return;
        }
        StringBuilder userIdsBuilder = new StringBuilder();
        int size = userIds.size();
        // A separator goes after every id but the last, so ["a","b","c"] becomes "a,b,c" with no
        // trailing comma.
        for (int i = 0; i < size; i++) {
            userIdsBuilder.append(userIds.get(i));
            if (i != size - 1) {
                userIdsBuilder.append(",");
            }
        }
        requestDistance(userIdsBuilder.toString());
    }

    public MutableLiveData<BaseResponse> getDistanceLiveData() {
        return distanceLiveData;
    }

    /**
     * The string is sent as given, with none of the empty check the list overload makes.
     */
    public void getUsersDistance(String userIds) {
        requestDistance(userIds);
    }

    @Override
    protected void onCreate() {
        distanceLiveData = new MutableLiveData<>();
    }
}
