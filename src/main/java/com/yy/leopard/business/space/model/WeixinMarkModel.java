/*
 * Holds the observable results of four server calls tied to a WeChat account: binding it, reading
 * its user info, withdrawing money to it, and agreeing to sign an agreement. Three calls post into
 * LiveData fields exposed by getters, so a view observes those and then triggers the request,
 * while agree returns a new LiveData for each call. Only responses with status 0 reach the shared
 * fields, so their observers see successes only. The withdrawal and agreement calls report other
 * outcomes through toasts and also dismiss the shared loading dialog.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.response.WechatInfoResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.weixinauth.WeixinAuthConstants;

import java.util.HashMap;

public class WeixinMarkModel extends BaseViewModel {

    /**
     * The three fields are package-private and stay null until onCreate runs, so the getters
     * return null before then.
     */
    MutableLiveData<BaseResponse> bindWxLiveData;
    MutableLiveData<WechatInfoResponse> wechatInfoLiveData;
    MutableLiveData<BaseResponse> depositLiveData;

    @Override
    protected void onCreate() {
        bindWxLiveData = new MutableLiveData<>();
        wechatInfoLiveData = new MutableLiveData<>();
        depositLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<BaseResponse> getBindWxLiveData() {
        return bindWxLiveData;
    }

    public MutableLiveData<WechatInfoResponse> getWechatInfoLiveData() {
        return wechatInfoLiveData;
    }

    public MutableLiveData<BaseResponse> getDepositLiveData() {
        return depositLiveData;
    }

    /**
     * 绑定微信
     */
    public void bindWeChat(String wxOpenId, String wxNickName, String wxUserIcon) {
        // Sends the open id, nickname and icon together with the fixed app id from the WeChat auth
        // constants. A response with non-zero status is dropped here without a toast, so observers
        // of bindWxLiveData hear only about successful binds.
        HashMap<String, Object> paramsMap = new HashMap(4);
        paramsMap.put("wxOpenId", wxOpenId);
        paramsMap.put("wxNickName", wxNickName);
        paramsMap.put("wxUserIcon", wxUserIcon);
        paramsMap.put("appId", WeixinAuthConstants.APP_ID);

        HttpApiManger.getInstance().requestCommonConfig("/integral/bindWxOpenId",
                paramsMap,
                new GeneralRequestCallBack<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        if (baseResponse.getStatus() == 0) {
                            bindWxLiveData.setValue(baseResponse);
                        }
                    }
                });
    }

    /**
     * 获取微信用户信息
     */
    public void getWechatInfo() {
        // No parameter map is built for this request, and null is passed in its place. A response
        // with non-zero status is not posted.
        HashMap<String, Object> paramsMap = null;
        HttpApiManger.getInstance().requestCommonConfig("/integral/getWxUserInfo",
                paramsMap,
                new GeneralRequestCallBack<WechatInfoResponse>() {
                    @Override
                    protected void onSuccess(WechatInfoResponse baseResponse) {
                        if (baseResponse.getStatus() == 0) {
                            wechatInfoLiveData.setValue(baseResponse);
                        }
                    }
                });
    }


    /**
     * 微信提现
     */
    public void integralWithdrawWithWX(float withdrawMoney, String appId, String cardId) {
        // Unlike bindWeChat, the app id comes from the caller here, along with the amount and card
        // id.
        HashMap<String, Object> paramsMap = new HashMap(2);
        paramsMap.put("withdrawMoney", withdrawMoney);
        paramsMap.put("appId", appId);
        paramsMap.put("cardId",cardId);
        HttpApiManger.getInstance().requestCommonConfig("/integral/integralWithdrawWithWechat",
                paramsMap,
                new GeneralRequestCallBack<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        // Every outcome here ends by dismissing the loading dialog: success, bad
                        // status, null body and transport failure alike. A bad status shows the
                        // server's toast message, or a fixed fallback text when that message is
                        // empty.
                        if (baseResponse != null) {
                            if (baseResponse.getStatus() == 0) {
                                depositLiveData.setValue(baseResponse);
                            } else {
                                ToolsUtil.showToast(TextUtils.isEmpty(baseResponse.getToastMsg()) ? "提现失败" : baseResponse.getToastMsg());
                            }
                        } else {
                            ToolsUtil.showToast("提现失败");
                        }
                        LoadingDialogUitl.dismiss();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToolsUtil.showToast(msg);
                        LoadingDialogUitl.dismiss();
                    }
                });
    }

    /**
     * 同意签署协议
     */
    public LiveData<BaseResponse> agree() {
        // A new LiveData is made on each call, so each caller observes only its own request. It
        // receives a value only on status 0 and stays empty on every other outcome. Here the
        // loading dialog is dismissed only on those failure paths, not on success.
        MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        HttpApiManger.getInstance().request("/integral/updateIsSignAgreement",
                new GeneralRequestCallBack<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            if (baseResponse.getStatus() == 0) {
                                liveData.setValue(baseResponse);
                            } else {
                                LoadingDialogUitl.dismiss();
                                ToolsUtil.showToast(TextUtils.isEmpty(baseResponse.getToastMsg()) ? "签订失败" : baseResponse.getToastMsg());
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
