/*
 * Shows the sent gift's image in a transparent dialog, plays popUp on it, and closes after
 * SHOW_TIME or on any tap of the root view. The factories put the image url into the arguments
 * bundle, and onCreateView reads it back; subclasses change only layoutId and popUp. One
 * main-thread Handler holds the auto-close, and onDismiss clears that before passing the dismissal
 * on to the optional listener.
 */
package com.yy.leopard.business.gift;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;

/**
 * The gift has been sent: the gift pops up for a moment, then the dialog closes by itself (or on a tap).
 */
public class GiftSendedDialog extends BaseDialogFragment {

    private static final String GIFT_IMG = "giftImg";
    private static final long SHOW_TIME = 2000;

    private DialogInterface.OnDismissListener mOnDismissListener;
    /**
     * Bound to the main looper, so the delayed dismiss runs on the UI thread; onDismiss removes
     * whatever it still holds.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static GiftSendedDialog newInstance(String giftImg) {
        return withGift(new GiftSendedDialog(), giftImg);
    }

    /**
     * Generic so that a subclass factory gets its own type back. It replaces any arguments already
     * set on the dialog.
     */
    static <T extends GiftSendedDialog> T withGift(T dialog, String giftImg) {
        Bundle bundle = new Bundle();
        bundle.putString(GIFT_IMG, giftImg);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView ivGift = view.findViewById(R.id.iv_gift);
        // Missing arguments give an empty url instead of a crash, and the loader receives that
        // string as it is.
        String giftImg = getArguments() == null ? "" : getArguments().getString(GIFT_IMG);
        ImageLoaderManager.getInstance().loadImage(getContext(), giftImg, ivGift);
        ivGift.startAnimation(popUp());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may already be detached when the two seconds are up; the isAdded
                // check skips the dismiss in that case.
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        }, SHOW_TIME);
        return view;
    }

    protected int layoutId() {
        return R.layout.dialog_gift_sended;
    }

    /** How the gift comes in. */
    protected Animation popUp() {
        ScaleAnimation scale = new ScaleAnimation(0.2f, 1f, 0.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(500);
        return scale;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Drops the pending auto-close, so a dismissal by tap does not leave a runnable that fires
        // later against a dismissed fragment.
        mHandler.removeCallbacksAndMessages(null);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }
}
