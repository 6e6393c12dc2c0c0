/*
 * Shows a tap target and a tips bubble. Clicks on the target image go to an
 * OnClickPlay1v1Listener. startTipsAnimation grows the bubble in, then starts an Rx timer that
 * shrinks and hides it three seconds later. The one Disposable field holds that pending hide, so a
 * new timer or recycle cancels the old one. initView must run before startTipsAnimation, because
 * both the animation and the timer callback read mBinding.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.yy.leopard.R;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.databinding.Chat1v1HolderBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class Chat1v1Holder extends BaseHolder<Chat1v1HolderBinding> implements View.OnClickListener {
    private Chat1v1HolderBinding mBinding;
    private View.OnClickListener mOnClickListener;
    private String uid;
    Disposable mDisposable;


    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    protected View initView() {
        // Inflating here sets mBinding, which every later method reads; the click handler is wired
        // once, when the view is created.
        mBinding = (Chat1v1HolderBinding) inflate(R.layout.chat_1v1_holder);
        mBinding.matchGoImage.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        getData();

    }

    @Override
    public void recycle() {
        // Disposing here stops a pending hide from touching the views after the holder has been
        // recycled.
        super.recycle();
        if (mDisposable != null) {
            mDisposable.dispose();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_chat_matchgo_liao:
                // A null listener makes the click do nothing.
                if (onClickPlay1v1Listener != null) {
                    onClickPlay1v1Listener.OnClickPlay1v1();
                }

                break;
            default:
                break;
        }
    }

    public void startTipsAnimation() {
        //执行一次气泡放大动画
        View tipsPanelView = mBinding.tipsPanel;
        showTipsPannel(tipsPanelView);
        //三秒后隐藏气泡
        executeTimer(3);

    }


    public void showTipsPannel(View tipsPanelView) {
        if (tipsPanelView == null) {
            return;
        }
        //气泡显示，执行动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        scaleAnimation.setDuration(500);
        tipsPanelView.startAnimation(scaleAnimation);
        tipsPanelView.setVisibility(View.VISIBLE);
    }

    private void hiddenTipsPannel(final View finalView) {
        if (finalView == null) {
            return;
        }
        // This is the reverse scale, with width going from 1 to 0 around the same pivot. GONE is
        // set only in onAnimationEnd, so the view stays laid out until the shrink has finished.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finalView.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        finalView.startAnimation(scaleAnimation);
        finalView.setOnClickListener(null);
    }


    private void executeTimer(int time) {
        // Disposing the previous timer means repeated calls restart the countdown instead of
        // stacking several hides.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // Observable.timer emits once after the delay on a background scheduler. observeOn moves
        // the callback to the main thread because it changes views.
        mDisposable = Observable.timer(time, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        View tipsPanelView = null;

                        // The bubble is hidden only if it is still visible; otherwise null is
                        // passed, and hiddenTipsPannel returns without doing anything.
                        if ((mBinding.tipsPanel).getVisibility() == View.VISIBLE) {
                            tipsPanelView = mBinding.tipsPanel;
                        }

                        hiddenTipsPannel(tipsPanelView);

                    }
                });

    }

    public interface OnClickPlay1v1Listener {
        void OnClickPlay1v1();
    }

    OnClickPlay1v1Listener onClickPlay1v1Listener;

    public OnClickPlay1v1Listener getOnClickPlay1v1Listener() {
        return onClickPlay1v1Listener;
    }

    public void setOnClickPlay1v1Listener(OnClickPlay1v1Listener onClickPlay1v1Listener) {
        this.onClickPlay1v1Listener = onClickPlay1v1Listener;
    }
}
