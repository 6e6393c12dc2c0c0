/*
 * Verifies a phone number by SMS code before the caller's action continues: the user types a
 * number, requests a code, enters it and commits to bind the phone. Two text watchers store the
 * inputs in phone and mark and recompute button states through checkEdit and setMarkBtnState.
 * getMark and commit send requests through PhoneModel, whose two LiveData streams, observed in
 * initDataObserver, either start a 60-second resend countdown or finish with RESULT_OK. The source
 * extra, read in initViews, goes to analytics and to the bind request. The back key and the
 * navigation button both lead to a confirmation dialog.
 */
package com.yy.leopard.business.user.activity;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.setting.dialog.CustomerServiceDialog;
import com.yy.leopard.business.user.model.PhoneModel;
import com.yy.leopard.comutils.RegexUtil;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.databinding.ActivityPhoneMarkBinding;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.NoLineColorClickableSpan;
import com.yy.leopard.widget.dialog.ContentTwoButtonDialog;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;
import com.yy.leopard.widget.dialog.impl.OnDismissListener;
import com.yy.util.util.SoftKeyBroadManager;
import com.yy.util.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 校验手机号码
 */
public class PhoneMarkActivity extends BaseActivity<ActivityPhoneMarkBinding> implements View.OnClickListener {
    //上传动态前获取手机验证码
    public static final int SOURCE_PUBLISH_DYNAMIC = 1;
    //收到礼物前
    public static final int SOURCE_RECEIVE_GIFT = 2;
    //发送文字前
    public static final int SOURCE_SEND_TEXT = 3;
    //重发消息前
    public static final int SOURCE_RESEND_MSG = 4;
    //发送语音前
    public static final int SOURCE_SEND_VOICE = 5;
    //发送图片
    public static final int SOURCE_SEND_IMAGE = 6;
    public static final int SOURCE_SIGNAL = 7;
    //查看话费账单
    public static final int SOURCE_PHONE_BILL = 8;
    //发表评论
    public static final int SOURCE_SEND_COMMENT = 0;
    /**
     * Intent extra key for the source code; when the extra is absent initViews falls back to 0,
     * the same value as SOURCE_SEND_COMMENT.
     */
    private static final String KEY_SOURCE = "KEY_SOURCE";

    private PhoneModel model;
    /**
     * Latest contents of the phone and code fields, updated by the text watchers and read by
     * checkEdit, getMark and commit.
     */
    private String phone, mark;
    /**
     * Non-null only while a resend countdown runs; the phone watcher checks it so typing cannot
     * re-enable the get-code button mid-countdown.
     */
    private CountDownTimer timer;
    /**
     * Countdown length in seconds; checkEdit also derives the expected code length from it as 60 /
     * 15 = 4.
     */
    private final int COUNTDOWNSECOND = 60;
    private int source;

    /**
     * Result-returning variant: the caller gets RESULT_OK once the bind request returns a non-null
     * reply.
     */
    public static void openActivity(FragmentActivity activity, int source, int requestCode) {
        Intent intent = new Intent(activity, PhoneMarkActivity.class);
        intent.putExtra(KEY_SOURCE, source);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openActivity(FragmentActivity activity, int source) {
        Intent intent = new Intent(activity, PhoneMarkActivity.class);
        intent.putExtra(KEY_SOURCE, source);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UmsAgentApiManager.onPhoneMarkShow(source);
        // 300 ms after creation, on the main thread, the soft keyboard is shown for the phone
        // field.
        Observable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        SoftKeyBroadManager.showKeyboard(PhoneMarkActivity.this, mBinding.etPhone);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating this activity's views after it is
        // destroyed.
        if (timer != null)
            timer.cancel();
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        source = intent.getIntExtra(KEY_SOURCE, 0);
        mBinding.tvCustomerService.setMovementMethod(LinkMovementMethod.getInstance());
        // Builds the help line with the customer service number as a clickable span that opens
        // CustomerServiceDialog; the LinkMovementMethod set above is what lets the span receive
        // clicks.
        mBinding.tvCustomerService.setText(new SpanUtils()
                .append("如有问题请咨询：")
                .append(AppConfig.customerServicePhone)
                .setClickSpan(new NoLineColorClickableSpan(Color.parseColor("#7440DB")) {
                    @Override
                    public void onClick(View view) {
                        CustomerServiceDialog customerServiceDialog = new CustomerServiceDialog();
                        customerServiceDialog.setPhoneNumser(AppConfig.customerServicePhone);
                        customerServiceDialog.show(getSupportFragmentManager());
                    }
                })
                .create());
        //去除高亮背景颜色
        mBinding.tvCustomerService.setHighlightColor(Color.parseColor("#00000000"));
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.navi_left_btn, R.id.iv_delete, R.id.btn_get_mark, R.id.btn_commit);
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = mBinding.etPhone.getText().toString();
                mBinding.ivDelete.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                // While a countdown runs, the get-code button stays disabled; otherwise it is
                // enabled exactly when the number passes RegexUtil.isMobileNumber.
                if (timer == null) {
                    setMarkBtnState(RegexUtil.isMobileNumber(phone));
                }
                checkEdit();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBinding.etMark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mark = mBinding.etMark.getText().toString();
                checkEdit();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Enables commit only when the phone is a valid mobile number and the code is exactly
     * COUNTDOWNSECOND / 15 = 4 characters; for example, a valid number with "123" stays disabled
     * and "1234" enables it.
     */
    private void checkEdit() {
        if (!RegexUtil.isMobileNumber(phone)) {
            // Warns only once the entry reaches 11 characters, so partial numbers give no toast
            // while typing; any further edit of either field while the number is 11 characters and
            // invalid shows it again.
            if (!StringUtils.isEmpty(phone) && phone.length() == 11) {
                ToolsUtil.showToast("请输入正确的手机号");
            }
            setCommitBtnState(false);
            return;
        }
        if (!TextUtils.isEmpty(mark) && mark.length() == COUNTDOWNSECOND / 15) {
            setCommitBtnState(true);
        } else {
            setCommitBtnState(false);
        }
    }

    /**
     * Switches enabled state, text colour and background together, so the commit button's look
     * always follows whether it can be pressed.
     */
    private void setCommitBtnState(boolean state) {
        if (state) {
            mBinding.btnCommit.setTextColor(UIUtils.getColor2(R.color.white));
            mBinding.btnCommit.setEnabled(true);
            mBinding.btnCommit.setBackgroundResource(R.drawable.selector_all_btn_48dp);
        } else {
            mBinding.btnCommit.setTextColor(UIUtils.getColor2(R.color.white99));
            mBinding.btnCommit.setEnabled(false);
            mBinding.btnCommit.setBackgroundResource(R.mipmap.btn_bg_disable);
        }
    }

    /**
     * Same pattern for the get-code button; it is called by the phone watcher and by the
     * countdown.
     */
    private void setMarkBtnState(boolean state) {
        if (state) {
            mBinding.btnGetMark.setTextColor(UIUtils.getColor2(R.color.white));
            mBinding.btnGetMark.setEnabled(true);
            mBinding.btnGetMark.setBackgroundResource(R.drawable.selector_all_btn_32dp);
        } else {
            mBinding.btnGetMark.setTextColor(UIUtils.getColor2(R.color.white99));
            mBinding.btnGetMark.setEnabled(false);
            mBinding.btnGetMark.setBackgroundResource(R.mipmap.btn_send_no);
        }
    }

    @Override
    protected void initDataObserver() {
        model = ModelProvider.get(this, PhoneModel.class);
        model.getPhoneLiveData().observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse response) {
                if (response != null) {
                    // Status 0, status -90052, or the already-sent message all start the
                    // countdown, so a code sent earlier still makes the user wait 60 seconds
                    // before asking again. Any other reply shows its toast and leaves the button
                    // as it was.
                    if (response.getStatus() == 0 || response.getStatus() == -90052 || response.getToastMsg().equals("验证码已发送,不需要重复发送")) {
                        countDownMarkNum();
                    } else {
                        ToolsUtil.showToast(response.getToastMsg());
                    }
                }
                // Runs for null replies as well, closing the dialog opened in getMark.
                LoadingDialogUitl.dismiss();
            }
        });
        model.getBindPhoneLiveData().observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse response) {
                // Any non-null reply, whatever its status, ends the screen; the result is set
                // before finish so a caller using the request-code variant sees RESULT_OK.
                if (response != null) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    private void countDownMarkNum() {
        // Shows "60 s" at once, because the timer's first text comes only from onTick.
        mBinding.btnGetMark.setText(COUNTDOWNSECOND + " s");
        setMarkBtnState(false);
        // 60 000 ms in total with 1 000 ms ticks; onTick truncates, so 59 400 ms remaining
        // displays "59 s".
        timer = new CountDownTimer(COUNTDOWNSECOND * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.btnGetMark.setText((int) (millisUntilFinished / 1000) + " s");
            }

            @Override
            public void onFinish() {
                mBinding.btnGetMark.setText("获取验证码");
                setMarkBtnState(true);
                // Clearing timer lets the phone watcher control the get-code button again.
                timer.cancel();
                timer = null;
            }
        };
        timer.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                UmsAgentApiManager.onEvent("xqClickMobileInterceptReturn");
                showExitDialog();
                break;
            case R.id.iv_delete:
                // Clearing the text fires the phone watcher, which hides this icon and refreshes
                // both buttons.
                mBinding.etPhone.setText("");
                break;
            case R.id.btn_get_mark:
                getMark();
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    private void commit() {
        LoadingDialogUitl.show(null, getSupportFragmentManager(), true);
        // Commit is enabled only after checkEdit passes, so phone and mark hold a valid number and
        // a 4-character code here; source is sent along with them.
        model.bindPhone(phone, mark, source);
    }

    //验证码
    private void getMark() {
        LoadingDialogUitl.show(null, getSupportFragmentManager(), true);
        // The reply arrives through getPhoneLiveData, whose observer closes this dialog.
        model.commitPhoneForCertificate(phone);
    }

    private void showExitDialog() {
        Bundle content = ContentTwoButtonDialog.createArgs("确定", "取消", "手机号验证未完成，无法发送信息\n确定退出？");
        ContentTwoButtonDialog instance = ContentTwoButtonDialog.newInstance(content);
        instance.setGravity(Gravity.CENTER);
        instance.setDialogListener(new CommonDialogListener() {
            @Override
            public void onCancel(DialogFragment dialog) {
                dialog.dismiss();
            }

            // Confirming leaves the screen without setting a result, so a caller using the
            // request-code variant does not receive RESULT_OK.
            @Override
            public void onConfirm(DialogFragment dialog) {
                UmsAgentApiManager.onEvent("xqClickMobileInterceptPopupConfirm");
                dialog.dismiss();
                finish();
            }
        });
        instance.setDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(int status) {
                // Logs the cancel event for any dismiss status other than 1.
                if (status != 1) {
                    UmsAgentApiManager.onEvent("xqClickMobileInterceptPopupCancel");
                }
            }
        });
        instance.showSafely(getSupportFragmentManager());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it shows the same exit dialog as the navigation
        // button instead of finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UmsAgentApiManager.onEvent("xqClickMobileInterceptReturn");
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_phone_mark;
    }
}
