/*
 * Loading indicator with a spinning image. When told to close, it waits out a minimum display
 * time, shows a success icon and text for 400 ms, then dismisses. A handler message loop counts
 * the minimum time down in 500 ms steps from 1500 ms. closeDialog schedules the success step.
 * onDestroy clears every pending message and posts OnLoadingDialogDismissEvent on EventBus.
 */
package com.yy.leopard.business.fastqa.girl.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.renmevo.engine.core.base.BaseDialog;
import com.yy.leopard.R;
import com.yy.leopard.databinding.DialogFastQaLoadingBinding;
import com.yy.leopard.event.OnLoadingDialogDismissEvent;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class LoadingDialog extends BaseDialog<DialogFastQaLoadingBinding> {

    /**
     * These three are handler message codes, not times.
     */
    private final int CLOSE_DIALOG_DELAY = 100;
    private final int LOADING_SUCCESS = 101;
    private final int CLOSE_DIALOG = 102;
    private final MyHandler mHandler = new MyHandler(this);
    /**
     * Remaining minimum display time in milliseconds, reset to 1500 whenever the views are
     * initialised.
     */
    private int mDelayTime = 1500;

    public static LoadingDialog newInstance() {
        Bundle args = new Bundle();
        LoadingDialog fragment = new LoadingDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        // The dim-behind flag with a dim amount of 0 keeps dimming turned on but makes it fully
        // clear.
        mLayoutParams.dimAmount = 0.0f;
        mLayoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(mLayoutParams);
        mDelayTime = 1500;
        // One full turn about the view's centre every 1000 ms, linear and repeating forever, so it
        // spins at a steady speed.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        mBinding.loadingImage.setAnimation(rotateAnimation);
        // Starts the countdown at once: mDelayTime becomes 1000 immediately, 500 after 500 ms and
        // 0 after 1000 ms. It keeps going negative until the handler is cleared.
        mHandler.sendEmptyMessage(CLOSE_DIALOG_DELAY);
    }

    @Override
    public void initEvents() {

    }

    @Override
    protected void setDialogStyle() {
        Window bottomDialogWindow = getDialog().getWindow();
        bottomDialogWindow.setGravity(Gravity.CENTER);
    }

    public void closeDialog() {
        // For example, a call 300 ms after the countdown starts sees 1000, so success shows 1000
        // ms later. Once the count is 0 or below, success is posted with no delay.
        if (mDelayTime > 0) {
            mHandler.sendEmptyMessageDelayed(LOADING_SUCCESS, mDelayTime);
        } else {
            mHandler.sendEmptyMessage(LOADING_SUCCESS);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_fast_qa_loading;
    }

    private class MyHandler extends Handler {
        private final WeakReference<LoadingDialog> mHolder;

        public MyHandler(LoadingDialog dialog) {
            mHolder = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are ignored once the dialog has been garbage-collected.
            final LoadingDialog dialog = mHolder.get();
            if (dialog == null) return;
            if (msg.what == CLOSE_DIALOG_DELAY) {
                // counts down the remaining minimum display time
                mDelayTime = mDelayTime - 500;
                mHandler.sendEmptyMessageDelayed(CLOSE_DIALOG_DELAY, 500);
            } else if (msg.what == LOADING_SUCCESS) {
                // Success step: stop the spin, swap the icon and text, then dismiss 400 ms later.
                mBinding.loadingImage.clearAnimation();
                mBinding.loadingImage.setImageResource(R.mipmap.icon_loading_success);
                mBinding.statusText.setText("成功");
                mHandler.sendEmptyMessageDelayed(CLOSE_DIALOG, 400);
            } else if (msg.what == CLOSE_DIALOG) {
                dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted whenever the dialog is destroyed, whichever path dismissed it.
        EventBus.getDefault().post(new OnLoadingDialogDismissEvent());
        if (mHandler != null) {
            // Removes the endless countdown and any pending success or dismiss step, so none runs
            // after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
