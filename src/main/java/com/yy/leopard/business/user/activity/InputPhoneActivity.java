/*
 * Collects a phone number and submits it to start an SMS-code step shared by register, login,
 * forgot-password, phone-binding and change-password flows. The FROM extra selects the title and
 * hint and is sent as the analytics type. It also decides whether
 * PhoneModel.commitPhoneForCertificate or commitPhone is used. The next button enables only for a
 * number RegexUtil.isMobileNumber accepts. A response with status 0, status -90052 or the "already
 * sent" message leads to InputPhoneCodeActivity with the flow, phone and optional sex and
 * birthday. The activity is registered with EventBus between onCreate and onDestroy, so a
 * RegisterFinishEvent posted later in the flow finishes it.
 */
package com.yy.leopard.business.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.user.event.RegisterFinishEvent;
import com.yy.leopard.business.user.model.PhoneModel;
import com.yy.leopard.comutils.RegexUtil;
import com.yy.leopard.databinding.ActivityInputPhoneBinding;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.util.util.SoftKeyBroadManager;
import com.yy.util.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InputPhoneActivity extends BaseActivity<ActivityInputPhoneBinding> implements View.OnClickListener {

    /**
     * Captured on each next click and later passed to InputPhoneCodeActivity in
     * toggleSendPhoneCode, after the response arrives.
     */
    private String mPhone = "";

    PhoneModel model;
    private static final String FROM = "from";
    private static final String SEX = "SEX";
    private static final String BIRTHDAY = "BIRTHDAY";
    /**
     * These FROM values are stored as an intent extra, sent as the analytics "type" and passed to
     * commitPhone.
     */
    public final static int FROM_REGISTER = 1;
    public final static int FROM_LOGIN = 2;
    public final static int FROM_FORGET_PWD = 3;
    public final static int FROM_BIND_PHONE = 4;
    public final static int CHANGE_PWD = 5;
    /**
     * Static, so it holds the value from the most recent openActivity call, and -1 before any
     * call. onClick and toggleSendPhoneCode reload it from the FROM extra before reading it.
     */
    private static int mFrom = -1;

    /**
     * Passes sex -1 and a null birthday, which makes toggleSendPhoneCode use the shorter
     * InputPhoneCodeActivity overload.
     */
    public static void openActivity(Context context, int from) {
        openActivity(context, from, -1, null);
    }

    public static void openActivity(Context context, int from, int sex, String birthday) {
        Intent intent = new Intent(context, InputPhoneActivity.class);
        intent.putExtra(FROM, from);
        intent.putExtra(SEX, sex);
        intent.putExtra(BIRTHDAY, birthday);
        // Also stores the flow in the static field, which is the fallback when the FROM extra is
        // missing.
        mFrom = from;
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_input_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets finishThisActivity receive RegisterFinishEvent; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews() {
        // The default 0 matches no case, which leaves the title unchanged and the hint text empty.
        int from = getIntent().getIntExtra(FROM, 0);
        String btnTitle = "";
        String tip = "";
        switch (from) {
            case FROM_REGISTER:
                btnTitle = "注册";
                tip = "手机号仅用于登录和保护账号";
                break;
            case FROM_LOGIN:
                btnTitle = "手机号登录";
                break;
            case FROM_FORGET_PWD:
                btnTitle = "忘记密码";
                break;
            case FROM_BIND_PHONE:
                btnTitle = "手机号认证";
                tip = "认证的手机号将与账号绑定，可用于登录";
                break;
            // Prefills the logged-in user's mobile number and calls checkBtn directly, so the
            // delete icon and next button match the prefilled text.
            case CHANGE_PWD:
                mBinding.etPhone.setText(UserUtil.getUser().getMobileNo());
                checkBtn(mBinding.etPhone.getText().toString());
                btnTitle = "修改密码";
                break;
        }
        // The title is replaced only when a flow set one, but the hint is always set, so an empty
        // tip clears it.
        if (!StringUtils.isEmpty(btnTitle))
            mBinding.navigationBar.setmCenterTitleText(btnTitle);
        mBinding.tvPhoneHint.setText(tip);


        mBinding.etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.linePhone.setBackgroundColor(Color.parseColor("#6638c2"));
                } else {
                    mBinding.linePhone.setBackgroundColor(Color.parseColor("#cccccc"));
                }
            }
        });

    }

    @Override
    public void initEvents() {
        addClick(this, R.id.btn_next
                , R.id.navi_left_btn
                , R.id.iv_delete
        );
        setListener();
        // Shows the keyboard for the phone field after a 300 ms delay, on the main thread.
        Observable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                SoftKeyBroadManager.showKeyboard(InputPhoneActivity.this,
                        mBinding.etPhone);
            }
        });
    }

    private void setListener() {
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkBtn(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkBtn(String phoneNumber) {
        // The delete icon appears only while the field has text; tapping it clears the field,
        // which runs checkBtn again through the watcher.
        if (TextUtils.isEmpty(phoneNumber)) {
            mBinding.ivDelete.setVisibility(View.GONE);
        } else {
            mBinding.ivDelete.setVisibility(View.VISIBLE);
        }
        // Only a number that RegexUtil.isMobileNumber accepts enables the next button.
        if (RegexUtil.isMobileNumber((CharSequence) phoneNumber)) {
            mBinding.btnNext.setTextColor(UIUtils.getColor2(R.color.white));
            mBinding.btnNext.setEnabled(true);
            mBinding.btnNext.setBackgroundResource(R.drawable.selector_all_btn_48dp);
        } else {
            // The warning toast fires only when an invalid number is exactly 11 characters long,
            // so it does not show while the user is still typing a shorter number.
            if (phoneNumber.length() == 11) {
                ToolsUtil.showToast("请输入正确的手机号");
            }
            mBinding.btnNext.setTextColor(UIUtils.getColor2(R.color.white99));
            mBinding.btnNext.setEnabled(false);
            mBinding.btnNext.setBackgroundResource(R.mipmap.btn_bg_disable);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                mPhone = mBinding.etPhone.getText().toString();
                // Reloads the flow from the intent, falling back to the static value, before it is
                // used for analytics and the request.
                mFrom = getIntent().getIntExtra(FROM, mFrom);
                // A true result means the number was rejected; the method returns before the
                // loading dialog is shown.
                if (model.checkPhoneWithToast(mPhone)) {
                    return;
                }
                // This dialog is dismissed in the getPhoneLiveData observer.
                LoadingDialogUitl.show(null, getSupportFragmentManager(), true);
                Map<String, String> map = new HashMap<>(1);
                // The analytics type is the flow number as text, e.g. "3" for the forgot-password
                // flow.
                map.put("type", mFrom + "");
                UmsAgentApiManager.onEvent("xqClickMobileCheck", map);
                // Only the phone-binding flow uses the certificate request; the other flows send
                // the flow number along with the phone.
                if (mFrom == FROM_BIND_PHONE) {
                    model.commitPhoneForCertificate(mBinding.etPhone.getText().toString());
                } else {
                    model.commitPhone(mBinding.etPhone.getText().toString(), mFrom);
                }
                SoftKeyBroadManager.hideKeyboard(this, mBinding.etPhone);

                break;
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.iv_delete:
                mBinding.etPhone.setText("");
                break;
        }
    }

    @Override
    protected void initDataObserver() {
        super.initDataObserver();
        model = ModelProvider.get(this, PhoneModel.class);
        model.getPhoneLiveData().observe(this, (@Nullable BaseResponse response) -> {
                    if (response != null) {
                        // Status 0, status -90052 or this exact toast message all move on to the
                        // code screen; any other response shows its toast message.
                        if (response.getStatus() == 0 || response.getStatus() == -90052
                                || response.getToastMsg().equals("验证码已发送,不需要重复发送")) {
                            toggleSendPhoneCode();
                        } else ToolsUtil.showToast(response.getToastMsg());
                    }
                    // Runs for every emission, including null, so the dialog shown in onClick is
                    // always closed.
                    LoadingDialogUitl.dismiss();
                }
        );
    }


    private void toggleSendPhoneCode() {
        mFrom = getIntent().getIntExtra(FROM, mFrom);
        int sex = getIntent().getIntExtra(SEX, -1);
        String birthday = getIntent().getStringExtra(BIRTHDAY);
        // The overload with profile data is used only when both sex and birthday were supplied.
        // For example, openActivity(context, FROM_LOGIN) gives sex -1 and takes the short path.
        if (sex == -1 || TextUtils.isEmpty(birthday)) {
            //发送短信验证码
            InputPhoneCodeActivity.openActivity(this, mFrom, mPhone);
        } else {
            //发送短信验证码
            InputPhoneCodeActivity.openActivity(this, mFrom, mPhone, sex, birthday);
        }
    }

    /**
     * Runs on the main thread when ForgetToResetPwdActivity posts RegisterFinishEvent after a
     * successful login, removing this screen from the back stack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(RegisterFinishEvent event) {
        finish();
    }
}
