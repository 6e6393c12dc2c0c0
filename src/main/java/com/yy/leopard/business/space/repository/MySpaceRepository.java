/*
 * Fetches the header of a user's zone and that user's dynamic list into two LiveData fields. It
 * also sends a wish-friend setting, whose result comes back in a LiveData made for each call.
 * Instances are created directly rather than through a shared getInstance, so each instance owns
 * its own streams, and setters can replace the two fields.
 */
package com.yy.leopard.business.space.repository;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.response.DynamicListResponse;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;

public class MySpaceRepository {
    private MutableLiveData<DynamicListResponse> itemResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<MySpaceHeaderResponse> headerResponseMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<DynamicListResponse> getItemResponseMutableLiveData() {
        return itemResponseMutableLiveData;
    }

    /**
     * The callbacks read the field when the response arrives, not when the request starts. A
     * LiveData swapped in while a request is pending therefore receives that response.
     */
    public void setItemResponseMutableLiveData(MutableLiveData<DynamicListResponse> itemResponseMutableLiveData) {
        this.itemResponseMutableLiveData = itemResponseMutableLiveData;
    }

    public MutableLiveData<MySpaceHeaderResponse> getHeaderResponseMutableLiveData() {
        return headerResponseMutableLiveData;
    }

    public void setHeaderResponseMutableLiveData(MutableLiveData<MySpaceHeaderResponse> headerResponseMutableLiveData) {
        this.headerResponseMutableLiveData = headerResponseMutableLiveData;
    }


    /**
     * 我的空间
     */
    public void myZone(long otherUserId, int source) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("otherUserId", otherUserId);
        paramsMap.put("source", source);
        HttpApiManger.getInstance().requestCommonConfig("/zone/myZone",
                paramsMap,
                new GeneralRequestCallBack<MySpaceHeaderResponse>() {
                    @Override
                    protected void onSuccess(MySpaceHeaderResponse myZoneResponse) {
                        // The response is posted with no status check. A failure posts nothing
                        // here, so the field keeps its previous value.
                        headerResponseMutableLiveData.setValue(myZoneResponse);
                    }
                });

    }

    /**
     * 动态列表
     */
    public void findDynamicList(long otherUserId, long lastTime) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The user id is sent under the key userId, and lastTime is passed through unchanged.
        // Unlike the tab-me repository, this method sets no clear flag on the response.
        paramsMap.put("userId", otherUserId);
        paramsMap.put("lastTime", lastTime);
        HttpApiManger.getInstance().requestCommonConfig("/dynamic/getDynamicList",
                paramsMap,
                new GeneralRequestCallBack<DynamicListResponse>() {
                    @Override
                    protected void onSuccess(DynamicListResponse baseResponse) {
                        itemResponseMutableLiveData.setValue(baseResponse);
                    }

                });

    }
    /**
     * 交友意愿
     */
    public MutableLiveData<BaseResponse> updateWishFriend(String wish_friend) {
        // A new LiveData is returned on each call. It gets the response only for status 0. A bad
        // status, a null body and a transport failure each post null after a toast, so observers
        // must treat null as failure.
        MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> stringObjectHashMap = new HashMap<>(1);
        stringObjectHashMap.put("wishFriend", wish_friend);
        HttpApiManger.getInstance().requestCommonConfig("/setting/updateWishFriend", stringObjectHashMap, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                if (baseResponse != null) {
                    if (baseResponse.getStatus() == 0) {
                        liveData.setValue(baseResponse);
                    } else {
                        ToolsUtil.showToast(baseResponse.getToastMsg());
                        liveData.setValue(null);
                    }
                } else {
                    ToolsUtil.showToast("设置交友意愿失败");
                    liveData.setValue(null);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                liveData.setValue(null);
                ToolsUtil.showToast("设置交友意愿失败");
            }
        });
        return liveData;
    }
}
