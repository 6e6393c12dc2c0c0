/*
 * Fills a gift panel from a GetOneGiftResponse with the gift image, title, content text and a
 * confirm button that passes the response's gift to the listener. refreshView fills these views
 * and starts a rotating view, and recycle cancels that rotation. setSource only stores its value.
 */
package com.yy.leopard.business.fastqa.boy.holder;

import android.animation.ObjectAnimator;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.gift.response.GetOneGiftResponse;
import com.yy.leopard.business.gift.response.GiftBean;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.databinding.Holder331v1SendGiftNewBinding;

/**
 * 快问快答-赠送礼物
 */
public class FastBlindDateSendGift33Holder extends BaseHolder<GetOneGiftResponse> {

    private FragmentActivity mActivity;
    private Holder331v1SendGiftNewBinding mBinding;
    private OnSendGiftListener mSendGiftListener;
    private ObjectAnimator mAnimator;
    private int source;

    public FastBlindDateSendGift33Holder(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    protected View initView() {
        mBinding = (Holder331v1SendGiftNewBinding) inflate(R.layout.holder_33_1v1_send_gift_new);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        GetOneGiftResponse response = getData();
        // The image is skipped when the response or its gift view is null. The texts and the
        // button below are set in any case.
        if (response != null && response.getGiftView() != null){
            ImageLoaderManager.getInstance().loadImage(mActivity, response.getGiftView().getGiftImg(), mBinding.ivGift, 0, 0);
        }
        mBinding.tvTitle.setText(getData().getSendGiftContent2());
        mBinding.btnConfirm.setText(getData().getSendGiftPanelButton());
        // The listener is read at click time, so setSendGiftListener may be called after
        // refreshView.
        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSendGiftListener != null) {
                    mSendGiftListener.sendGift(getData().getGiftView());
                }
            }
        });

        mBinding.tvContent.setText(getData().getSendGiftContent());

        // Turns once every 2000 ms at constant speed. A repeat count of 1000 gives 1001 turns,
        // about 33 minutes, unless recycle cancels earlier.
        mAnimator = ObjectAnimator.ofFloat(mBinding.ivRotate, "rotation", 0, 360);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(2000);
        mAnimator.setRepeatCount(1000);
        mAnimator.start();
    }

    @Override
    public void recycle() {
        if (mAnimator != null){
            // After cancelling, the field is cleared, so a second recycle does nothing.
            mAnimator.cancel();
            mAnimator = null;
        }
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
