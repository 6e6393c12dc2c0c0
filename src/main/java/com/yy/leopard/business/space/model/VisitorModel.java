package com.yy.leopard.business.space.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.space.response.VisitorResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

/**
 * Loads the users who visited my space (VisitorActivity).
 */
public class VisitorModel extends BaseViewModel {

    /** The visitor list; read by VisitorActivity as a field. */
    public MutableLiveData<VisitorResponse> mVisitorData;

    @Override
    protected void onCreate() {
        mVisitorData = new MutableLiveData<>();
    }

    /**
     * 拉取访客列表. Only a status-0 answer is posted.
     */
    public void getVisitorData() {
        HttpApiManger.getInstance().request("/zone/accessUserList", new GeneralRequestCallBack<VisitorResponse>() {
            @Override
            protected void onSuccess(VisitorResponse response) {
                if (response != null && response.getStatus() == 0) {
                    mVisitorData.setValue(response);
                }
            }
        });
    }
}
