/*
 * Wraps the rating feature's network calls for the UI. List loading, score setting and greeting
 * publishing go through FavorGradeRepository, and the other calls use HttpApiManger directly. Each
 * direct call builds a parameter map, makes a new MutableLiveData and returns it at once; the
 * callback fills it later. The repository is created in onCreate, so getList, setScore and
 * publishGreet need onCreate to have run first.
 */
package com.yy.leopard.business.msg.favor;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.msg.favor.response.FavorCardListResponse;
import com.yy.leopard.business.msg.favor.response.FavorGradeListResponse;
import com.yy.leopard.business.msg.favor.response.FavorGradeSetScoreResponse;
import com.yy.leopard.business.msg.favor.response.UserInfoBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.util.HashMap;

public class FavorGradeModel extends BaseViewModel {
    private FavorGradeRepository repository;

    @Override
    protected void onCreate() {
        repository = new FavorGradeRepository();
    }

    public LiveData<FavorGradeListResponse> getList(long lastDataTime) {
        return repository.gradeList(lastDataTime);
    }

    /**
     * Asks /user/info about the current user's own id. A null response is dropped and a failure
     * only shows its description as a toast, so an observer may never receive a value.
     */
    public LiveData<UserInfoBean> getUserIconState() {
        final MutableLiveData<UserInfoBean> liveData = new MutableLiveData<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUid());
        HttpApiManger.getInstance().requestWithParams("/user/info", map, new GeneralRequestCallBack<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean response) {
                if (response != null) {
                    liveData.setValue(response);
                }
            }

            @Override
            protected void onFailure(int statusCode, String statusDesc) {
                super.onFailure(statusCode, statusDesc);
                ToolsUtil.showToast(statusDesc);
            }
        });
        return liveData;
    }

    /**
     * Both outcomes close the loading dialog. A failure publishes null, so observers must handle a
     * null response, while a null success response is not published.
     */
    public LiveData<FavorCardListResponse> getFavorList(long lastDataTime, String userId, String isGetData) {
        final MutableLiveData<FavorCardListResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("lastDataTime", lastDataTime);
        map.put("userId", userId);
        map.put("isGetData", isGetData);
        HttpApiManger.getInstance().requestWithParams("/grade/gradeList", map, new GeneralRequestCallBack<FavorCardListResponse>() {
            @Override
            protected void onSuccess(FavorCardListResponse response) {
                LoadingDialogUitl.dismiss();
                if (response != null) {
                    liveData.setValue(response);
                }
            }

            @Override
            protected void onFailure(int statusCode, String statusDesc) {
                super.onFailure(statusCode, statusDesc);
                liveData.setValue(null);
                ToolsUtil.showToast(statusDesc);
                LoadingDialogUitl.dismiss();
            }
        });
        return liveData;
    }

    /**
     * Sends toUserId, choose and accessTimes, plus a constant typex of 1, to /grade/recordGrade.
     * The map's initial capacity of 2 only sets its starting size; it grows to hold all four
     * entries. With no onFailure override here, a failed request leaves the returned LiveData
     * empty.
     */
    public LiveData<FavorGradeSetScoreResponse> setFavorChoose(long userId, int choose,int accessTimes) {
        final MutableLiveData<FavorGradeSetScoreResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("toUserId", userId);
        map.put("choose", choose);
        map.put("accessTimes", accessTimes);
        map.put("typex", 1);
        HttpApiManger.getInstance().requestWithParams("/grade/recordGrade", map, new GeneralRequestCallBack<FavorGradeSetScoreResponse>() {
            @Override
            protected void onSuccess(FavorGradeSetScoreResponse response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Posts the choice to /grade/dealNewUser. As with setFavorChoose, only a successful response
     * fills the returned LiveData.
     */
    public LiveData<FavorGradeSetScoreResponse> setDealNewUser(int choose) {
        final MutableLiveData<FavorGradeSetScoreResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("choose", choose);
        HttpApiManger.getInstance().requestWithParams("/grade/dealNewUser", map, new GeneralRequestCallBack<FavorGradeSetScoreResponse>() {
            @Override
            protected void onSuccess(FavorGradeSetScoreResponse response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * After a 1000 ms delay, parses a fixed JSON list of three users into a FavorGradeListResponse
     * and publishes it, without any network call.
     */
    private MutableLiveData<FavorGradeListResponse> test() {
        final MutableLiveData<FavorGradeListResponse> data = new MutableLiveData<>();
        UIUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                String json = "{\"status\":\"0\",\"userList\":[{\"age\":22,\"constellation\":\"双鱼\",\"nickName\":\"迟到的爆米花\",\"sex\":0,\"source\":\"系统推荐\",\"type\":\"0\",\"userIcon\":\"http://photos.example/resize/photo/400/480/2019/3/12/b1ce9b3c32d44244b1c93ca572093148.jpeg\",\"userId\":2427782680},{\"age\":22,\"constellation\":\"双鱼\",\"nickName\":\"火星上的咖啡\",\"sex\":0,\"source\":\"系统推荐\",\"type\":\"0\",\"userIcon\":\"http://photos.example/resize/photo/400/480/2019/3/12/a5ff81177a9f4bd9a3e2c6d1f84da9d9.jpeg\",\"userId\":2427782700},{\"age\":22,\"constellation\":\"双鱼\",\"nickName\":\"路过的雪糕\",\"sex\":0,\"source\":\"系统推荐\",\"type\":\"0\",\"userIcon\":\"http://photos.example/resize/photo/400/480/2019/3/12/92580b75385941899f9159544b41b0f0.jpeg\",\"userId\":2427782681}]}";
                FavorGradeListResponse favorGradeListResponse = JSON.parseObject(json, FavorGradeListResponse.class);
                data.setValue(favorGradeListResponse);
            }
        }, 1000);
        return data;
    }

    /**
     * Passes the user id, score and reason to the repository, which returns the LiveData for the
     * result.
     */
    public LiveData<FavorGradeSetScoreResponse> setScore(long userId, int score, String reason) {
        return repository.setScore(userId, score, reason);
    }

    public LiveData<BaseResponse> publishGreet(String img, int type, int videoDuration) {
        return repository.publishGreet(img, type, videoDuration);
    }
}
