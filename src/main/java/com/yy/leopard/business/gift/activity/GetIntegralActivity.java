/*
 * Shows a full-screen reward popup with a rotating background and a scaling icon, then either
 * closes itself or waits for the user. The static openActivity overloads put the amount, source
 * and texts into the Intent, and initViews reads them back to choose the label and start the
 * animations. For SOURCE_CHAT_GIFT_GET the screen stays open and shows a confirm button; for other
 * sources it finishes with RESULT_OK when the two-second rotation ends. When a giftPackageRecordId
 * was passed, confirm and back request a bonus through GetIntegralModel, and the screen closes
 * only when its LiveData fires.
 */
package com.yy.leopard.business.gift.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.gift.model.GetIntegralModel;
import com.yy.leopard.business.msg.favor.swpie.AnimationUtils;
import com.yy.leopard.databinding.ActivityGetIntegralBinding;

import java.util.HashMap;
import java.util.Map;

public class GetIntegralActivity extends BaseActivity<ActivityGetIntegralBinding> {
    /**
     * 礼物钱包
     */
    public static int SOURCE_CHAT_GIFT_GET = 1;
    /**
     * 选一选
     */
    public static int SOURCE_CHOOSE_ONE = 2;
    /**
     * 广场
     */
    public static int SOURCE_SQUARE = 3;
    /**
     * 签到
     */
    public static int SING_IN = 4;
    /**
     * 助手
     */
    public static int ASSISTANT = 5;
    /**
     * 任务
     */
    public static int TASK = 6;


    /**
     * Chooses the label in initViews and whether the screen closes by itself or waits for confirm.
     */
    private int mSource;
    /**
     * When non-empty, confirm and back request the bonus through mModel instead of closing at
     * once.
     */
    private String giftPackageRecordId;
    private ObjectAnimator mAnimatorGold;
    private ObjectAnimator mAnimatorBg;
    private GetIntegralModel mModel;

    /**
     * Starts the screen with a ready-made label and icon URL and no amount check; initViews reads
     * "text" and "iconUrl" only when source is TASK.
     */
    public static void openActivity(Context context, int source, String imgUrl, String text) {
        Intent intent = new Intent(context, GetIntegralActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("text", text);
        intent.putExtra("iconUrl", imgUrl);
        context.startActivity(intent);
    }

    /**
     * Does nothing when gifts is zero or negative; the description becomes the label only when
     * source is SOURCE_CHOOSE_ONE.
     */
    public static void openActivity(Context context, int gifts, int source, String chooseOneDes) {
        if (gifts <= 0) {
            return;
        }
        Intent intent = new Intent(context, GetIntegralActivity.class);
        intent.putExtra("integral", gifts);
        intent.putExtra("source", source);
        intent.putExtra("chooseOneDes", chooseOneDes);
        context.startActivity(intent);
    }

    /**
     * Has the same zero check, but starts for a result with the given request code so the caller
     * receives RESULT_OK; empty extraText or giftPackageRecordId are left out of the Intent, so
     * the screen treats them as absent.
     */
    public static void openActivity(Activity context, int gifts, int source, int code, String extraText, String giftPackageRecordId) {
        if (gifts <= 0) {
            return;
        }
        Intent intent = new Intent(context, GetIntegralActivity.class);
        intent.putExtra("integral", gifts);
        intent.putExtra("source", source);
        if (!TextUtils.isEmpty(extraText)) {
            intent.putExtra("extraText", extraText);
        }
        if (!TextUtils.isEmpty(giftPackageRecordId)) {
            intent.putExtra("giftPackageRecordId", giftPackageRecordId);
        }
        context.startActivityForResult(intent, code);
    }

    @Override
    public void initViews() {
        // Fades the popup in; finish plays the same pair on exit.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        int integral = getIntent().getIntExtra("integral", 0);
        mSource = getIntent().getIntExtra("source", 0);
        giftPackageRecordId = getIntent().getStringExtra("giftPackageRecordId");
        String extraText = getIntent().getStringExtra("extraText");
        if (!TextUtils.isEmpty(extraText)) {
            mBinding.tvExtra.setText(Html.fromHtml(extraText));
        }
        // Label choice: the chooseOneDes text, the task text with its icon loaded over the default
        // gold image, or the amount, e.g. integral 30 gives "+30积分".
        if (mSource == SOURCE_CHOOSE_ONE) {
            String chooseOneText = getIntent().getStringExtra("chooseOneDes");
            mBinding.tvIntegral.setText(chooseOneText);
        } else if (mSource == TASK) {
            mBinding.tvIntegral.setText(getIntent().getStringExtra("text"));
            ImageLoaderManager.getInstance().loadImage(this, getIntent().getStringExtra("iconUrl"), mBinding.ivGold, R.mipmap.icon_integral_gold, R.mipmap.icon_integral_gold);
        } else {
            mBinding.tvIntegral.setText("+" + integral + "积分");
        }
        ImageLoaderManager.getInstance().loadImage(this, R.mipmap.icon_get_integral_bg, mBinding.ivBg);
        startAnim();
    }

    /**
     * All three animators start together; the label animator ends after one second and the
     * background after two, and their end listeners decide what happens next.
     */
    private void startAnim() {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 1.0f, 0.95f, 1.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1.0f, 0.95f, 1.0f);
        mAnimatorGold = ObjectAnimator.ofPropertyValuesHolder(mBinding.ivGold, scaleX, scaleY);
        mAnimatorGold.setDuration(2000);
        PropertyValuesHolder rotate = PropertyValuesHolder.ofFloat(View.ROTATION, 0, 120);
        mAnimatorBg = ObjectAnimator.ofPropertyValuesHolder(mBinding.ivBg, rotate);
        mAnimatorBg.setDuration(2000);
        // Holds SCALE_X at 1.0 throughout, so the label does not visibly change and the animator
        // only acts as a one-second delay before its listener runs.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.0f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(mBinding.tvIntegral, alpha);
        alphaAnimator.setDuration(1000);
        alphaAnimator.addListener(new AnimationUtils.AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mSource == SOURCE_CHAT_GIFT_GET) {
                    mBinding.tvConfirm.setVisibility(View.VISIBLE);
                    mBinding.tvExtra.setVisibility(View.VISIBLE);
                }
            }
        });
        alphaAnimator.start();
        mAnimatorGold.start();
        mAnimatorBg.start();
        // Added after start but before the two-second run ends, so it still receives the end
        // callback.
        mAnimatorBg.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Other sources close automatically; the chat-gift source instead waits for the
                // confirm button revealed by the one-second listener.
                if (mSource != SOURCE_CHAT_GIFT_GET) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_get_integral;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after every path that closes the screen, so each exit fades out.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @Override
    public void initEvents() {
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a record id, closetype "1" marks a confirm click in the analytics event,
                // and the screen stays open until the request result reaches the observer set in
                // initDataObserver.
                if (!TextUtils.isEmpty(giftPackageRecordId)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("closetype", "1");
                    UmsAgentApiManager.onEvent("xqReceiveGiftBonusClick", params);
                    mModel.getGiftAdditional(giftPackageRecordId);
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initDataObserver() {
        mModel = ModelProvider.get(this, GetIntegralModel.class);
        // Any value closes the screen: GetIntegralModel posts 1 on success and -1 on failure, and
        // both end with RESULT_OK.
        mModel.getGiftAdditionalData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer result) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the background and icon animators if they are still running when the screen goes
        // away.
        if (mAnimatorBg != null && mAnimatorBg.isStarted()) {
            mAnimatorBg.cancel();
        }
        if (mAnimatorGold != null && mAnimatorGold.isStarted()) {
            mAnimatorGold.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a record id, back does not close directly: it requests the bonus, logs closetype
        // "2" and consumes the key, and the model's result then closes the screen; without one,
        // back works as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && !TextUtils.isEmpty(giftPackageRecordId)) {
            mModel.getGiftAdditional(giftPackageRecordId);
            Map<String, String> params = new HashMap<>();
            params.put("closetype", "2");
            UmsAgentApiManager.onEvent("xqReceiveGiftBonusClick", params);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
