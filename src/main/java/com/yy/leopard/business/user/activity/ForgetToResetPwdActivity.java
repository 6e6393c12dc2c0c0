/*
 * Lets the user set a new password after phone and SMS-code verification, then logs them in with
 * it. openActivity carries the phone and code as intent extras, and the submit button enables once
 * the password is at least six characters long. On submit, ResetPwdModel.resetPwd is called, and
 * its result arrives through an observer rather than a return value. On status 0 with a positive
 * user id, that observer starts LoginModel.loginByAccount. The login observer then opens
 * MainActivity, posts RegisterFinishEvent and finishes this screen. Both models are assigned only
 * in initDataObserver, so clicks and callbacks rely on it having run first.
 */
package com.yy.leopard.business.user.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.main.MainModel;
import com.yy.leopard.business.user.event.RegisterFinishEvent;
import com.yy.leopard.business.user.model.LoginModel;
import com.yy.leopard.business.user.model.ResetPwdModel;
import com.yy.leopard.business.user.response.LoginResponse;
import com.yy.leopard.business.user.response.ResetPwdResponse;
import com.yy.leopard.databinding.ActivityResetPwdBinding;
import com.yy.util.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class ForgetToResetPwdActivity extends BaseActivity<ActivityResetPwdBinding> implements View.OnClickListener {
    /**
     * Assigned in initDataObserver; onClick calls resetPwd on it, and the reset observer reads its
     * live data.
     */
    ResetPwdModel model;
    LoginModel mLoginModel;

    /**
     * True while the password is shown as plain text; each tap on the eye icon flips it together
     * with the transformation method and icon.
     */
    boolean eyeOpen = false;

    private static final String PHONE = "phone";

    private static final String SMS_AUTH_CODE = "sms_auth_code";

    /**
     * Both values are read back from the intent on every submit, and btn_commit refuses to submit
     * when either is empty, so callers must supply both.
     */
    public static void openActivity(Context context, String phone, String smsAuthCode) {
        Intent intent = new Intent(context, ForgetToResetPwdActivity.class);
        intent.putExtra(PHONE, phone);
        intent.putExtra(SMS_AUTH_CODE, smsAuthCode);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initViews() {
        // The underline uses the purple colour while the field has focus and grey otherwise.
        mBinding.etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.viewLine.setBackgroundColor(Color.parseColor("#6638c2"));
                } else {
                    mBinding.viewLine.setBackgroundColor(Color.parseColor("#cccccc"));
                }
            }
        });

        // Sets the starting eye-icon state from the field's current text. Later text changes use
        // INVISIBLE rather than GONE, so the icon then keeps its space.
        if (StringUtils.isEmpty(mBinding.etPassword.getText().toString())) {
            mBinding.imgEyeOpen.setVisibility(View.GONE);
        } else {
            mBinding.imgEyeOpen.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.btn_commit,
                R.id.navigation_bar
                , R.id.img_eye_open
        );
        setListener();
    }

    private void setListener() {
        mBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s.toString())) {
                    mBinding.imgEyeOpen.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.imgEyeOpen.setVisibility(View.VISIBLE);
                }
                // The label next to the eye icon always copies the icon's visibility, so the two
                // appear and disappear together.
                findViewById(R.id.tv_eye_open_word).setVisibility(mBinding.imgEyeOpen.getVisibility());
                // The threshold is more than five characters: "abc12" (5) leaves the button
                // disabled and grey, while "abc123" (6) enables it.
                if (s.length() > 5) {
                    mBinding.btnCommit.setTextColor(UIUtils.getColor2(R.color.white));
                    mBinding.btnCommit.setEnabled(true);
                    mBinding.btnCommit.setBackgroundResource(R.drawable.selector_all_btn_48dp);
                } else {
                    mBinding.btnCommit.setTextColor(UIUtils.getColor2(R.color.white99));
                    mBinding.btnCommit.setEnabled(false);
                    mBinding.btnCommit.setBackgroundResource(R.mipmap.btn_bg_disable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_bar:
                finish();
                break;
            case R.id.btn_commit:
                // The extras are checked on each click; an empty phone or code only shows a toast
                // and stops the request.
                if (StringUtils.isEmpty(getIntent().getStringExtra(PHONE)) || StringUtils.isEmpty(getIntent().getStringExtra(SMS_AUTH_CODE))) {
                    ToolsUtil.showToast("重置密码数据异常");
                    break;
                }

                // Sends the phone, SMS code and typed password; the outcome is handled by the
                // getResetPwdLiveData observer in initDataObserver.
                model.resetPwd(getIntent().getStringExtra(PHONE),
                        getIntent().getStringExtra(SMS_AUTH_CODE),
                        mBinding.etPassword.getText().toString());
                break;
            case R.id.img_eye_open:
                if (eyeOpen) {
                    mBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.imgEyeOpen.setImageResource(R.mipmap.icon_input_hide_small);
                    eyeOpen = false;
                } else {
                    mBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.imgEyeOpen.setImageResource(R.mipmap.icon_input_show_small);
                    eyeOpen = true;
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text; any exception here is ignored.
                try {
                    mBinding.etPassword.setSelection(mBinding.etPassword.getText().toString().length());
                } catch (Exception e) {

                }
                break;
        }
    }

    @Override
    protected void initDataObserver() {
        super.initDataObserver();
        // Created before the reset observer is registered, so the reset callback's call to
        // mLoginModel.loginByAccount finds it assigned.
        mLoginModel = ModelProvider.get(this, LoginModel.class);
        mLoginModel.getLoginLiveData().observe(this,
                new Observer<LoginResponse>() {
                    @Override
                    public void onChanged(@Nullable LoginResponse loginResponse) {
                        //登陆成功 跳转首页
                        Bundle bundle = new Bundle();
                        // MainActivity receives the first-login task, free-gift flag, red-dot list
                        // and a login source under these keys.
                        bundle.putParcelable("TASK", loginResponse.getFirstLoginTask());
                        bundle.putInt("IS_GETFREE_GIFT", loginResponse.getIsGetFreeGift());
                        bundle.putParcelableArrayList("RED_DOT", loginResponse.getTagRedViewList());
                        bundle.putInt(MainActivity.KEY_FROM, MainModel.SOURCE_GET_QA_PROMPT_LOGIN);
                        MainActivity.openActivity(ForgetToResetPwdActivity.this, bundle);
                        // InputPhoneActivity subscribes to RegisterFinishEvent and finishes
                        // itself, so the whole phone flow closes behind MainActivity.
                        EventBus.getDefault().post(new RegisterFinishEvent());
                        ForgetToResetPwdActivity.this.finish();
                    }
                });
        model = ModelProvider.get(this, ResetPwdModel.class);
        model.getResetPwdLiveData().observe(this, new Observer<ResetPwdResponse>() {
            @Override
            public void onChanged(@Nullable ResetPwdResponse response) {
                // Status 0 is the only success path; any other status shows the server's toast
                // message and keeps this screen open.
                if (response.getStatus() == 0) {
                    ToolsUtil.showToast("密码修改成功");
                    //调用登陆接口
                    if (response.getUserInfo().getUserId() > 0) {
                        // The account is the user id as a string (e.g. 1024 becomes "1024"), and
                        // the password is read from the field when the response arrives.
                        mLoginModel.loginByAccount(response.getUserInfo().getUserId() + "", mBinding.etPassword.getText().toString());
                    }
                } else {
                    ToolsUtil.showToast(response.getToastMsg());
                }

            }
        });
    }
}
