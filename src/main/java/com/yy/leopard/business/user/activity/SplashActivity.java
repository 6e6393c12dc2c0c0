/*
 * Wires three observers, then fires the start-up requests; the observers are attached first, so
 * the results those requests post are received. The user request feeds a chain: a stored token
 * leads to loginByToken, whose result either opens MainActivity and finishes this screen or
 * reveals the log-in and register buttons. The register button builds a dialog for sex and
 * birthday and hands them to InputPhoneActivity in FROM_REGISTER mode.
 */
package com.yy.leopard.business.user.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.user.dialog.PrivacyDialog;
import com.yy.leopard.business.user.holder.BirthdaySelectHolder;
import com.yy.leopard.business.user.model.LoginModel;
import com.yy.leopard.business.user.model.SplashModel;
import com.yy.leopard.business.user.response.GetUserAgreementResponse;
import com.yy.leopard.business.user.response.LoginResponse;
import com.yy.leopard.databinding.ActivitySplashBinding;
import com.yy.leopard.entities.User;

/**
 * The launcher. It runs the start-up requests (app config, activation, user agreement, transformer
 * info, IMEI activation), then looks for the stored user: one with a token logs in again by token
 * and goes on to MainActivity; without one (or when that log-in fails) the log-in and register
 * buttons show. Register asks for sex and birthday, then the phone number and its SMS code
 * (InputPhoneActivity, InputPhoneCodeActivity), which sign up.
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding> implements View.OnClickListener {
    /** Preference key: true once /app/activation succeeded on this install. */
    public static final String SPLASH_ACTIVATE = "SPLASH_ACTIVATE";

    /**
     * The birthday sent when the picker never reports a choice, and the date the picker starts on.
     */
    private static final String DEFAULT_BIRTHDAY = "1995-1-1";

    private SplashModel mSplashModel;
    private LoginModel mLoginModel;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so this splash becomes the
        // only screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
        // Both entrances stay hidden until showEntrances runs, which happens only when there is no
        // token or the token log-in fails.
        mBinding.loginButton.setVisibility(View.GONE);
        mBinding.registerButton.setVisibility(View.GONE);
        mBinding.appNameText.setText(ToolsUtil.getAppName());
    }

    @Override
    public void initEvents() {
        mBinding.loginButton.setOnClickListener(this);
        mBinding.registerButton.setOnClickListener(this);
    }

    @Override
    protected void initDataObserver() {
        mSplashModel = ModelProvider.get(this, SplashModel.class);
        mLoginModel = ModelProvider.get(this, LoginModel.class);

        // The notice shows only when the server returns showPopup 1 and the USER_DIALOG_PRIVACY
        // preference is still false.
        mSplashModel.getGetUserAgreementData().observe(this, new Observer<GetUserAgreementResponse>() {
            @Override
            public void onChanged(@Nullable GetUserAgreementResponse response) {
                // The privacy notice pops up once, until the user agrees.
                if (response != null && response.getShowPopup() == 1 && !ShareUtil.getUserBoolean("USER_DIALOG_PRIVACY", false)) {
                    PrivacyDialog privacyDialog = new PrivacyDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("source", PrivacyDialog.SOURCE_SPLASH);
                    privacyDialog.setArguments(bundle);
                    privacyDialog.show(getSupportFragmentManager());
                }
            }
        });
        mSplashModel.getUserMutableLiveData().observe(this, new Observer<User>() {
            @Override
            public void onChanged(@Nullable User user) {
                // An empty token is handled like a missing user, so the entrances are shown.
                if (user != null && !TextUtils.isEmpty(user.getToken())) {
                    mLoginModel.loginByToken(user.getToken());
                } else {
                    showEntrances();
                }
            }
        });
        mLoginModel.getLoginLiveData().observe(this, new Observer<LoginResponse>() {
            @Override
            public void onChanged(@Nullable LoginResponse response) {
                // Unlike the account log-in screens, no KEY_FROM is put here. A null response and
                // any non-zero status both fall back to the entrances.
                if (response != null && response.getStatus() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(MainActivity.TASK, response.getFirstLoginTask());
                    bundle.putInt(MainActivity.IS_GETFREE_GIFT, response.getIsGetFreeGift());
                    bundle.putParcelableArrayList(MainActivity.RED_DOT, response.getTagRedViewList());
                    openMain(bundle);
                } else {
                    showEntrances();
                }
            }
        });
        // Of these requests, only getUserAgreement and requestUserInfo feed observers in this
        // class; the rest are fired without being watched here.
        mSplashModel.appConfig();
        mSplashModel.activate();
        mSplashModel.transformerInfo();
        mSplashModel.imeiActivation();
        mSplashModel.getUserAgreement();
        mSplashModel.requestUserInfo();
    }

    private void showEntrances() {
        mBinding.loginButton.setVisibility(View.VISIBLE);
        mBinding.registerButton.setVisibility(View.VISIBLE);
    }

    /**
     * Finishing here keeps the back button in MainActivity from returning to the splash.
     */
    private void openMain(Bundle bundle) {
        MainActivity.openActivity(this, bundle);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.loginButton) {
            LoginActivity.openActivity(this);
        } else if (v == mBinding.registerButton) {
            showRegisterDialog();
        }
    }

    /**
     * Sex (a choice is required) and birthday, then the phone number to sign up with.
     */
    private void showRegisterDialog() {
        // 16 dp on the left, top and right, and 0 at the bottom, where the birthday picker sits.
        final int padding = UIUtils.dpToPx(16);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, 0);

        final RadioGroup sexGroup = new RadioGroup(this);
        sexGroup.setOrientation(RadioGroup.HORIZONTAL);
        final RadioButton man = new RadioButton(this);
        // Fixed resource ids, so the positive button can compare the checked id against them.
        man.setId(R.id.rb_register_man);
        man.setText("男生");
        final RadioButton woman = new RadioButton(this);
        woman.setId(R.id.rb_register_woman);
        woman.setText("女生");
        sexGroup.addView(man);
        sexGroup.addView(woman);
        content.addView(sexGroup);

        // A one-element array, so the anonymous listener can change the value while the local
        // variable stays final.
        final String[] birthday = {DEFAULT_BIRTHDAY};
        BirthdaySelectHolder holder = new BirthdaySelectHolder();
        holder.setListener(new BirthdaySelectHolder.ResultListener() {
            @Override
            public void onResult(String selected, int year, int month, int day) {
                birthday[0] = selected;
            }
        });
        holder.setSelectBirthday(DEFAULT_BIRTHDAY);
        holder.setData(System.currentTimeMillis());
        // The picker's root view is given the full width and a fixed height of 136 dp.
        content.addView(holder.getRootView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dpToPx(136)));

        // The positive button gets a null listener here and its real listener after show(),
        // because the builder's listener would dismiss the dialog before the sex check could run.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("完善资料")
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("注册", null)
                .show();
        // Set on the button itself, so that the mistake leaves the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int checked = sexGroup.getCheckedRadioButtonId();
                        // With no button checked, getCheckedRadioButtonId returns -1, which
                        // matches neither id, so the dialog stays open with a toast.
                        if (checked != R.id.rb_register_man && checked != R.id.rb_register_woman) {
                            ToolsUtil.showToast("请选择性别");
                            return;
                        }
                        dialog.dismiss();
                        // 0 man, 1 woman, as User.sex.
                        int sex = checked == R.id.rb_register_man ? 0 : 1;
                        // The birthday is the last date the picker reported, or DEFAULT_BIRTHDAY
                        // if it reported none.
                        InputPhoneActivity.openActivity(SplashActivity.this, InputPhoneActivity.FROM_REGISTER, sex, birthday[0]);
                    }
                });
    }
}
