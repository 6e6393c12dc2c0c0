package com.yy.leopard.business.msg.follow.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.msg.follow.response.FollowResponse;
import com.yy.leopard.business.msg.follow.response.FollowStatusResponse;
import com.yy.leopard.business.square.event.RefreshAttentionStateEvent;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FollowedModel extends BaseViewModel {
    private MutableLiveData<FollowResponse> meFollow;
    private MutableLiveData<Integer> mFollowStatusLivaData;

    public LiveData<FollowResponse> getFollowed() {
        return meFollow;
    }

    @Override
    protected void onCreate() {
        meFollow = new MutableLiveData<>();
        mFollowStatusLivaData = new MutableLiveData<>();
    }

    public void nextFollowed(long lastDataTime) {
        if (lastDataTime != 0 && !hasNext()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("lastDataTime", lastDataTime);
        HttpApiManger.getInstance().requestWithParams("/relationship/meFollow", params, new GeneralRequestCallBack<FollowResponse>() {
            @Override
            protected void onSuccess(FollowResponse response) {
                meFollow.setValue(response);
            }

            @Override
            protected void onFailure(FollowResponse response, int status, String msg) {
                super.onFailure(response, status, msg);
                meFollow.setValue(null);
            }
        });
    }

    public boolean hasNext() {
        if (meFollow.getValue() != null) {
            return meFollow.getValue().getHasNext() == 1;
        }
        return true;
    }

    public LiveData<BaseResponse> follow(final String followUserId, int source) {
        final MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("followUserId", followUserId);
        params.put("source", source);
        HttpApiManger.getInstance().requestWithParams("/relationship/follow", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                liveData.setValue(response);
                if (response.getStatus() == 0) {
                    EventBus.getDefault().post(new RefreshAttentionStateEvent(Long.parseLong(followUserId), RefreshAttentionStateEvent.STATUS_FOLLEW));
                }

            }


        });
        return liveData;
    }

    public LiveData<BaseResponse> unFollow(final long followUserId, int source) {
        final MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>(2);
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

    /**
     * 获取关注状态
     *
     * @param targetUserId
     */
    public void getFollowStatus(String targetUserId) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("targetId", targetUserId);
        HttpApiManger.getInstance().requestWithParams("/relationship/followStatus", params, new GeneralRequestCallBack<FollowStatusResponse>() {

            @Override
            protected void onSuccess(FollowStatusResponse baseResponse) {
                if (baseResponse != null && baseResponse.getStatus() == 0) {
                    mFollowStatusLivaData.setValue(baseResponse.getRelationship());

                }
            }

        });

    }
    public MutableLiveData<Integer> getFollowStatusLivaData() {
        return mFollowStatusLivaData;
    }
}
