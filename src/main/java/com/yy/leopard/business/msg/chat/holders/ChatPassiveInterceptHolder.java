/*
 * Shows a bottom panel with the chat partner's portrait and nickname that slides up from below the
 * screen each time data is bound, and slides back down when closed. The send button sets a pay
 * flag on a ChatActivity host and opens the VIP payment page, then falls through into the close
 * case so the panel also slides away. When the slide-down ends, the root is hidden and the
 * parent's children are removed, so the panel has to be re-added before it can appear again.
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
import com.yy.leopard.databinding.ChatPassiveInterceptHolderBinding;
import com.yy.util.util.YYKit;

public class ChatPassiveInterceptHolder extends BaseHolder<MessageInboxBean> implements View.OnClickListener {

    private ChatPassiveInterceptHolderBinding mBinding;
    /**
     * Cached once in the constructor and used as the slide distance, so the panel starts and ends
     * fully below the visible area whatever its own height.
     */
    private int mScreenHeight;

    private Activity mActivity;

    public ChatPassiveInterceptHolder(Activity activity) {
        mScreenHeight = UIUtils.getScreenHeight();
        mActivity = activity;
    }

    @Override
    protected View initView() {
        // The analytics event fires once per view creation, not on every refresh.
        UmsAgentApiManager.onEvent("xqShowPaidInterceptGuideTwo");
        mBinding = (ChatPassiveInterceptHolderBinding) inflate(R.layout.chat_passive_intercept_holder);
        mBinding.closeImage.setOnClickListener(this);
        mBinding.sendMessageButton.setOnClickListener(this);
        mBinding.getRoot().setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        // Without bound data neither the content nor the slide-in animation is applied.
        if (getData() == null) {
            return;
        }

        // 显示头像
        ImageLoaderManager.getInstance().loadImage(YYKit.getApp(), getData().getReceiveIcon(), mBinding.portraitImage, 0, 0);
        mBinding.nicknameText.setText(getData().getNickName());

        // The slide-in runs on every refresh, so rebinding replays the entrance animation.
        changeExpressPannel(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // There is no break here: after the payment page opens, execution continues into the
            // close case and the panel slides out as well.
            case R.id.chat_btn_send_msg:
                // 跳转支付页面
                if (mActivity != null || getData() != null) {
                    // Only a ChatActivity host gets the pay flag; any other activity still opens
                    // the payment page.
                    if (mActivity instanceof ChatActivity) {
                        ((ChatActivity) mActivity).setPayFlag(true);
                    }
                    PayInterceptH5Activity.openVIP(mActivity, 18, getData().getUserId());
                }
            case R.id.chat_iv_close_intercept:
                changeExpressPannel(false);
                break;
        }

    }

    /**
     * With isShow true the panel is made visible and moved from screen height to 0 over 500 ms;
     * with false it moves from 0 to screen height, and cleanup waits for the animation to end.
     */
    private void changeExpressPannel(boolean isShow) {
        View view = mBinding.bottomInfoLayout;
        ObjectAnimator animator;
        if (!isShow) {
            animator = ObjectAnimator.ofFloat(view, "translationY", 0F, mScreenHeight);
        } else {
            view.setVisibility(View.VISIBLE);
            animator = ObjectAnimator.ofFloat(view, "translationY", mScreenHeight, 0F);
        }
        // 动画时长
        animator.setDuration(500).addListener(new AnimationUtils.AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isShow) {
                    // 收起动画结束后设置隐藏
                    mBinding.getRoot().setVisibility(View.GONE);

                    // 从父布局中移除整个面板
                    ViewParent parent = mBinding.getRoot().getParent();
                    // removeAllViews clears every child of the parent, so the panel is detached
                    // together with any siblings in that container.
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeAllViews();
                    }
                }
            }
        });
        // 开始动画
        animator.start();
    }

}
