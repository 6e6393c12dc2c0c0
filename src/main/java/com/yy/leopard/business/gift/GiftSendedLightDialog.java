package com.yy.leopard.business.gift;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import com.yy.leopard.R;

/**
 * The gift has been sent, shown with a light effect (the gift grows in while turning), then the dialog closes by itself (or on a tap).
 */
public class GiftSendedLightDialog extends GiftSendedDialog {

    public static GiftSendedLightDialog newInstance(String giftImg) {
        return withGift(new GiftSendedLightDialog(), giftImg);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_gift_sended_light;
    }

    @Override
    protected Animation popUp() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(0.2f, 1f, 0.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(800);
        return set;
    }
}
