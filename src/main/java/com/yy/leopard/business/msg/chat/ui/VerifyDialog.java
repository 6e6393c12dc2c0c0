/*
 * Full-screen progress and result dialog for checking an acted-out line, in a text or an audio
 * variant chosen by type. The caller must call setType before showing it, since initViews reads
 * type to pick the looping verify animation. Later the caller passes the outcome to result, which
 * swaps the animation for a success icon or for a refusal animation with a confirm button. Back
 * presses and outside taps do not close it, so it is closed by that confirm button or by the
 * caller, and every dismissal cancels the animation.
 */
package com.yy.leopard.business.msg.chat.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.renmevo.engine.core.base.BaseDialog;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.databinding.DialogVerifyBinding;

public class VerifyDialog extends BaseDialog<DialogVerifyBinding> {

    /**
     * Values for type: AUDIO (1) selects the audio animation and tips, and any other value, TEXT
     * included, selects the text ones.
     */
    public static final int TEXT = 0;
    public static final int AUDIO = 1;
    private int type;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops the looping animation once the dialog is dismissed.
        if (mBinding.lottie != null) {
            mBinding.lottie.cancelAnimation();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Full-size window with no dimming; with the transparent background set in initViews, only
        // the layout shows over the screen.
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.dimAmount = 0;
        win.setAttributes(layoutParams);
    }

    /**
     * Status 1 means success: the icon replaces the animation, the tips praise the audio or text
     * delivery, the confirm button stays hidden and the background is 120x120dp. Any other status
     * plays the refusal animation and shows retry tips and the confirm button, with the background
     * enlarged to 200x176dp. The notice text is hidden in both cases.
     */
    public void result(int status) {
        mBinding.lottie.cancelAnimation();
        mBinding.gResult.setVisibility(View.VISIBLE);
        mBinding.tvNotify.setVisibility(View.GONE);
        if (status == 1) {
            mBinding.lottie.setVisibility(View.GONE);
            mBinding.ivResult.setVisibility(View.VISIBLE);
            mBinding.tvResult.setText("台词演绎成功");
            mBinding.tvTips.setText(type == 1 ? "发音准确，声情并茂" : "又快又准确");
            mBinding.btnConfirm.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = mBinding.bg.getLayoutParams();
            layoutParams.width = UIUtils.dpToPx(120);
            layoutParams.height = UIUtils.dpToPx(120);
            mBinding.bg.setLayoutParams(layoutParams);
        } else {
            mBinding.lottie.setVisibility(View.VISIBLE);
            mBinding.lottie.setImageAssetsFolder("qa_girl_refuse/");
            mBinding.lottie.setAnimation("qa_girl_refuse.json");
            mBinding.lottie.setRepeatCount(100);
            mBinding.lottie.playAnimation();
            mBinding.ivResult.setVisibility(View.GONE);
            mBinding.tvResult.setText("台词演绎失败");
            mBinding.tvTips.setText(type == 1 ? "声情并茂说出台词才能成功哦～" : "试试按提示输入台词吧~");
            mBinding.btnConfirm.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mBinding.bg.getLayoutParams();
            layoutParams.width = UIUtils.dpToPx(200);
            layoutParams.height = UIUtils.dpToPx(176);
            mBinding.bg.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_verify;
    }

    @Override
    public void initViews() {
        // Back presses are swallowed on ACTION_DOWN; together with the outside-touch setting, this
        // keeps the dialog open while verification runs.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN)
                    return true;
                else
                    return false;
            }
        });
        // Resets to the waiting state that result later changes: notice and animation visible,
        // result group, icon and button hidden, background 120x120dp.
        mBinding.tvNotify.setVisibility(View.VISIBLE);
        mBinding.lottie.setVisibility(View.VISIBLE);
        mBinding.gResult.setVisibility(View.GONE);
        mBinding.ivResult.setVisibility(View.GONE);
        mBinding.btnConfirm.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = mBinding.bg.getLayoutParams();
        layoutParams.width = UIUtils.dpToPx(120);
        layoutParams.height = UIUtils.dpToPx(120);
        mBinding.bg.setLayoutParams(layoutParams);

        // type must already be set here; 1 picks the audio asset folder and file, and any other
        // value picks the text ones.
        if (type == 1) {
            mBinding.lottie.setImageAssetsFolder("verify_audio/");
            mBinding.lottie.setAnimation("verify_audio.json");
        } else {
            mBinding.lottie.setImageAssetsFolder("verify_text/");
            mBinding.lottie.setAnimation("verify_text.json");
        }
        mBinding.lottie.setRepeatCount(100);
        mBinding.lottie.playAnimation();
    }

    @Override
    public void initEvents() {
        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onDismiss already cancels the animation; this check stops it only if it is still
                // running.
                dismiss();
                if (mBinding.lottie.isAnimating()) {
                    mBinding.lottie.cancelAnimation();
                }
            }
        });
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
