/*
 * ViewModel for the user's certification list. requestCertificationListData fetches
 * /setting/userAuthList. On success it publishes the result through the list LiveData, and on
 * failure it publishes 0 through a separate error LiveData. Both LiveData are made in onCreate, so
 * the getters return null until then.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.space.bean.MyCertificationListBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

public class CertificationModel extends BaseViewModel {
    private MutableLiveData<MyCertificationListBean> mCertificationListData;//我的认证列表数据
    private MutableLiveData<Integer> mErrorStatData;//网络失败状态
    @Override
    protected void onCreate() {
        mCertificationListData = new MutableLiveData<>();
        mErrorStatData = new MutableLiveData<>();
    }

    /**
     * Despite its name, this returns the certification list LiveData.
     */
    public MutableLiveData<MyCertificationListBean> getTaskListData() {
        return mCertificationListData;
    }
    public MutableLiveData<Integer> getErrorStatData() {
        return mErrorStatData;
    }

    /**
     * 获取我的认证列表数据
     */
    public void requestCertificationListData() {
        HttpApiManger.getInstance().request("/setting/userAuthList", new GeneralRequestCallBack<MyCertificationListBean>() {
            @Override
            protected void onSuccess(MyCertificationListBean myCertificationListBean) {
                mCertificationListData.setValue(myCertificationListBean);
            }

            @Override
            protected void onFailure(int reqCode, String failMsg) {
                super.onFailure(reqCode, failMsg);
                // The error LiveData only ever carries 0 here, so observers treat each emission as
                // a "request failed" signal rather than reading the value.
                mErrorStatData.setValue(0);
            }
        });
    }
}
