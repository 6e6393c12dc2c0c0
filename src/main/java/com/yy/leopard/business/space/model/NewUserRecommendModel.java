/*
 * ViewModel for the new-user recommendation screen. It fetches recommended users from
 * /cose/getRecommendUser and sends gifts to chosen users through /gift/indexRecommendSendGift,
 * each result on its own LiveData. Both requests write 0 into the same error LiveData on failure,
 * so an observer of that LiveData cannot tell which request failed.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.bean.NewUserRecommendBean;
import com.yy.leopard.business.space.bean.NewUserRecommendSendBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

/**
 * 新用户推荐ViewModel
 */
public class NewUserRecommendModel extends BaseViewModel {
    private MutableLiveData<NewUserRecommendBean> mNewUserRecommendData;
    private MutableLiveData<NewUserRecommendSendBean> mNewUserRecommendSendData;
    /**
     * Shared by both requests, and only ever receives 0.
     */
    private MutableLiveData<Integer> mErrorStatData;//网络失败状态

    @Override
    protected void onCreate() {
        mNewUserRecommendData = new MutableLiveData<>();
        mNewUserRecommendSendData = new MutableLiveData<>();
        mErrorStatData = new MutableLiveData<>();
    }

    public MutableLiveData<NewUserRecommendBean> getNewUserRecommendData() {
        return mNewUserRecommendData;
    }

    public MutableLiveData<NewUserRecommendSendBean> getNewUserRecommendSendData() {
        return mNewUserRecommendSendData;
    }

    public MutableLiveData<Integer> getErrorStatData() {
        return mErrorStatData;
    }


    public void requestNewUserRecommendData() {
        HttpApiManger.getInstance().request("/cose/getRecommendUser", new GeneralRequestCallBack<NewUserRecommendBean>() {
            @Override
            protected void onSuccess(NewUserRecommendBean newUserRecommendBean) {
                // The list is published only when status is 0 and the list has at least one user.
                // An empty list or a non-zero status updates neither the data nor the error
                // LiveData, so observers just see nothing.
                if (newUserRecommendBean.getStatus() == 0 && newUserRecommendBean.getSimpleUserInfoViewList().size() > 0) {
                    mNewUserRecommendData.setValue(newUserRecommendBean);
                }
            }

            @Override
            protected void onFailure(int reqCode, String failMsg) {
                super.onFailure(reqCode, failMsg);
                mErrorStatData.setValue(0);
            }
        });
    }

    /**
     * userIds is sent as one string, exactly as given, so the caller decides its format.
     */
    public void requestNewUserRecommendSendData(String userIds) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userIds", userIds);
        HttpApiManger.getInstance().requestWithParams("/gift/indexRecommendSendGift", params, new GeneralRequestCallBack<NewUserRecommendSendBean>() {
            @Override
            protected void onSuccess(NewUserRecommendSendBean bean) {
                if (bean.getStatus() == 0) {
                    mNewUserRecommendSendData.setValue(bean);
                } else {
                    // A non-zero status shows the server's toastMsg and leaves both LiveData
                    // unchanged.
                    ToolsUtil.showToast(bean.getToastMsg());
                }
            }

            @Override
            protected void onFailure(int reqCode, String failMsg) {
                super.onFailure(reqCode, failMsg);
                mErrorStatData.setValue(0);
            }
        });
    }
}
