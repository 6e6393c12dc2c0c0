/*
 * Slides a paid-message intercept panel up over the chat from below the screen. initView logs a
 * show event and routes clicks on the close icon, the send button and the root to onClick.
 * refreshView loads the receiver's icon and animates the panel in. The send case flags a
 * ChatActivity host, opens the VIP page for the bound user, then falls through into the close
 * case, so the panel also slides out. At the end of a slide-out the root is set to GONE and its
 * parent's children are cleared.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.friends.MessageInboxBean;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.msg.favor.swpie.AnimationUtils;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.databinding.ChatInitiativeInterceptHolderBinding;
import com.yy.util.util.YYKit;

import io.reactivex.disposables.Disposable;

public class ChatInitiativeInterceptHolder extends BaseHolder<MessageInboxBean> implements View.OnClickListener {

    private Activity mActivity;
    private ChatInitiativeInterceptHolderBinding mBinding;
    /**
     * Read once when the holder is built. It is the off-screen translation for both directions of
     * the slide.
     */
    private int mScreenHeight = UIUtils.getScreenHeight();

    public ChatInitiativeInterceptHolder(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected View initView() {
        UmsAgentApiManager.onEvent("xqShowPaidInterceptGuideOne");
        mBinding = (ChatInitiativeInterceptHolderBinding) inflate(R.layout.chat_initiative_intercept_holder);
        mBinding.chatIvCloseIntercept.setOnClickListener(this);
        mBinding.chatBtnSendMsg.setOnClickListener(this);
        // The root also gets this listener, so taps on the panel go to onClick instead of the
        // views behind it.
        mBinding.getRoot().setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        if (getData() == null) {
            return;
        }
        ImageLoaderManager.getInstance().loadImage(YYKit.getApp(), getData().getReceiveIcon(), mBinding.ivReceiveIcon, 0, 0);
        // Loading the icon and sliding in both happen on every refresh that has data.
        changeExpressPannel(true);
    }

    Disposable subscribe;

    @Override
    public void recycle() {
        super.recycle();
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chat_btn_send_msg:
                if (mActivity != null || getData() != null) {
                    // Sets the pay flag only when the host is a ChatActivity; any other Activity
                    // still gets the VIP page.
                    if (mActivity instanceof ChatActivity) {
                        ((ChatActivity) mActivity).setPayFlag(true);
                    }
                    PayInterceptH5Activity.openVIP(mActivity, 17, getData().getUserId());
                }
            // Reached both by a direct close tap and by falling through from the send case.
            case R.id.chat_iv_close_intercept:
                changeExpressPannel(false);
                break;
        }
    }

    private void changeExpressPannel(final boolean show) {
        View view = mBinding.getRoot();
        // For example, with a screen height of 1920 px, showing animates translationY from 1920 to
        // 0 and hiding animates from 0 to 1920.
        float startValue = show ? mScreenHeight : 0;
        float endValue = show ? 0 : mScreenHeight;
        if (show) {
            // Must be visible before the slide-in starts, or it would not be seen. When hiding,
            // the view stays visible until the animation ends so the slide-out can be seen.
            view.setVisibility(View.VISIBLE);
        }
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", startValue, endValue).setDuration(500);
        animator.addListener(new AnimationUtils.AnimationEndListener() {

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!show) {
                    // Removes every child of the parent, not just this panel, once the slide-out
                    // finishes.
                    mBinding.getRoot().setVisibility(View.GONE);
                    ViewParent parent = mBinding.getRoot().getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeAllViews();
                    }
                }
            }
        });
        animator.start();
    }
}
