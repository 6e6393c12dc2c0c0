/*
 * Wraps four independent HttpApiManger requests: the timebonus reward and state endpoints, the
 * followRed endpoint and banners. Each request writes one LiveData stream created in onCreate. The
 * reward, state and followRed requests publish a response only when its status is 0 and otherwise
 * show the server's toast text. On failure none of those three publishes anything, so observers
 * see no change. The banner request is looser: it publishes any non-null response whatever its
 * status, and publishes null on failure.
 */
package com.yy.leopard.business.square.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.show.response.BannerListResponse;
import com.yy.leopard.business.space.bean.FocusRedBean;
import com.yy.leopard.business.space.bean.TimeGiftBean;
import com.yy.leopard.business.space.bean.TimeGiftSyncBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class TimeGiftModel extends BaseViewModel {
    private MutableLiveData<TimeGiftBean> mGetRewardData;
    private MutableLiveData<TimeGiftSyncBean> mSynchStateData;
    private MutableLiveData<FocusRedBean> mFocusRedBeanData;
    private MutableLiveData<BannerListResponse> mBannerListResponseMutableLiveData;
    public MutableLiveData<BannerListResponse> getBannerListResponseMutableLiveData() {
        return mBannerListResponseMutableLiveData;
    }

    @Override
    protected void onCreate() {
        // Streams exist only after onCreate; a getter called earlier returns null.
        mGetRewardData = new MutableLiveData<>();
        mSynchStateData = new MutableLiveData<>();
        mFocusRedBeanData = new MutableLiveData<>();
        mBannerListResponseMutableLiveData=new MutableLiveData<>();
    }

    public MutableLiveData<TimeGiftBean> getmGetRewardData() {
        return mGetRewardData;
    }

    public MutableLiveData<TimeGiftSyncBean> getmSynchStateData() {
        return mSynchStateData;
    }

    public MutableLiveData<FocusRedBean> getFocusRedBeanData() {
        return mFocusRedBeanData;
    }

    /**
     * Only status 0 reaches mGetRewardData. Any other status shows the server's toast text, and a
     * failure runs only the base callback's handling.
     */
    public void requestGetRewardData() {
        HttpApiManger.getInstance().request("/timebonus/getReward", new GeneralRequestCallBack<TimeGiftBean>() {
            @Override
            protected void onSuccess(TimeGiftBean bean) {
                if (bean.getStatus() == 0) {
                    mGetRewardData.setValue(bean);
                } else {
                    ToolsUtil.showToast(bean.getToastMsg());
                }
            }

            @Override
            protected void onFailure(int mErrCode, String mErrMsg) {
                super.onFailure(mErrCode, mErrMsg);
            }
        });
    }

    /**
     * Same pattern as requestGetRewardData, writing mSynchStateData.
     */
    public void requestSynchStateData() {
        HttpApiManger.getInstance().request("/timebonus/synchState", new GeneralRequestCallBack<TimeGiftSyncBean>() {
            @Override
            protected void onSuccess(TimeGiftSyncBean bean) {
                if (bean.getStatus() == 0) {
                    mSynchStateData.setValue(bean);
                } else {
                    ToolsUtil.showToast(bean.getToastMsg());
                }
            }

            @Override
            protected void onFailure(int mErrCode, String mErrMsg) {
                super.onFailure(mErrCode, mErrMsg);
            }
        });
    }

    public void requestFocusRedData() {
        // Reads the per-user stored FIRST_FOCUS_TIME value and sends it unchanged as time.
        long time = ShareUtil.getUserLong("FIRST_FOCUS_TIME");
        HashMap<String, Object> map = new HashMap<>();
        map.put("time",time);
        HttpApiManger.getInstance().requestWithParams("/square/followRed",map, new GeneralRequestCallBack<FocusRedBean>() {
            @Override
            protected void onSuccess(FocusRedBean bean) {
                if (bean.getStatus() == 0) {
                    mFocusRedBeanData.setValue(bean);
                } else {
                    ToolsUtil.showToast(bean.getToastMsg());
                }
            }

            @Override
            protected void onFailure(int mErrCode, String mErrMsg) {
                super.onFailure(mErrCode, mErrMsg);
            }
        });


    }

    /**
     * 请求Banner数据
     */
    public void requestBanner(){
        // Unlike the other requests here, the status is not checked. Any non-null response is
        // published, a null success body publishes nothing, and a failure publishes null.
        HttpApiManger.getInstance().request("/lucky/getBanner", new GeneralRequestCallBack<BannerListResponse>() {
            @Override
            protected void onSuccess(BannerListResponse response) {
                if(response!=null){
                    mBannerListResponseMutableLiveData.setValue(response);
                }
            }
            @Override
            protected void onFailure(int mErrCode, String mErrMsg) {
                mBannerListResponseMutableLiveData.setValue(null);
            }
        });
    }
}
