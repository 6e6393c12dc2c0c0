/*
 * ViewModel that sends three integral-account requests: binding an aliNo/aliName account,
 * withdrawing to that account, and recording that the agreement was signed. Each method makes a
 * new LiveData, starts the request and returns at once, before any response arrives. The LiveData
 * gets a value only when the server answers with status 0. Every other outcome shows a toast
 * instead, and most of those paths close LoadingDialogUitl.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.util.HashMap;

public class AliMarkModel extends BaseViewModel {

    @Override
    protected void onCreate() {

    }

    /**
     * Sends aliNo and aliName to /integral/bindAli. On a non-zero status it shows the server's
     * toastMsg, or "认证失败" when that message is empty, and never sets the returned LiveData.
     */
    public MutableLiveData<BaseResponse> mark(String aliName, String aliNo) {
        // Each call gets its own LiveData, so an observer sees only the result of the request it
        // started.
        final MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("aliNo", aliNo);
        params.put("aliName", aliName);
        HttpApiManger.getInstance().requestWithParams("/integral/bindAli", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                if (response != null) {
                    // On status 0 the loading dialog is left open here; only the error paths below
                    // dismiss it.
                    if (response.getStatus() == 0) {
                        liveData.setValue(response);
                    } else {
                        ToolsUtil.showToast(TextUtils.isEmpty(response.getToastMsg()) ? "认证失败" : response.getToastMsg());
                        LoadingDialogUitl.dismiss();
                    }
                } else {
                    ToolsUtil.showToast("认证失败");
                    LoadingDialogUitl.dismiss();
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                // Transport-level failure: shows the message the callback supplies, and the
                // returned LiveData stays empty.
                ToolsUtil.showToast(msg);
                LoadingDialogUitl.dismiss();
            }
        });
        return liveData;
    }

    /**
     * Maps the arguments to the server's keys: convertIntegralMount to withdrawMoney, aliNo to
     * aliAcc, aliName to aliAccName, userIntegralConfigIds to cardId.
     */
    public MutableLiveData<BaseResponse> integralWithdraw(float convertIntegralMount, String aliNo, String aliName, String userIntegralConfigIds) {
        final MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("withdrawMoney", convertIntegralMount);
        params.put("aliAcc", aliNo);
        params.put("aliAccName", aliName);
        params.put("cardId", userIntegralConfigIds);
        HttpApiManger.getInstance().requestWithParams("/integral/integralWithdraw", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {

                if (response != null) {
                    if (response.getStatus() == 0) {
                        liveData.setValue(response);
                    } else {
                        ToolsUtil.showToast(TextUtils.isEmpty(response.getToastMsg()) ? "提现失败" : response.getToastMsg());
                    }
                } else {
                    ToolsUtil.showToast("提现失败");
                }
                // Runs after every onSuccess branch, so unlike mark and agree this request closes
                // the dialog even when it succeeds.
                LoadingDialogUitl.dismiss();
            }

            @Override
            protected void onFailure(int code, String msg) {
                ToolsUtil.showToast(msg);
                LoadingDialogUitl.dismiss();
            }
        });
        return liveData;
    }

    /**
     * Posts to /integral/updateIsSignAgreement with no parameters and returns the LiveData typed
     * as read-only LiveData.
     */
    public LiveData<BaseResponse> agree() {
        final MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        HttpApiManger.getInstance().request("/integral/updateIsSignAgreement", new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                if (null != response) {
                    if (response.getStatus() == 0) {
                        liveData.setValue(response);
                    } else {
                        LoadingDialogUitl.dismiss();
                        ToolsUtil.showToast(TextUtils.isEmpty(response.getToastMsg()) ? "签订失败" : response.getToastMsg());
                    }
                } else {
                    LoadingDialogUitl.dismiss();
                    ToolsUtil.showToast("签订失败");
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                LoadingDialogUitl.dismiss();
                ToolsUtil.showToast(msg);
            }
        });
        return liveData;
    }
}
