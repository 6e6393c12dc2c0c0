package com.yy.leopard.business.msg.follow.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.msg.follow.response.FollowResponse;
import com.yy.leopard.business.square.event.RefreshAttentionStateEvent;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FollowMeModel extends BaseViewModel {

    private MutableLiveData<FollowResponse> followMe;

    private FollowResponse followMeResp;// 最新的请求结果

    public LiveData<FollowResponse> getFollowMe() {
        return followMe;
    }

    @Override
    protected void onCreate() {
        followMe = new MutableLiveData<>();
    }

    public void nextFollowMe(long lastDataTime) {
        if (lastDataTime != 0 && !hasNext()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("lastDataTime", lastDataTime);
        HttpApiManger.getInstance().requestWithParams("/relationship/followMe", params, new GeneralRequestCallBack<FollowResponse>() {
            @Override
            protected void onSuccess(FollowResponse response) {
                if (response != null) {
                    response.setCurrentTime(System.currentTimeMillis());
                    followMeResp = response;
                    followMe.setValue(response);
                }

            }
        });
    }

    public boolean hasNext() {
        if (followMeResp != null) {
            return followMeResp.getHasNext() == 1;
        }
        return true;
    }

    public LiveData<BaseResponse> follow(final long followUserId, int source) {
        final MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("followUserId", followUserId);
        params.put("source", source);
        HttpApiManger.getInstance().requestWithParams("/relationship/follow", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                liveData.setValue(response);
                if (response.getStatus() == 0) {
                    EventBus.getDefault().post(new RefreshAttentionStateEvent(followUserId, RefreshAttentionStateEvent.STATUS_FOLLEW));
                }
            }


        });
        return liveData;
    }

    public LiveData<BaseResponse> unFollow(final long followUserId, int source) {
        final MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("followUserId", followUserId);
        params.put("source", source);
        HttpApiManger.getInstance().requestWithParams("/relationship/unFollow", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                liveData.setValue(response);
                if (response.getStatus() == 0) {
                    EventBus.getDefault().post(new RefreshAttentionStateEvent(followUserId, RefreshAttentionStateEvent.STATUS_UNFOLLEW));
                }
            }


        });
        return liveData;
    }
}
