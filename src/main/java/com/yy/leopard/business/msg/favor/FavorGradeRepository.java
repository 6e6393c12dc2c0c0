package com.yy.leopard.business.msg.favor;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.business.msg.favor.response.FavorGradeListResponse;
import com.yy.leopard.business.msg.favor.response.FavorGradeSetScoreResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;

/**
 * Requests of the heartbeat grading: the cards to grade, a grade given to a card, and the
 * greeting text. Each call answers with a new LiveData that gets the response, or null when the
 * request fails.
 */
public class FavorGradeRepository {

    /**
     * Cards to grade, newer than lastDataTime (0 for the first page).
     */
    public LiveData<FavorGradeListResponse> gradeList(long lastDataTime) {
        final MutableLiveData<FavorGradeListResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("lastDataTime", lastDataTime);
        HttpApiManger.getInstance().requestWithParams("/grade/gradeList", params, new GeneralRequestCallBack<FavorGradeListResponse>() {
            @Override
            protected void onSuccess(FavorGradeListResponse response) {
                liveData.setValue(response);
            }

            @Override
            protected void onFailure(int statusCode, String statusDesc) {
                super.onFailure(statusCode, statusDesc);
                liveData.setValue(null);
            }
        });
        return liveData;
    }

    /**
     * Gives a user score stars; reason is the dynamic the card showed (may be empty).
     */
    public LiveData<FavorGradeSetScoreResponse> setScore(long userId, int score, String reason) {
        final MutableLiveData<FavorGradeSetScoreResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("toUserId", userId);
        params.put("score", score);
        params.put("dynamicId", reason == null ? "" : reason);
        HttpApiManger.getInstance().requestWithParams("/grade/setScore", params, new GeneralRequestCallBack<FavorGradeSetScoreResponse>() {
            @Override
            protected void onSuccess(FavorGradeSetScoreResponse response) {
                liveData.setValue(response);
            }

            @Override
            protected void onFailure(int statusCode, String statusDesc) {
                super.onFailure(statusCode, statusDesc);
                liveData.setValue(null);
            }
        });
        return liveData;
    }

    /**
     * Publishes the greeting sent to graded users: a text (type 0) or a picture / video url with
     * the video's length.
     */
    public LiveData<BaseResponse> publishGreet(String img, int type, int videoDuration) {
        final MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("content", img);
        params.put("type", type);
        params.put("videoDuration", videoDuration);
        HttpApiManger.getInstance().requestWithParams("/grade/publishGreet", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                liveData.setValue(response);
            }

            @Override
            protected void onFailure(int statusCode, String statusDesc) {
                super.onFailure(statusCode, statusDesc);
                liveData.setValue(null);
            }
        });
        return liveData;
    }
}
