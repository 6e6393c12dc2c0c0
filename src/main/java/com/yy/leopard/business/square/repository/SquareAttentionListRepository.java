/*
 * Sends attention-feed, like and vote requests through HttpApiManger and publishes each reply on a
 * LiveData field that observers read through the getters. The repository is a lazily created
 * singleton held in an AtomicReference. clear drops that reference, so the next getInstance builds
 * a fresh instance with new, empty LiveData, and observers of the old fields get no further
 * updates. The three-argument vote also posts a VoteEvent on the default EventBus when the server
 * counted votes.
 */
package com.yy.leopard.business.square.repository;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.business.square.bean.VoteResponse;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.business.square.response.SquareAttendListResponse;
import com.yy.leopard.event.VoteEvent;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

public class SquareAttentionListRepository {
    private static AtomicReference<SquareAttentionListRepository> INSTANCE_REFERENCE = new AtomicReference<>();
    private MutableLiveData<SquareAttendListResponse> listFirstResponseLiveData = new MutableLiveData<>();
    private MediatorLiveData<VoteResponse> mVotesData = new MediatorLiveData<>();
    private MutableLiveData<CommonResponse> commonResponseLiveData=new MutableLiveData<>();
    /**
     * Returns the same object as getVotesData, and both vote requests publish into it.
     */
    public MediatorLiveData<VoteResponse> getmVotesData() {
        return mVotesData;
    }

    public MutableLiveData<SquareAttendListResponse> getListFirstResponseLiveData() {
        return listFirstResponseLiveData;
    }


    public MutableLiveData<CommonResponse> getCommonResponseLiveData() {
        return commonResponseLiveData;
    }

    private SquareAttentionListRepository() {
    }

    /**
     * Lock-free lazy creation: if another thread installs an instance between the get and the
     * compareAndSet, the CAS fails and the locally built instance is discarded. The next pass then
     * returns the winner, so every caller ends up with the one stored instance.
     */
    public static SquareAttentionListRepository getInstance() {
        for (; ; ) {
            SquareAttentionListRepository current = INSTANCE_REFERENCE.get();
            if (current != null) {
                return current;
            }
            current = new SquareAttentionListRepository();
            if (INSTANCE_REFERENCE.compareAndSet(null, current)) {
                return current;
            }
        }
    }
    /**
     * time must be a decimal number string, because Long.parseLong throws NumberFormatException,
     * also for null, before any request is sent. For example, "1700" is sent as lastDataTime
     * 1700L.
     */
    public void getSquarAttentionList(String time) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("lastDataTime", Long.parseLong(time));
        HttpApiManger.getInstance().requestWithParams("/square/follow", params, new GeneralRequestCallBack<SquareAttendListResponse>() {
            @Override
            public void onSuccess(SquareAttendListResponse response) {
                // setValue is a main-thread-only LiveData call, so these callbacks rely on being
                // delivered on the main thread.
                listFirstResponseLiveData.setValue(response);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                // Failure publishes null, so observers of listFirstResponseLiveData must treat
                // null as a failed load.
                listFirstResponseLiveData.setValue(null);
            }
        });

    }

    /**
     *点赞
     */
    public void goVotes(int sourceFrom, String dynamicId) {
        // This form sends its first argument under the count key, sends no sourceFrom key, has no
        // failure handling, and never posts a VoteEvent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        params.put("count", sourceFrom);
        HttpApiManger.getInstance().requestWithParams("/dynamic/vote", params, new GeneralRequestCallBack<VoteResponse>() {
            @Override
            protected void onSuccess(VoteResponse response) {
                mVotesData.setValue(response);
            }
        });
    }
    /**
     *点赞
     */
    public MediatorLiveData<VoteResponse> getVotesData() {
        return mVotesData;
    }

    /**
     * 点赞
     */
    public void goVotes(int count, String dynamicId, int sourceFrom) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        params.put("count", count);
        params.put("sourceFrom", sourceFrom);

        HttpApiManger.getInstance().requestWithParams("/dynamic/vote", params, new GeneralRequestCallBack<VoteResponse>() {
            @Override
            protected void onSuccess(VoteResponse response) {
                mVotesData.setValue(response);
                // The event goes out only when countVote is positive. A countVote of 3 posts
                // VoteEvent(dynamicId, 3), while 0 still publishes the response but posts nothing.
                if (response.getCountVote() > 0) {
                    EventBus.getDefault().post(new VoteEvent(dynamicId, response.getCountVote()));
                }
            }
        });


    }


    /**
     * 普通动态点赞
     *
     * @param sourceFrom 动态的来源
     */
    public void normalDynamicPraise(String dynamicId, int sourceFrom) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        params.put("sourceFrom", sourceFrom);
        HttpApiManger.getInstance().requestWithParams("/dynamic/like", params, new GeneralRequestCallBack<CommonResponse>() {
            @Override
            protected void onSuccess(CommonResponse response) {
                // onFailure is not overridden, so a failed like leaves commonResponseLiveData
                // holding its previous value.
                commonResponseLiveData.setValue(response);
            }
        });

    }

    public void clear() {
        // Only the static reference is reset. Holders of the current object can keep using it, but
        // later getInstance calls return a new instance.
        INSTANCE_REFERENCE.set(null);
    }
}
