/*
 * Fetches the current user's question-and-answer info with a single request and publishes it to
 * one LiveData created in onCreate. Observers receive either the response or null.
 */
package com.yy.leopard.business.fastqa.girl.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.fastqa.girl.response.GirlAnswerResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class GirlAnswerModel extends BaseViewModel {
    private MutableLiveData<GirlAnswerResponse> mGirlAnswerData;

    @Override
    protected void onCreate() {
        mGirlAnswerData = new MutableLiveData<>();
    }

    /**
     * 获取用户当前问答相关信息
     */
    public void getQAInfo() {
        // The map stays empty, so the request goes out with no parameters.
        HashMap<String, Object> params = new HashMap<>();
        HttpApiManger.getInstance().requestWithParams("/fastqa/getQAInfo", params, new GeneralRequestCallBack<GirlAnswerResponse>() {
            @Override
            protected void onSuccess(GirlAnswerResponse response) {
                // A non-zero status and a transport failure both post null, so observers must
                // treat null as "no data". Only the failure path also shows a toast with the error
                // text.
                if (response.getStatus() == 0) {
                    mGirlAnswerData.setValue(response);
                } else {
                    mGirlAnswerData.setValue(null);
                }
            }

            @Override
            protected void onFailure(int i, String s) {
                super.onFailure(i, s);
                ToolsUtil.showToast(s);
                mGirlAnswerData.setValue(null);
            }
        });
    }

    public MutableLiveData<GirlAnswerResponse> getGirlAnswerData() {
        return mGirlAnswerData;
    }
}
