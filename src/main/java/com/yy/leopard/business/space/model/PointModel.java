/*
 * Loads the user's points detail for a given source and publishes it through detail, which
 * onCreate must create first. A success with status 0 sets the value. Any other outcome shows a
 * toast instead and leaves detail unchanged. Every path ends by dismissing the shared loading
 * dialog, so a dialog shown before the call closes whichever way the call ends.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.response.IntegralDetailResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.util.HashMap;

public class PointModel extends BaseViewModel {

    private MutableLiveData<IntegralDetailResponse> detail;

    @Override
    protected void onCreate() {
        detail = new MutableLiveData<>();
    }

    public MutableLiveData<IntegralDetailResponse> getDetail() {
        return detail;
    }

    public void integralDetail(int source) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", source);
        HttpApiManger.getInstance().requestWithParams("/integral/integralDetail", params,
                new GeneralRequestCallBack<IntegralDetailResponse>() {
                    @Override
                    protected void onSuccess(IntegralDetailResponse response) {
                        if (response != null) {
                            if (response.getStatus() == 0) {
                                detail.setValue(response);
                            } else {
                                // A non-zero status shows the server's toast message, or the
                                // built-in failure text when that message is empty.
                                String errorMsg = TextUtils.isEmpty(response.getToastMsg()) ? "获取用户积分详情失败" : response.getToastMsg();
                                ToolsUtil.showToast(errorMsg);
                            }
                        } else {
                            String errorMsg = "获取用户积分详情失败";
                            ToolsUtil.showToast(errorMsg);
                        }
                        // The dialog is dismissed after both branches, so a bad or empty response
                        // does not leave it open.
                        LoadingDialogUitl.dismiss();
                    }

                    @Override
                    protected void onFailure(int status, String message) {
                        String errorMsg = message;
                        // The raw failure message is shown as it is, with no fallback text.
                        ToolsUtil.showToast(errorMsg);
                        LoadingDialogUitl.dismiss();
                    }
                });
    }
}
