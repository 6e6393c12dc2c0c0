/*
 * Loads another user's about-me data into a shared LiveData and sends an invite request for it,
 * returning a new LiveData for each invite. aboutMe sets null for a non-zero status, a missing
 * body or a failure, so observers must treat null as "no data". inviteForAboutMe publishes any
 * non-null response, including one with a non-zero status after toasting its message. Otherwise it
 * publishes null and shows a fixed failure toast.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.response.AboutMeResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;

public class SpaceInfoModel extends BaseViewModel {

    private MutableLiveData<AboutMeResponse> mAboutMeLiveData;

    @Override
    protected void onCreate() {
        mAboutMeLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<AboutMeResponse> getAboutMeLiveData() {
        return mAboutMeLiveData;
    }

    public void aboutMe(long otherUserId) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("otherUserId", otherUserId);
        HttpApiManger.getInstance().requestWithParams("/zone/abouteMe", params, new GeneralRequestCallBack<AboutMeResponse>() {
            @Override
            protected void onSuccess(AboutMeResponse response) {
                if (response != null) {
                    if (response.getStatus() == 0) {
                        mAboutMeLiveData.setValue(response);
                    } else {
                        // A non-zero status shows the server's message as a centered toast and
                        // then publishes null, the same value a failure produces.
                        ToolsUtil.showCenterToast(response.getToastMsg());
                        mAboutMeLiveData.setValue(null);
                    }
                } else {
                    mAboutMeLiveData.setValue(null);
                }
            }

            @Override
            protected void onFailure(int status, String message) {
                // A failure sets null without a toast, unlike the non-zero status branch.
                mAboutMeLiveData.setValue(null);
            }
        });
    }

    public MutableLiveData<BaseResponse> inviteForAboutMe(long otherUserId, int type) {
        MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        // Both the target user and the caller's type are sent, so the capacity hint of 2 matches
        // the two entries.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("otherUserId", otherUserId);
        params.put("type", type);

        HttpApiManger.getInstance().requestWithParams("/zone/inviteForAboutMe", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                if (response != null) {
                    // Unlike aboutMe, a non-zero status still publishes the response after the
                    // toast, so the caller can read its status.
                    if (response.getStatus() != 0) {
                        ToolsUtil.showCenterToast(response.getToastMsg());
                    }
                    liveData.setValue(response);
                } else {
                    // A null body and a transport failure both give null plus the same fixed
                    // failure toast.
                    liveData.setValue(null);
                    //邀请对方关于我的问题
                    ToolsUtil.showCenterToast("邀请对方失败");
                }
            }

            @Override
            protected void onFailure(int status, String message) {
                // The server's failure message is ignored, and the fixed text is shown instead.
                liveData.setValue(null);
                ToolsUtil.showCenterToast("邀请对方失败");
            }
        });
        return liveData;
    }

}
