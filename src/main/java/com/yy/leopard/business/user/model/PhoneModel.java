/*
 * Sends SMS verification codes and binds a mobile number to the account, checking the number first
 * and reporting results through two LiveData fields. Both code-sending methods share phoneLiveData
 * and post null on failure, so an observer cannot tell which request produced a value. bindPhone
 * posts to bindPhoneLiveData only on a zero status, then syncs the number into the user and posts
 * a ClosePhoneBillEvent. onCreate must run first.
 */
package com.yy.leopard.business.user.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.pay.ClosePhoneBillEvent;
import com.yy.leopard.comutils.RegexUtil;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PhoneModel extends BaseViewModel {
    private MutableLiveData<BaseResponse> phoneLiveData;
    private MutableLiveData<BaseResponse> bindPhoneLiveData;

    @Override
    protected void onCreate() {
        phoneLiveData = new MutableLiveData<>();
        bindPhoneLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<BaseResponse> getPhoneLiveData() {
        return phoneLiveData;
    }

    public MutableLiveData<BaseResponse> getBindPhoneLiveData() {
        return bindPhoneLiveData;
    }

    /**
     * 发送短信
     *
     * @param mobile 手机号码
     */
    public void commitPhone(String mobile, int type) {
        // checkPhoneWithToast returns true for an invalid number, so true means stop: nothing is
        // sent and no LiveData changes.
        if (checkPhoneWithToast(mobile)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("mobile", mobile);
        params.put("type", type);

        HttpApiManger.getInstance().requestWithParams("/mobile/sendSmsVerifyCode", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                phoneLiveData.setValue(baseResponse);
            }

            @Override
            protected void onFailure(int code, String message) {
                // Posting null rather than leaving the value unchanged lets observers treat a null
                // value as a failed send.
                phoneLiveData.setValue(null);
            }
        });
    }

    /**
     * Returns false for a number RegexUtil accepts as a mobile number, and true after a toast for
     * anything else; this inverted sense lets callers write if (check) return.
     */
    public boolean checkPhoneWithToast(String mobile) {
        if (RegexUtil.isMobileNumber((CharSequence) mobile)) {
            return false;
        } else {
            ToolsUtil.showToast("请验证手机号是否正确");
            return true;
        }
    }

    /**
     * 发送短信 （用于认证）
     *
     * @param mobile 手机号码
     */
    public void commitPhoneForCertificate(String mobile) {
        if (checkPhoneWithToast(mobile)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("mobile", mobile);
        // The type is fixed to 4 here, unlike commitPhone, where the caller supplies it.
        params.put("type", 4);

        HttpApiManger.getInstance().requestWithParams("/mobile/sendAuthCode", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                phoneLiveData.setValue(baseResponse);
            }

            @Override
            protected void onFailure(int code, String message) {
                phoneLiveData.setValue(null);
            }
        });
    }

    public void bindPhone(String mobile, String smsAuthCode) {
        // Uses source 0 when the caller gives none.
        bindPhone(mobile, smsAuthCode, 0);
    }

    public void bindPhone(String mobile, String smsAuthCode, int source) {
        if (checkPhoneWithToast(mobile)) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>(1);
        params.put("mobile", mobile);
        params.put("smsAuthCode", smsAuthCode);
        params.put("source", source);
        HttpApiManger.getInstance().requestWithParams("/setting/bindMobile", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                // A null body or a non-zero status counts as a rejection. A null body shows a
                // fixed failure message and a non-zero status shows the server's toast text; in
                // both cases bindPhoneLiveData stays unchanged.
                if (baseResponse == null || baseResponse.getStatus() != 0) {
                    ToolsUtil.showToast(baseResponse == null ? "绑定失败" : baseResponse.getToastMsg());
                } else {
                    bindPhoneLiveData.setValue(baseResponse);
                    // A new User with only the mobile number set is handed to UserUtil.syncUser.
                    User user = new User();
                    user.setMobileNo(mobile);
                    UserUtil.syncUser(user);
                    EventBus.getDefault().post(new ClosePhoneBillEvent());
                }
                // The loading dialog is dismissed on every success outcome and also in onFailure,
                // so callers that showed it need not close it.
                LoadingDialogUitl.dismiss();
            }

            @Override
            protected void onFailure(int code, String message) {
                LoadingDialogUitl.dismiss();
                ToolsUtil.showToast(message);
            }
        });
    }
}
