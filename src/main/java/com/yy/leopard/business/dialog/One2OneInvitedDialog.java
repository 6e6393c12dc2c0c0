/*
 * Shows a full-screen invitation popup built from a bean handed over through the shared
 * Constant.invitedPopup slot, with a countdown on the confirm button. initViews takes the bean and
 * clears the slot, so each stored popup is shown once; initDataObserver then gets
 * FastBlindDateModel and reports the show, and later clicks or the countdown reaching zero report
 * the outcome through the same model. Confirm either opens FastQaActivity, spending one of
 * Constant.pageLimit, or sends non-VIP users with no limit left to the pay page. The back key is
 * swallowed, so the dialog closes only through its buttons or the timer.
 */
package com.yy.leopard.business.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.renmevo.engine.core.base.BaseDialog;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.bizutils.VibratorUtil;
import com.yy.leopard.business.data.BeautyUsersProvider;
import com.yy.leopard.business.fastqa.boy.activity.FastQaActivity;
import com.yy.leopard.business.fastqa.boy.model.FastBlindDateModel;
import com.yy.leopard.business.msg.chat.bean.InvitedPopupBean;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.databinding.DialogOne2oneInvitedBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class One2OneInvitedDialog extends BaseDialog<DialogOne2oneInvitedBinding> implements View.OnClickListener {
    /**
     * SOURCE_DEFAULT is 0, the same value mSource keeps when no "source" argument is given.
     */
    public static int SOURCE_DEFAULT;
    public static int SOURCE_DYNAMIC_DETAIL = 4;//动态详情
    public static int SOURCE_MAIN_LIKEYOU = 7;
    public static int SOURCE_MAIN_TALK = 1;//聊天列表
    public static int SOURCE_OTHER_SPACE = 3;//他人空间
    public static int SOURCE_SQUARE_ATTEND = 6;
    public static int SOURCE_SQUARE_RECOMMEND = 5;
    public static int SOURCE_USERCENTER = 2;//个人中心
    Disposable mContentAnimateDisposable;
    /**
     * Countdown subscription; released in dispose(), which runs on timeout and again in onDestroy.
     */
    Disposable mCountDownDisposable;
    private FastBlindDateModel mFastBlindDateModel;
    private InvitedPopupBean mInvitedPopupBean;
    private StringBuilder mBuilder = new StringBuilder();
    //来源 1.聊天列表,2.个人中心,3.他人空间,4.动态详情,5.广场推荐,6.广场关注
    private int mSource = 0;

    public static One2OneInvitedDialog newInstance(Bundle bundle) {
        One2OneInvitedDialog one2OneInvitedDialog = new One2OneInvitedDialog();
        one2OneInvitedDialog.setArguments(bundle);
        return one2OneInvitedDialog;
    }

    /**
     * The "source" key is read back in initViews and sent with every analytics event.
     */
    public static Bundle createBundle(int source) {
        Bundle bundle = new Bundle();
        bundle.putInt("source", source);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_NoTitleBar_Fullscreen);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_one2one_invited;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            mSource = getArguments().getInt("source");
        }
        // With no pending popup there is nothing to show, so the dialog closes at once.
        if (Constant.invitedPopup == null) {
            dismiss();
            return;
        }
        VibratorUtil.vibrate(getActivity());
        mInvitedPopupBean = Constant.invitedPopup;
        // Clearing the shared slot keeps a later dialog from showing the same popup again.
        Constant.invitedPopup = null;
        UmsAgentApiManager.onInvitedPopupShow(String.valueOf(mInvitedPopupBean.getUserId()), mInvitedPopupBean.getPopNum(), mSource);
        ImageLoaderManager.getInstance().loadImage(getContext(), mInvitedPopupBean.getUserIcon(), mBinding.ivInvitedPortrait,
                R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
        mBinding.tvInvitedNickname.setText(mInvitedPopupBean.getNickName());
        mBinding.tvInvitedAge.setText(mInvitedPopupBean.getAge() + "");
        BeautyUsersProvider.getInstance().setNickNameWithTag(mBinding.tvInvitedNickname, mInvitedPopupBean.getUserId(), mInvitedPopupBean.getNickName());
        mBinding.tvInvitedConfirm.setText(mInvitedPopupBean.getConfirmBtn());
        WebSettings webSettings = mBinding.webviewInvitedLottie.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("GBK");
        // A transparent WebView, so the animation page draws over the dialog
        // layout.
        mBinding.webviewInvitedLottie.setBackgroundColor(Color.TRANSPARENT);
        mBinding.webviewInvitedLottie.loadUrl("file:///android_asset/lottie/one2one_invited_dialog.html");
        showLayoutInfo();
    }

    @Override
    protected void initDataObserver() {
        super.initDataObserver();
        if (mInvitedPopupBean == null) {
            dismiss();
            return;
        }
        // The model is only obtained here, so if this method returned early mFastBlindDateModel
        // stays null while refuseClose and the confirm branch dereference it.
        mFastBlindDateModel = com.renmevo.engine.core.viewmodel.ModelProvider.get(this, FastBlindDateModel.class);
        // Show codes sent to the model: 0 when shown, 2 on confirm, 1 on refuse and 3 on timeout,
        // the last two through refuseClose.
        mFastBlindDateModel.drama1V1WindowShow(String.valueOf(mInvitedPopupBean.getUserId()), 0);
    }

    /**
     * 显示布局详细信息
     */
    private void showLayoutInfo() {
        executeCountDownTimer();
        mBinding.layoutInvitedInfo.setVisibility(View.VISIBLE);
    }

    /**
     * 执行倒计时
     */
    private void executeCountDownTimer() {
        // interval emits 0 at once and then one tick per second, and the label shows closeTime
        // minus the tick. With closeTime 5 the button reads 5s, 4s, … 0s, and on the 0s tick the
        // popup reports a timeout and closes.
        mCountDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        int time = mInvitedPopupBean.getCloseTime() - aLong.intValue();
                        mBinding.tvInvitedConfirm.setText(mInvitedPopupBean.getConfirmBtn() + "(" + time + "s)");
                        if (time == 0) {
                            refuseClose(3);
                            // Disposing before dismiss stops further ticks from reaching views
                            // that are being torn down.
                            dispose();
                            dismiss();
                        }

                    }
                });
    }

    /**
     * 内存释放
     */
    private void dispose() {
        // The null and isDisposed checks make this safe to call twice, from the timer path and
        // from onDestroy.
        if (mCountDownDisposable != null && !mCountDownDisposable.isDisposed()) {
            mCountDownDisposable.dispose();
        }
        if (mContentAnimateDisposable != null && !mContentAnimateDisposable.isDisposed()) {
            mContentAnimateDisposable.dispose();
        }
    }

    @Override
    public void initEvents() {
        mBinding.tvInvitedRefuse.setOnClickListener(this);
        mBinding.tvInvitedConfirm.setOnClickListener(this);
    }

    @Override
    protected void setDialogStyle() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A dim amount of 0 leaves the screen behind the popup undimmed.
        layoutParams.dimAmount = 0;
        window.setAttributes(layoutParams);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes both the down and up events of the back key, so back
                // never closes the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        dispose();
        // Also drops any popup stored in the shared slot while this one was showing.
        Constant.invitedPopup = null;
        mInvitedPopupBean = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // When the bean is null the map stays empty, yet the click is still logged with it.
        Map<String, String> map = new HashMap<>();
        if (mInvitedPopupBean != null) {
            map.put("touserid", String.valueOf(mInvitedPopupBean.getUserId()));
            map.put("rectime", mInvitedPopupBean.getPopNum());
            map.put("source", mSource + "");
        }
        switch (view.getId()) {
            case R.id.tv_invited_confirm:
                UmsAgentApiManager.onEvent("xqRecommend1v1Click", map);
                // The click is logged before this check, even when it then does nothing but
                // dismiss.
                if (getActivity() == null || mInvitedPopupBean == null) {
                    break;
                }
                // Non-VIP users with pageLimit 0 go to payment; everyone else opens the QA screen
                // and spends one unit. A non-VIP with pageLimit 2 can confirm twice (2→1→0) and
                // the third confirm opens the pay page.
                if (!UserUtil.isVip() && Constant.pageLimit == 0)//没有会员限制处理
                {
                    openVip();
                    // End code 5 marks that the user was sent to payment instead of the QA screen.
                    mFastBlindDateModel.drama1V1End(String.valueOf(mInvitedPopupBean.getUserId()), 5);
                } else {
                    Constant.pageLimit--;
                    FastQaActivity.openActivity(getActivity(), mInvitedPopupBean.getUserId() + "", mInvitedPopupBean.getNickName(),
                            mInvitedPopupBean.getUserIcon(), 1001, FastQaActivity.SOURCE_INVITE_DIALOG,
                            mInvitedPopupBean.getTemptationOfMindImg(), mInvitedPopupBean.getAge());
                    mFastBlindDateModel.drama1V1WindowShow(String.valueOf(mInvitedPopupBean.getUserId()), 2);
                }

                break;
            case R.id.tv_invited_refuse:
                UmsAgentApiManager.onEvent("xqRecommend1v1Close", map);
                refuseClose(1);
                break;
        }
        // Reached after every click, including the early break, so any button press closes the
        // popup.
        dismiss();
    }

    /**
     * The parameter becomes the window-show code (1 for refuse, 3 for timeout), while the end code
     * is always 3.
     */
    private void refuseClose(int source) {
        mFastBlindDateModel.drama1V1End(String.valueOf(mInvitedPopupBean.getUserId()), 3);
        mFastBlindDateModel.drama1V1WindowShow(String.valueOf(mInvitedPopupBean.getUserId()), source);
    }

    private void openVip() {
        // The flag defaults to true, so the first time the guide text from Constant.sessionText is
        // set and the flag cleared; later times clear the nickname and show a toast.
        if (ShareUtil.getUserBoolean("SHOW_1V1_PAY_INTERCEPT_GUIDE", true)) {
            Constant.nickname = Constant.sessionText;
            ShareUtil.saveUserBoolean("SHOW_1V1_PAY_INTERCEPT_GUIDE", false);
        } else {
            Constant.nickname = "";
            ToolsUtil.showToast("开通会员，无限畅玩");
        }
        if (getActivity() != null) PayInterceptH5Activity.openVIP(getActivity(), 10);
    }
}
