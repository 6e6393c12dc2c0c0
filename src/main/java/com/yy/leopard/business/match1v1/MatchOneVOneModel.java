package com.yy.leopard.business.match1v1;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.cose.response.StartGameResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

/**
 * The 1v1 home page: its barrages and the girl a tap on the match button starts with.
 */
public class MatchOneVOneModel extends BaseViewModel {
    private MutableLiveData<Get1v1DramaMatchBarrageResponse> dramaMatchBarrage;

    @Override
    protected void onCreate() {
        dramaMatchBarrage = new MutableLiveData<>();
    }

    public MutableLiveData<Get1v1DramaMatchBarrageResponse> getDramaMatchBarrage() {
        return dramaMatchBarrage;
    }

    /**
     * A non-zero status shows its toast and posts nothing; a failure posts nothing either.
     */
    public void get1v1DramaMatchBarrage() {
        HttpApiManger.getInstance().request("/drama1v1/getDramaMatchBarrage", new GeneralRequestCallBack<Get1v1DramaMatchBarrageResponse>() {
            @Override
            protected void onSuccess(Get1v1DramaMatchBarrageResponse response) {
                if (response.getStatus() == 0) {
                    dramaMatchBarrage.setValue(response);
                } else {
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }
        });
    }

    /**
     * The girl to start a fast QA with; null when the request fails or the status is not 0.
     */
    public LiveData<StartGameResponse> fastQaUser() {
        final MutableLiveData<StartGameResponse> liveData = new MutableLiveData<>();
        HttpApiManger.getInstance().request("/gameEnter/fastQaUser", new GeneralRequestCallBack<StartGameResponse>() {
            @Override
            protected void onSuccess(StartGameResponse response) {
                liveData.setValue(response.getStatus() == 0 ? response : null);
            }

            @Override
            protected void onFailure(int code, String msg) {
                liveData.setValue(null);
            }
        });
        return liveData;
    }
}
