/*
 * Loads two paged rating lists, one received and one given, and sends a request asking for a user
 * photo, all through HttpApiManger with lastDataTime as the paging cursor. Each list call
 * publishes into its own LiveData for the screen to observe, while all three requests share
 * mErrorStatData for failures. onCreate must run before any getter or request, since it creates
 * these LiveData objects.
 */
package com.yy.leopard.business.msg.favor;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;

public class FavorGetModel extends BaseViewModel {
    private MutableLiveData<FavorGetBean> mFavorGetData;
    private MutableLiveData<FavorGetBean> mFavorMyData;
    /**
     * Shared failure signal: each failed request posts 0 here, so an observer cannot tell which
     * call failed.
     */
    private MutableLiveData<Integer> mErrorStatData;

    @Override
    protected void onCreate() {
        mFavorGetData = new MutableLiveData<>();
        mFavorMyData = new MutableLiveData<>();
        mErrorStatData = new MutableLiveData<>();
    }

    public MutableLiveData<FavorGetBean> getmFavorGetData() {
        return mFavorGetData;
    }

    public MutableLiveData<FavorGetBean> getmFavorMyData() {
        return mFavorMyData;
    }

    public MutableLiveData<Integer> getErrorStatData() {
        return mErrorStatData;
    }
    /**
     * Sends lastDataTime as the paging cursor and pageSize as the page length to
     * /grade/getReceiveGradeList.
     */
    public void requestFavorGetData(long lastDataTime,final int pageSize){
        HashMap<String, Object> map = new HashMap<>();
        map.put("lastDataTime", lastDataTime);
        map.put("pageSize", pageSize);
        HttpApiManger.getInstance().requestWithParams("/grade/getReceiveGradeList", map, new GeneralRequestCallBack<FavorGetBean>() {
            @Override
            protected void onSuccess(FavorGetBean response) {
                // Only status 0 is published. Any other status shows the server's toast message
                // and leaves the LiveData unchanged.
                if (response.getStatus() == 0) {
                    mFavorGetData.setValue(response);
                } else {
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }
            @Override
            protected void onFailure(int statusCode, String statusDesc) {
                super.onFailure(statusCode, statusDesc);
                mErrorStatData.setValue(0);
            }
        });
    }
    /**
     * Same flow as requestFavorGetData, but against /grade/getMyGradeList and publishing into
     * mFavorMyData.
     */
    public void requestFavorMyData(long lastDataTime,final int pageSize){
        HashMap<String, Object> map = new HashMap<>();
        map.put("lastDataTime", lastDataTime);
        map.put("pageSize", pageSize);
        HttpApiManger.getInstance().requestWithParams("/grade/getMyGradeList", map, new GeneralRequestCallBack<FavorGetBean>() {
            @Override
            protected void onSuccess(FavorGetBean response) {
                if (response.getStatus() == 0) {
                    mFavorMyData.setValue(response);
                } else {
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }

            @Override
            protected void onFailure(int statusCode, String statusDesc) {
                super.onFailure(statusCode, statusDesc);
                mErrorStatData.setValue(0);
            }
        });
    }

    /**
     * Returns a new LiveData for each call, which receives the response whatever its status.
     * Failures go only to mErrorStatData, so in that case the returned LiveData stays empty.
     */
    public LiveData<BaseResponse> requestAskPhotoData(long lastDataTime){
        final MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("lastDataTime", lastDataTime);
        HttpApiManger.getInstance().requestWithParams("/grade/askUserIcon", map, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                liveData.setValue(response);
            }
            @Override
            protected void onFailure(int statusCode, String statusDesc) {
                super.onFailure(statusCode, statusDesc);
                mErrorStatData.setValue(0);
            }
        });
        return liveData;
    }
}
