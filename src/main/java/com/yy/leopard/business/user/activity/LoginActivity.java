/*
 * Enables the login button only while both fields hold text, sends the trimmed account and the raw
 * password to LoginModel, and waits for the result in the LiveData observer. On success it opens
 * MainActivity, posts RegisterFinishEvent for the other account screens, and then finishes itself,
 * since this class has no subscriber of its own. The remaining clicks clear the account field,
 * toggle password masking, or open other screens.
 */
package com.yy.leopard.business.user.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.main.MainModel;
import com.yy.leopard.business.setting.ColorEggActivity;
import com.yy.leopard.business.user.event.RegisterFinishEvent;
import com.yy.leopard.business.user.model.LoginModel;
import com.yy.leopard.business.user.response.LoginResponse;
import com.yy.leopard.databinding.ActivityLoginBinding;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import org.greenrobot.eventbus.EventBus;

/**
 * Log in by account (user id or mobile number) and password. Success stores the user and starts
 * the IM service (LoginRepository) and opens MainActivity; a refused log-in shows the server's
 * message and stays here. Links: log in by SMS code, forgotten password, register, and the hidden
 * colour-egg tools on the corner icon.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements View.OnClickListener {

    /**
     * Obtained in initDataObserver; onClick uses it, so it has to be set before any click.
     */
    private LoginModel mLoginModel;
    /**
     * Starts false, matching the masked transformation set in initViews.
     */
    private boolean passwordVisible;

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        mBinding.navigationBar.setmCenterTitleText("登录");
        // Hidden while the account field is empty; the text watcher shows it again once the field
        // has text.
        mBinding.deleteIcon.setVisibility(View.GONE);
        mBinding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Fields start empty, so the button starts disabled.
        checkLoginButton();
    }

    @Override
    public void initEvents() {
        mBinding.navigationBar.setLeftClickListener(this);
        mBinding.loginButton.setOnClickListener(this);
        mBinding.deleteIcon.setOnClickListener(this);
        mBinding.visibleIcon.setOnClickListener(this);
        mBinding.forgetText.setOnClickListener(this);
        mBinding.phoneText.setOnClickListener(this);
        mBinding.registerText.setOnClickListener(this);
        mBinding.caidanIcon.setOnClickListener(this);
        // A single watcher serves both fields: after any edit it redraws the delete icon from the
        // account field only, then rechecks the button.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.deleteIcon.setVisibility(TextUtils.isEmpty(mBinding.uidInput.getText()) ? View.GONE : View.VISIBLE);
                checkLoginButton();
            }
        };
        mBinding.uidInput.addTextChangedListener(watcher);
        mBinding.passwordInput.addTextChangedListener(watcher);
    }

    @Override
    protected void initDataObserver() {
        mLoginModel = ModelProvider.get(this, LoginModel.class);
        mLoginModel.getLoginLiveData().observe(this, new Observer<LoginResponse>() {
            @Override
            public void onChanged(@Nullable LoginResponse response) {
                // A null response only closes the dialog; a non-zero status shows the server's
                // message and leaves the user here to try again.
                LoadingDialogUitl.dismiss();
                if (response == null) {
                    return;
                }
                if (response.getStatus() != 0) {
                    ToolsUtil.showToast(response.getToastMsg());
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable(MainActivity.TASK, response.getFirstLoginTask());
                bundle.putInt(MainActivity.IS_GETFREE_GIFT, response.getIsGetFreeGift());
                bundle.putParcelableArrayList(MainActivity.RED_DOT, response.getTagRedViewList());
                bundle.putInt(MainActivity.KEY_FROM, MainModel.SOURCE_GET_QA_PROMPT_LOGIN);
                MainActivity.openActivity(LoginActivity.this, bundle);
                // Closes the splash and the account screens still open.
                EventBus.getDefault().post(new RegisterFinishEvent());
                // The event does not close this screen, because this class declares no subscriber,
                // so it finishes itself.
                finish();
            }
        });
    }

    /**
     * The button is enabled once both fields hold text.
     */
    private void checkLoginButton() {
        // Uses untrimmed text, e.g. an account of only spaces still enables the button.
        mBinding.loginButton.setEnabled(!TextUtils.isEmpty(mBinding.uidInput.getText()) && !TextUtils.isEmpty(mBinding.passwordInput.getText()));
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.loginButton) {
            // The account is trimmed and the password is not, so spaces inside a password are sent
            // as typed.
            String account = mBinding.uidInput.getText().toString().trim();
            String password = mBinding.passwordInput.getText().toString();
            // loginByAccount is called either way; when the trimmed account or the password is
            // empty, no loading dialog is shown.
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                LoadingDialogUitl.show("登录中...", getSupportFragmentManager(), true);
            }
            mLoginModel.loginByAccount(account, password);
        } else if (v == mBinding.deleteIcon) {
            mBinding.uidInput.setText("");
        } else if (v == mBinding.visibleIcon) {
            passwordVisible = !passwordVisible;
            // HideReturnsTransformationMethod shows the password as plain text, and
            // PasswordTransformationMethod masks it again.
            mBinding.passwordInput.setTransformationMethod(passwordVisible
                    ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            mBinding.visibleIcon.setSelected(passwordVisible);
            // Moves the cursor back to the end of the text after the transformation is switched.
            mBinding.passwordInput.setSelection(mBinding.passwordInput.getText().length());
        } else if (v == mBinding.forgetText) {
            // The FROM_ value is passed on, and InputPhoneCodeActivity later branches on it.
            InputPhoneActivity.openActivity(this, InputPhoneActivity.FROM_FORGET_PWD);
        } else if (v == mBinding.phoneText) {
            InputPhoneActivity.openActivity(this, InputPhoneActivity.FROM_LOGIN);
        } else if (v == mBinding.registerText) {
            // Register starts on the splash screen below this one (sex and birthday first).
            finish();
        } else if (v == mBinding.caidanIcon) {
            // Opens the colour-egg screen with the extra source set to 1.
            startActivity(new Intent(this, ColorEggActivity.class).putExtra("source", 1));
        } else {
            // The navigation bar's back button.
            finish();
        }
    }
}
