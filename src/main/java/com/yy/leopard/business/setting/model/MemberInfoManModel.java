/*
 * Fetches member-center data from "/pay/member/center", publishes a successful reply through a
 * LiveData and aligns the locally stored VIP level with the server's. The LiveData is created in
 * onCreate, so getMemberInfo returns null before that hook runs, and requestInfo closes the
 * loading dialog on every outcome.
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

public class MemberInfoManModel extends BaseViewModel {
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
                // Only status 0 publishes; any other status shows the server's toast text and
                // leaves observers on their previous value.
                if (memberInfoResponse.getStatus() == 0) {
                    memberInfo.setValue(memberInfoResponse);
                    //并且校准本地vip等级
                    if(UserUtil.getUserVipLevel() != memberInfoResponse.getVipLevel()){
                        // Reached only when the local and server levels differ; the User handed to
                        // syncUser carries just the new VIP level.
                        User user = new User();
                        user.setVipLevel(memberInfoResponse.getVipLevel());
                        UserUtil.syncUser(user);
                    }
                } else {
                    ToolsUtil.showToast(memberInfoResponse.getToastMsg());
                }
                // Runs after both branches, so the dialog closes whatever the status.
                LoadingDialogUitl.dismiss();
            }

            @Override
            protected void onFailure(int errCode, String msg) {
                // The dialog is closed before the error goes to the base callback's handling.
                LoadingDialogUitl.dismiss();
                super.onFailure(errCode, msg);
            }
        });
    }
}
