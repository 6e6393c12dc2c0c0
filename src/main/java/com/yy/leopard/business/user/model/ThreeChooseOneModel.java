/*
 * Requests two login activity entries, sends a login activity message and reports an exposure. It
 * publishes each result except the exposure through its own LiveData. Each request posts only on
 * success, with the response as received. None overrides onFailure, so a failure leaves its
 * LiveData unchanged. onCreate must run first, and until then the getters return null.
 */
package com.yy.leopard.business.user.model;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.user.response.RedPacketActivityEntryResponse;
import com.yy.leopard.business.user.response.UserActivityEntryResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;

public class ThreeChooseOneModel extends BaseViewModel {
    private MutableLiveData<RedPacketActivityEntryResponse> redPacketActivityEntryResponseData;
    private MutableLiveData<UserActivityEntryResponse> userActivityEntryResponseData;
    private MutableLiveData<BaseResponse> sendLoginActivityMsgData;

    public MutableLiveData<RedPacketActivityEntryResponse> getRedPacketActivityEntryResponseData() {
        return redPacketActivityEntryResponseData;
    }

    public MutableLiveData<UserActivityEntryResponse> getUserActivityEntryResponseData() {
        return userActivityEntryResponseData;
    }

    public MutableLiveData<BaseResponse> getSendLoginActivityMsgData() {
        return sendLoginActivityMsgData;
    }

    @Override
    protected void onCreate() {
        // MediatorLiveData is used here as a plain MutableLiveData: no sources are added, so
        // values come only from setValue in the callbacks.
        redPacketActivityEntryResponseData = new MediatorLiveData<>();
        userActivityEntryResponseData = new MediatorLiveData<>();
        sendLoginActivityMsgData = new MediatorLiveData<>();
    }

    public void userActivityEntry() {
        // The empty map means the request carries no parameters of its own.
        HashMap<String, Object> params = new HashMap<>();

        HttpApiManger.getInstance().requestWithParams("/login/userActivityEntry", params, new GeneralRequestCallBack<UserActivityEntryResponse>() {
            @Override
            protected void onSuccess(UserActivityEntryResponse userActivityEntryResponse) {
                userActivityEntryResponseData.setValue(userActivityEntryResponse);
            }
        });
    }

    /**
     * The ip string from the caller is sent unchecked under the ip key.
     */
    public void redPacketActivityEntry(String ip) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ip", ip);
        HttpApiManger.getInstance().requestWithParams("/login/redPacketActivityEntry", params, new GeneralRequestCallBack<RedPacketActivityEntryResponse>() {
            @Override
            protected void onSuccess(RedPacketActivityEntryResponse response) {
                redPacketActivityEntryResponseData.setValue(response);
            }
        });
    }

    /**
     * The result arrives on getSendLoginActivityMsgData with its status unchecked, so observers
     * must read the status themselves; content is not checked for emptiness.
     */
    public void sendLoginActivityMsg(long toUserId, String content, String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("toUserId", toUserId);
        params.put("content", content);
        params.put("type", type);

        HttpApiManger.getInstance().requestWithParams("/login/sendLoginActivityMsg", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                sendLoginActivityMsgData.setValue(response);
            }
        });
    }

    /**
     * Reports an exposure with no parameters; the response is discarded, so no LiveData exists for
     * it.
     */
    public void exposureActivityEntry() {
        HashMap<String, Object> params = new HashMap<>();

        HttpApiManger.getInstance().requestWithParams("/login/exposureActivityEntry", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
            }
        });

    }
}
