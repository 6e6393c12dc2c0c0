/*
 * Requests "/pay/member/center", exposes a successful reply through memberInfo and syncs the local
 * VIP level when the server reports a different one. memberInfo only exists once onCreate has run,
 * and the loading dialog is dismissed after success, error status or failure alike.
 */
package com.yy.leopard.business.setting.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.setting.response.MemberInfoResponse;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

public class MemberInfoModel extends BaseViewModel {
    private MutableLiveData<MemberInfoResponse> memberInfo;

    @Override
    protected void onCreate() {
        memberInfo = new MutableLiveData<>();
    }

    public MutableLiveData<MemberInfoResponse> getMemberInfo() {
        return memberInfo;
    }

    public void requestInfo() {
        HttpApiManger.getInstance().request("/pay/member/center", new GeneralRequestCallBack<MemberInfoResponse>() {
            @Override
            protected void onSuccess(MemberInfoResponse memberInfoResponse) {
                // Status 0 means success; other statuses skip setValue, so observers keep what
                // they last received.
                if (memberInfoResponse.getStatus() == 0) {
                    memberInfo.setValue(memberInfoResponse);
                    //并且校准本地vip等级
                    if(UserUtil.getUserVipLevel() != memberInfoResponse.getVipLevel()){
                        // Built only on a level mismatch, so matching levels cause no sync; the
                        // User holds nothing but the new level.
                        User user = new User();
                        user.setVipLevel(memberInfoResponse.getVipLevel());
                        UserUtil.syncUser(user);
                    }
                } else {
                    // Error replies surface only as the server-supplied toast message.
                    ToolsUtil.showToast(memberInfoResponse.getToastMsg());
                }
                LoadingDialogUitl.dismiss();
            }

            @Override
            protected void onFailure(int errCode, String msg) {
                // Dismissing first means the dialog is gone even if the base handler shows an
                // error.
                LoadingDialogUitl.dismiss();
                super.onFailure(errCode, msg);
            }
        });
    }
}
