/*
 * Backs the screen that shows another user's space. A repository loads that user's header, and the
 * model issues one-off requests for user info, bubbles, button states, favor choices and bingo
 * checks. onCreate must run before any other method, because it builds the repository and every
 * LiveData field. The repository's header is copied into headerResponseMutableLiveData, which
 * isUnFollowed then reads. Some methods return a fresh LiveData for each call, while cutZone and
 * othersZoneBtnStatusResponse publish to shared fields that callers read through getters. Results
 * are delivered with setValue, which LiveData accepts only on the main thread.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.msg.favor.response.BingoResponse;
import com.yy.leopard.business.msg.favor.response.FavorGradeSetScoreResponse;
import com.yy.leopard.business.msg.favor.response.UserInfoBean;
import com.yy.leopard.business.space.repository.OtherSpaceRepository;
import com.yy.leopard.business.space.response.GetBubbleResponse;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.business.space.response.OthersZoneBtnStatusResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class OtherSpaceModel extends BaseViewModel {

    private OtherSpaceRepository otherSpaceRepository;
    /**
     * Mirrors the repository's header for the viewed user. It is filled only through the observer
     * registered in onCreate.
     */
    private MutableLiveData<MySpaceHeaderResponse> headerResponseMutableLiveData;
    /**
     * Receives cutZone results, both real ones and ones built from a failure, kept apart from the
     * current header.
     */
    private MutableLiveData<MySpaceHeaderResponse> nextHeaderResponseMutableLiveData;
    private MutableLiveData<OthersZoneBtnStatusResponse> othersZoneBtnStatusData;

    public MutableLiveData<OthersZoneBtnStatusResponse> getOthersZoneBtnStatusData() {
        return othersZoneBtnStatusData;
    }

    @Override
    protected void onCreate() {
        otherSpaceRepository = new OtherSpaceRepository();
        headerResponseMutableLiveData = new MutableLiveData<>();
        nextHeaderResponseMutableLiveData = new MutableLiveData<>();
        // Created as a MediatorLiveData but typed as MutableLiveData. Only setValue is used on it
        // here.
        othersZoneBtnStatusData = new MediatorLiveData<>();
        // Observes with this model as the lifecycle owner, so the copying stops once the owner is
        // destroyed. A null header from the repository is forwarded as null.
        otherSpaceRepository.getHeaderResponseMutableLiveData().observe(this, new Observer<MySpaceHeaderResponse>() {
            @Override
            public void onChanged(@Nullable MySpaceHeaderResponse mySpaceHeaderResponse) {
                headerResponseMutableLiveData.setValue(mySpaceHeaderResponse);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        OtherSpaceRepository.getInstance().clear();
    }


    /**
     * Only starts the repository's load. The result arrives later through
     * headerResponseMutableLiveData, not as a return value.
     */
    public void othersZone(long otherUserId, int source) {
        otherSpaceRepository.othersZone(otherUserId, source);
    }

    public LiveData<UserInfoBean> getUserInfo(long userId) {
        // A new holder is made for each call, so lookups for different users don't overwrite one
        // another. It stays empty if the request fails or the body is null.
        MutableLiveData<UserInfoBean> liveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        HttpApiManger.getInstance().requestWithParams("/user/info", params,
                new GeneralRequestCallBack<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean response) {
                        if (response != null) {
                            liveData.setValue(response);
                        }

                    }

                    @Override
                    protected void onFailure(int status, String message) {
                        super.onFailure(status, message);
                        // On failure the server message is shown as a toast and the returned
                        // LiveData gets no value.
                        ToolsUtil.showToast(message);
                    }
                });
        return liveData;
    }

    public void cutZone(int source) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", source);
        HttpApiManger.getInstance().requestWithParams("/zone/cutZone", params,
                new GeneralRequestCallBack<MySpaceHeaderResponse>() {
                    @Override
                    protected void onSuccess(MySpaceHeaderResponse response) {
                        nextHeaderResponseMutableLiveData.setValue(response);
                    }

                    @Override
                    protected void onFailure(int status, String message) {
                        // A failure is turned into a response that carries the status and message,
                        // so observers of the next header handle both outcomes through one value.
                        // Its other fields keep their defaults.
                        MySpaceHeaderResponse response = new MySpaceHeaderResponse();
                        response.setStatus(status);
                        response.setToastMsg(message);
                        nextHeaderResponseMutableLiveData.setValue(response);
                    }
                });

    }

    public boolean isUnFollowed() {
        // Returns false while no header has arrived. Otherwise it returns true only for
        // relationship codes 0 and 3; for example, 3 gives true and 1 gives false.
        if (getHeaderResponseMutableLiveData().getValue() == null) {
            return false;
        }
        return getHeaderResponseMutableLiveData().getValue().getRelationship() == 0 ||
                getHeaderResponseMutableLiveData().getValue().getRelationship() == 3;
    }

    public MutableLiveData<MySpaceHeaderResponse> getHeaderResponseMutableLiveData() {
        return headerResponseMutableLiveData;
    }

    public MutableLiveData<MySpaceHeaderResponse> getNextHeaderResponseMutableLiveData() {
        return nextHeaderResponseMutableLiveData;
    }

    public MutableLiveData<GetBubbleResponse> getBubble(long targetUserId) {
        MutableLiveData<GetBubbleResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("targetUserId", targetUserId);
        HttpApiManger.getInstance().requestWithParams("/zone/getBubble", params,
                new GeneralRequestCallBack<GetBubbleResponse>() {
                    @Override
                    protected void onSuccess(GetBubbleResponse response) {
                        // Only a status-0 response with non-empty bubble text is published.
                        // Anything else, including a failure, leaves the holder unset, so its
                        // observers never fire.
                        if (response != null && response.getStatus() == 0 && !TextUtils.isEmpty(response.getBubble())) {
                            liveData.setValue(response);
                        }
                    }

                    @Override
                    protected void onFailure(int status, String message) {
                    }
                });
        return liveData;
    }

    public void othersZoneBtnStatusResponse(long otherUserId) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("otherUserId", otherUserId);
        HttpApiManger.getInstance().requestWithParams("/zone/otherZoneBtn", params,
                new GeneralRequestCallBack<OthersZoneBtnStatusResponse>() {
                    @Override
                    protected void onSuccess(OthersZoneBtnStatusResponse response) {
                        // A successful call with a non-zero status is dropped. A transport
                        // failure, by contrast, is published as a built response with that status
                        // and message.
                        if (response != null && response.getStatus() == 0) {
                            othersZoneBtnStatusData.setValue(response);
                        }
                    }

                    @Override
                    protected void onFailure(int status, String message) {
                        OthersZoneBtnStatusResponse response = new OthersZoneBtnStatusResponse();
                        response.setToastMsg(message);
                        response.setStatus(status);
                        othersZoneBtnStatusData.setValue(response);
                    }
                });
    }

    public LiveData<FavorGradeSetScoreResponse> setFavorChoose(long toUserId) {
        MutableLiveData<FavorGradeSetScoreResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("toUserId", toUserId);
        // The request always sends choose=1, accessTimes=0 and typex=2 along with the target user.
        params.put("choose", 1);
        params.put("accessTimes", 0);
        params.put("typex", 2);
        HttpApiManger.getInstance().requestWithParams("/grade/recordGrade", params,
                new GeneralRequestCallBack<FavorGradeSetScoreResponse>() {
                    // There is no onFailure override, so failures go to the base callback and the
                    // returned LiveData is never set. A null success body is set as null.
                    @Override
                    protected void onSuccess(FavorGradeSetScoreResponse response) {
                        liveData.setValue(response);
                    }
                });
        return liveData;
    }

    public LiveData<BingoResponse> bingo(String toUserId) {
        MutableLiveData<BingoResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("toUserId", toUserId);
        HttpApiManger.getInstance().requestWithParams("/dialog/bingo", params, new GeneralRequestCallBack<BingoResponse>() {
            @Override
            protected void onSuccess(BingoResponse response) {
                // Publishes the response only when status is 0 and isShow is 1. Every other
                // outcome, including a failure, sets null, so each call gives its observer exactly
                // one value.
                if (response != null && response.getStatus() == 0 && response.getIsShow() == 1) {
                    liveData.setValue(response);
                } else {
                    liveData.setValue(null);
                }
            }

            @Override
            protected void onFailure(int status, String message) {
                liveData.setValue(null);
            }
        });
        return liveData;
    }
}
