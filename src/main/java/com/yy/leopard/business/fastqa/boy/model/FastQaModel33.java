package com.yy.leopard.business.fastqa.boy.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.bizutils.SoundPoolHelper;
import com.yy.leopard.business.fastqa.boy.bean.Drama1v1Label;
import com.yy.leopard.business.fastqa.boy.response.Drama1v1LabelResponse;
import com.yy.leopard.business.msg.chat.bean.GetUserGiftResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;

/**
 * The model of the fast Q&A page (FastQaFragment33): the 1v1 drama of FastBlindDateModel plus the
 * page's source, the tags of each step and the page's sound effects.
 */
public class FastQaModel33 extends FastBlindDateModel {

    private int mSource;
    private SoundPoolHelper mSoundPoolHelper;

    @Override
    protected void onCreate() {
        super.onCreate();
        mSoundPoolHelper = new SoundPoolHelper();
    }

    public int getSource() {
        return mSource;
    }

    public void setSource(int source) {
        mSource = source;
    }

    /**
     * Sends the record of the steps with this page's source.
     */
    public LiveData<GetUserGiftResponse> user1v1MessageRecord(String from) {
        return user1v1MessageRecord(from, mSource);
    }

    /**
     * Plays a sound effect loaded under name: loop as in SoundPool (0 once), volume 0 to 1. A name
     * never loaded plays nothing.
     */
    public void startVoice(String name, int loop, float volume) {
        if (mSoundPoolHelper != null) {
            mSoundPoolHelper.play(name, loop, volume);
        }
    }

    /**
     * The tags the boy can pick in a step (1: his traits, 2: what he hopes she is), with the one he
     * picked last time. A failure posts null.
     */
    public LiveData<Drama1v1LabelResponse> getDramaLabel(String targetUserId, int stepType) {
        final MutableLiveData<Drama1v1LabelResponse> data = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetUserId", targetUserId);
        params.put("stepType", stepType);
        HttpApiManger.getInstance().requestWithParams("/drama1v1/get1v1DramaLabel", params, new GeneralRequestCallBack<Drama1v1LabelResponse>() {
            @Override
            protected void onSuccess(Drama1v1LabelResponse response) {
                data.setValue(response);
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                super.onFailure(errorCode, errorMessage);
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * Saves the tag picked in a step. The value is 1 when saved and 0 when not.
     */
    public LiveData<Integer> chooseLabel(String targetUserId, Drama1v1Label label, int stepType) {
        final MutableLiveData<Integer> data = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetUserId", targetUserId);
        params.put("stepType", stepType);
        params.put("labelId", label.getId());
        params.put("label", label.getLabel());
        HttpApiManger.getInstance().requestWithParams("/drama1v1/choose1v1DramaLabel", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                data.setValue(response != null && response.getStatus() == 0 ? 1 : 0);
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                super.onFailure(errorCode, errorMessage);
                data.setValue(0);
            }
        });
        return data;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mSoundPoolHelper != null) {
            mSoundPoolHelper.release();
            mSoundPoolHelper = null;
        }
    }
}
