/*
 * Fills a gift panel from a GetOneGiftResponse with the gift image, title and a confirm button
 * that passes the response's gift to the listener. A looping Lottie animation also runs, and for
 * the new-user-guide source a frame animation runs on the guide view. setSource has to be called
 * before refreshView for the guide check to see the right value. recycle stops both animations.
 */
package com.yy.leopard.business.fastqa.boy.holder;

import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.fastqa.boy.activity.FastQaActivity;
import com.yy.leopard.business.gift.response.GetOneGiftResponse;
import com.yy.leopard.business.gift.response.GiftBean;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.databinding.HolderFastBlindDateSendGiftBinding;

/**
 * 快问快答-赠送礼物
 */
public class FastBlindDateSendGiftHolder extends BaseHolder<GetOneGiftResponse> {

    private FragmentActivity mActivity;
    private HolderFastBlindDateSendGiftBinding mBinding;
    private OnSendGiftListener mSendGiftListener;
    private AnimationDrawable mAnimationDrawable;
    private int source;

    public FastBlindDateSendGiftHolder(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    protected View initView() {
        mBinding = (HolderFastBlindDateSendGiftBinding) inflate(R.layout.holder_fast_blind_date_send_gift);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        GetOneGiftResponse response = getData();
        if (response != null){
            if (response.getGiftView() != null) {
                ImageLoaderManager.getInstance().loadImage(mActivity, response.getGiftView().getGiftImg(), mBinding.ivGift, 0, 0);
            }
            // Only the new-user-guide source shows the guide view and starts its frame animation.
            // Other sources hide it.
            if (source == FastQaActivity.SOURCE_NEW_USER_GUIDE) {
                mBinding.ivAnim.setVisibility(View.VISIBLE);
                // The background is cast to an AnimationDrawable and kept in a field so recycle
                // can stop it.
                mAnimationDrawable = (AnimationDrawable) mBinding.ivAnim.getBackground();
                if (mAnimationDrawable != null) {
                    mAnimationDrawable.start();
                }
            } else {
                mBinding.ivAnim.setVisibility(View.GONE);
            }

            // The Lottie animation repeats 1000 times after its first run, so it plays 1001 cycles
            // unless recycle cancels it. It only starts when the response is non-null.
            mBinding.lottieView.setRepeatCount(1000);
            mBinding.lottieView.playAnimation();
        }
        // The title and button text are set whether or not the response check above passed.
        mBinding.tvTitle.setText(getData().getSendGiftContent2());
        mBinding.btnConfirm.setText(getData().getSendGiftPanelButton());
        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so it may be set after refreshView.
                if (mSendGiftListener != null) {
                    mSendGiftListener.sendGift(getData().getGiftView());
                }
            }
        });
    }

    @Override
    public void recycle() {
        // The frame animation is stopped only if it was started, and the field is then cleared.
        if (mAnimationDrawable != null){
            mAnimationDrawable.stop();
            mAnimationDrawable = null;
        }

        // The Lottie animation is cancelled on every recycle.
        mBinding.lottieView.cancelAnimation();
    }

    public void setSource(int source){
        this.source = source;
    }

    public void setSendGiftListener(OnSendGiftListener sendGiftListener) {
        mSendGiftListener = sendGiftListener;
    }

    public interface OnSendGiftListener {
        void sendGift(GiftBean giftBean);
    }
}
