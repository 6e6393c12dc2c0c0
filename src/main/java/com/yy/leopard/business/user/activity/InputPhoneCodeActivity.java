/*
 * Takes the SMS code and hands it to whichever flow opened the screen: mFrom is read from the
 * intent in initViews, checked again when the code is submitted, and again when a new code is
 * asked for. Results come back through LiveData observers set up in initDataObserver; a successful
 * flow posts RegisterFinishEvent, which the subscriber at the end turns into finish(). The
 * CountDownTimer and the canResend flag together control when a tap on the tip line may send
 * another code.
 */
package com.yy.leopard.business.user.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.main.MainModel;
import com.yy.leopard.business.user.event.RegisterFinishEvent;
import com.yy.leopard.business.user.model.LoginModel;
import com.yy.leopard.business.user.model.PhoneModel;
import com.yy.leopard.business.user.model.RegisterModel;
import com.yy.leopard.business.user.response.LoginResponse;
import com.yy.leopard.business.user.response.RegisterResponse;
import com.yy.leopard.databinding.ActivityInputPhoneCodeBinding;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The SMS code step after InputPhoneActivity sent a code to the number. With the four digits the
 * flow goes on by where it came from: register (sign up with sex, birthday, number and code), log
 * in by mobile, forgotten password and change password (the reset screen with number and code),
 * or bind the number to the account. The tip line counts down 60 s before a new code may be asked
 * for; tapping it then sends one.
 */
public class InputPhoneCodeActivity extends BaseActivity<ActivityInputPhoneCodeBinding> implements View.OnClickListener {
    /**
     * Extra keys shared by openActivity, which writes them, and by initViews and next, which read
     * them back.
     */
    private static final String FROM = "from";
    private static final String PHONE = "PHONE";
    private static final String SEX = "SEX";
    private static final String BIRTHDAY = "BIRTHDAY";
    /**
     * The code must have exactly this many characters: the text watcher enables btnNext only at
     * this length, and onClick checks it again.
     */
    private static final int CODE_LENGTH = 4;
    /**
     * 60 * 1000 = 60000 ms; ticking every 1000 ms, the tip shows the whole seconds left, e.g.
     * 45300 ms left reads 45.
     */
    private static final long RESEND_INTERVAL = 60 * 1000L;

    /**
     * One of InputPhoneActivity's FROM_ constants (or CHANGE_PWD); it picks the branch in next and
     * the resend call in onClick.
     */
    private int mFrom;
    private String mPhone;
    private PhoneModel mPhoneModel;
    private LoginModel mLoginModel;
    private RegisterModel mRegisterModel;
    /**
     * At most one timer runs: startCountDown cancels the old one before creating a new one, and
     * onDestroy cancels the last.
     */
    private CountDownTimer mTimer;
    /**
     * False while a countdown runs and true once onFinish fires; tip taps are ignored while it is
     * false.
     */
    private boolean canResend;

    public static void openActivity(Context context, int from, String phone) {
        // Flows other than register pass sex -1 and a null birthday; only the FROM_REGISTER branch
        // of next reads them.
        openActivity(context, from, phone, -1, null);
    }

    public static void openActivity(Context context, int from, String phone, int sex, String birthday) {
        Intent intent = new Intent(context, InputPhoneCodeActivity.class);
        intent.putExtra(FROM, from);
        intent.putExtra(PHONE, phone);
        intent.putExtra(SEX, sex);
        intent.putExtra(BIRTHDAY, birthday);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_input_phone_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so finishThisActivity only receives
        // events while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling stops onTick and onFinish from writing to the binding after the screen is
        // gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void initViews() {
        // A missing extra reads as 0, and the switch in next then runs whichever case, if any, has
        // that value.
        mFrom = getIntent().getIntExtra(FROM, 0);
        mPhone = getIntent().getStringExtra(PHONE);
        mBinding.navigationBar.setmCenterTitleText("输入验证码");
        // Stays disabled until the watcher sees exactly CODE_LENGTH characters.
        mBinding.btnNext.setEnabled(false);
        // The previous screen has already sent a code, so the resend wait starts as soon as this
        // screen opens.
        startCountDown();
    }

    @Override
    public void initEvents() {
        mBinding.navigationBar.setLeftClickListener(this);
        mBinding.btnNext.setOnClickListener(this);
        mBinding.tvPhoneTip.setOnClickListener(this);
        mBinding.passwordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked on every edit, e.g. 3 or 5 characters disable the button and 4 enable
                // it.
                mBinding.btnNext.setEnabled(s.length() == CODE_LENGTH);
            }
        });
    }

    @Override
    protected void initDataObserver() {
        // The three models must exist before any click, because onClick and next call them
        // directly.
        mPhoneModel = ModelProvider.get(this, PhoneModel.class);
        mLoginModel = ModelProvider.get(this, LoginModel.class);
        mRegisterModel = ModelProvider.get(this, RegisterModel.class);
        mPhoneModel.getPhoneLiveData().observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse response) {
                // A null response only closes the loading dialog; status 0 restarts the 60 s wait,
                // and any other status shows the server's message with resending still allowed.
                LoadingDialogUitl.dismiss();
                if (response != null && response.getStatus() == 0) {
                    ToolsUtil.showToast("验证码已发送");
                    startCountDown();
                } else if (response != null) {
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }
        });
        // Shows a toast and posts RegisterFinishEvent, which closes this screen through
        // finishThisActivity.
        mPhoneModel.getBindPhoneLiveData().observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse response) {
                ToolsUtil.showToast("绑定成功");
                EventBus.getDefault().post(new RegisterFinishEvent());
            }
        });
        // A null response only closes the dialog, and a non-zero status shows the message and
        // keeps the screen open; on success, MainActivity gets the first-login task, free-gift
        // flag, red dots and the login source.
        mLoginModel.getLoginLiveData().observe(this, new Observer<LoginResponse>() {
            @Override
            public void onChanged(@Nullable LoginResponse response) {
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
                MainActivity.openActivity(InputPhoneCodeActivity.this, bundle);
                EventBus.getDefault().post(new RegisterFinishEvent());
            }
        });
        // Same hand-off as login, but without the red-dot list and with the register source in
        // KEY_FROM.
        mRegisterModel.getRegisterLiveData().observe(this, new Observer<RegisterResponse>() {
            @Override
            public void onChanged(@Nullable RegisterResponse response) {
                LoadingDialogUitl.dismiss();
                if (response == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable(MainActivity.TASK, response.getFirstLoginTask());
                bundle.putInt(MainActivity.IS_GETFREE_GIFT, response.getIsGetFreeGift());
                bundle.putInt(MainActivity.KEY_FROM, MainModel.SOURCE_GET_QA_PROMPT_REGISTER);
                MainActivity.openActivity(InputPhoneCodeActivity.this, bundle);
                EventBus.getDefault().post(new RegisterFinishEvent());
            }
        });
    }

    /**
     * Called from initViews and again after each successful resend; clearing canResend first
     * blocks taps until the new countdown ends.
     */
    private void startCountDown() {
        canResend = false;
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CountDownTimer(RESEND_INTERVAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.tvPhoneTip.setText("验证码已发送至 " + mPhone + "，" + (millisUntilFinished / 1000) + "秒后可重新获取");
            }

            @Override
            public void onFinish() {
                canResend = true;
                mBinding.tvPhoneTip.setText("没收到验证码？点击重新获取");
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btnNext) {
            // A null text becomes "", so the length check below rejects it instead of throwing.
            String code = mBinding.passwordView.getText() == null ? "" : mBinding.passwordView.getText().toString();
            if (code.length() != CODE_LENGTH) {
                ToolsUtil.showToast("请输入验证码");
                return;
            }
            next(code);
        } else if (v == mBinding.tvPhoneTip) {
            // Taps during the countdown do nothing, so a new code can be asked for at most once
            // per 60 s window.
            if (!canResend) {
                return;
            }
            LoadingDialogUitl.show(null, getSupportFragmentManager(), true);
            // The bind flow asks for its code through commitPhoneForCertificate; every other flow
            // uses commitPhone and passes mFrom along.
            if (mFrom == InputPhoneActivity.FROM_BIND_PHONE) {
                mPhoneModel.commitPhoneForCertificate(mPhone);
            } else {
                mPhoneModel.commitPhone(mPhone, mFrom);
            }
        } else {
            // The navigation bar's back button.
            finish();
        }
    }

    private void next(String code) {
        // Register and login show the loading dialog and wait for their observers; the password
        // flows open the reset screen at once with the code unchecked here; bind calls bindPhone
        // without a dialog.
        switch (mFrom) {
            case InputPhoneActivity.FROM_REGISTER:
                LoadingDialogUitl.show(null, getSupportFragmentManager(), true);
                // Sex falls back to 0 if the extra is missing; the birthday is null when the
                // caller used the short openActivity.
                mRegisterModel.register(getIntent().getIntExtra(SEX, 0), getIntent().getStringExtra(BIRTHDAY), mPhone, code);
                break;
            case InputPhoneActivity.FROM_LOGIN:
                LoadingDialogUitl.show(null, getSupportFragmentManager(), true);
                mLoginModel.loginByMobile(mPhone, code);
                break;
            case InputPhoneActivity.FROM_FORGET_PWD:
            case InputPhoneActivity.CHANGE_PWD:
                // This screen stays open behind the reset screen until a RegisterFinishEvent
                // arrives.
                ForgetToResetPwdActivity.openActivity(this, mPhone, code);
                break;
            case InputPhoneActivity.FROM_BIND_PHONE:
                mPhoneModel.bindPhone(mPhone, code);
                break;
            default:
                break;
        }
    }

    /**
     * Posted when the flow ended (logged in, registered, reset or bound): this screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(RegisterFinishEvent event) {
        // Runs on the main thread, as the annotation asks, so finish() is called from the UI
        // thread.
        finish();
    }
}
