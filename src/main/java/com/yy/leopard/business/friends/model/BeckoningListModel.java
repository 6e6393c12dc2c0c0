/*
 * A view model for the heart ("beckoning") screen that sends four server requests and hands each
 * result to the screen through LiveData. `hasHeart`, `heartUserList`, `heartFaq` and `getPopup`
 * post into fields that `onCreate` creates, so observers of the getters see each new response.
 * `heartRateList` instead returns a new LiveData on every call. A request whose response is null,
 * or whose call fails, leaves the observed value as it was.
 */
package com.yy.leopard.business.friends.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.friends.response.GetPopupResponse;
import com.yy.leopard.business.friends.response.HasHeartResponse;
import com.yy.leopard.business.friends.response.HeartFaqResponse;
import com.yy.leopard.business.friends.response.HeartRateListResponse;
import com.yy.leopard.business.friends.response.HeartUserListResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class BeckoningListModel extends BaseViewModel {
    /**
     * Assigned in `onCreate`, so this and the other three getters return null until that has run;
     * the screen should observe them only after the model is created.
     */
    private MutableLiveData<HasHeartResponse> hasHeartData;

    private MutableLiveData<HeartFaqResponse> heartFaqData;

    private MutableLiveData<HeartUserListResponse> heartUserListData;

    private MutableLiveData<GetPopupResponse> getPopupData;

    public MutableLiveData<GetPopupResponse> getGetPopupData() {
        return getPopupData;
    }

    public MutableLiveData<HasHeartResponse> getHasHeartData() {
        return hasHeartData;
    }

    public MutableLiveData<HeartFaqResponse> getHeartFaqData() {
        return heartFaqData;
    }

    public MutableLiveData<HeartUserListResponse> getHeartUserListData() {
        return heartUserListData;
    }

    @Override
    protected void onCreate() {
        // `MediatorLiveData` is a `MutableLiveData` subclass, so these objects fit the
        // `MutableLiveData` field types.
        hasHeartData = new MediatorLiveData<>();
        heartFaqData = new MediatorLiveData<>();
        heartUserListData = new MediatorLiveData<>();
        getPopupData = new MediatorLiveData<>();
    }

    /**
     * 是否有心动
     */
    public void hasHeart() {
        HashMap<String, Object> param = new HashMap<>();
        // The parameter map is empty, but it is still passed because `requestCommonConfig` takes
        // one; the status code is not checked, so any non-null response reaches observers.
        HttpApiManger.getInstance().requestCommonConfig("/heart/hasHeart", param, new GeneralRequestCallBack<HasHeartResponse>() {
            @Override
            protected void onSuccess(HasHeartResponse data) {
                if (data != null) {
                    hasHeartData.setValue(data);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * 请求心动用户列表
     */
    public void heartUserList(long lastTime) {
        HashMap<String, Object> param = new HashMap<>();
        // `lastTime` is the paging cursor sent to the server; the caller chooses it, for example
        // the time of the last item it already shows.
        param.put("lastTime", lastTime);
        HttpApiManger.getInstance().requestCommonConfig("/heart/heartUserList", param, new GeneralRequestCallBack<HeartUserListResponse>() {
            @Override
            protected void onSuccess(HeartUserListResponse data) {
                if (data != null) {
                    // Each page replaces the previous value, so an observer gets one page at a
                    // time and must append pages itself if it keeps a list.
                    heartUserListData.setValue(data);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * 心动帮助
     */
    public void heartFaq() {
        HashMap<String, Object> param = new HashMap<>();
        // Like `hasHeart`, this posts any non-null response, whatever its status.
        HttpApiManger.getInstance().requestCommonConfig("/heart/heartFaq", param, new GeneralRequestCallBack<HeartFaqResponse>() {
            @Override
            protected void onSuccess(HeartFaqResponse data) {
                if (data != null) {
                    heartFaqData.setValue(data);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * 查询心动记录
     */
    public LiveData<HeartRateListResponse> heartRateList() {
        // A new LiveData is made on each call and returned, so callers must observe the returned
        // object; observing an earlier one will not see later results.
        MutableLiveData<HeartRateListResponse> liveData = new MutableLiveData<>();
        HttpApiManger.getInstance().request("/heart/heartRateList", new GeneralRequestCallBack<HeartRateListResponse>() {
            @Override
            protected void onSuccess(HeartRateListResponse data) {
                if (data != null) {
                    // Only status 0 is posted. For any other status, or a null response, the
                    // returned LiveData never gets a value, and no failure callback is overridden
                    // here.
                    if (data.getStatus() == 0) {
                        liveData.setValue(data);
                    }
                }
            }
        });
        return liveData;
    }

    /**
     * 获取心动弹窗信息
     */
    public void getPopup() {
        HashMap<String, Object> param = new HashMap<>();
        HttpApiManger.getInstance().requestCommonConfig("/heart/getPopup", param, new GeneralRequestCallBack<GetPopupResponse>() {
            @Override
            protected void onSuccess(GetPopupResponse data) {
                if (data != null) {
                    // A non-zero status shows the server's `toastMsg` to the user and leaves
                    // `getPopupData` unchanged, so observers only ever receive successful popup
                    // data.
                    if (data.getStatus() == 0) {
                        getPopupData.setValue(data);
                    } else {
                        ToolsUtil.showToast(data.getToastMsg());
                    }
                }
            }

            @Override
            protected void onFailure(int code, String msg) {

            }
        });
    }
}
