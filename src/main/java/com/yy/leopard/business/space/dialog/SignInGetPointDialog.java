/*
 * Shows the points a sign-in earned in a full-screen dialog, with a coin that pops in once and a
 * background that spins until the view is destroyed. The amount, HTML title and optional guide are
 * set through the setters, usually via of(), before the dialog is shown, and initView reads them
 * once. A guide of type 1, 2 or 3 adds a button that opens the publish-dynamic, quick Q&A or
 * profile-settings page and records analytics. The endless rotation animator is kept in a field so
 * onDestroyView can cancel it.
 */
package com.yy.leopard.business.space.dialog;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.business.dynamic.PublishDynamicActivity;
import com.yy.leopard.business.fastqa.girl.activity.TaskFastQaActivity;
import com.yy.leopard.business.setting.SettingUserInfoActivity;
import com.yy.leopard.business.space.response.RewardGuideBean;
import com.yy.leopard.business.space.response.SignInResponse;
import com.yy.leopard.comutils.LogUtil;
import com.yy.util.util.StringUtils;

public class SignInGetPointDialog extends BaseDialogFragment implements View.OnClickListener {
    private String number;
    private String title;
    private RewardGuideBean mGuideBean;
    /**
     * The only animator kept in a field, because it repeats forever and has to be cancelled.
     */
    private ObjectAnimator objectAnimator2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_welfare_sign_in_get_point, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // The title is rendered as HTML; when it is empty, the layout's own text stays.
        if (!StringUtils.isEmpty(title)) {
            TextView tvPointText = (TextView) view.findViewById(R.id.tv_point_text);
            tvPointText.setText(Html.fromHtml(title));
        }
        TextView tvPoint = (TextView) view.findViewById(R.id.tv_point);
        // A number of "15" displays as "+15积分".
        tvPoint.setText("+" + number + "积分");
        if (mGuideBean != null) {
            int type = mGuideBean.getType();
            // Only types 1 to 3 get the button, matching the three types onClick routes.
            if (type > 0 && type < 4) {
                Button btnDynamic = view.findViewById(R.id.btn_dynamic);
                TextView tvRewardCount = view.findViewById(R.id.tv_reward_count);
                String redPacketCount = mGuideBean.getRedPacketCount();
                if (!TextUtils.isEmpty(redPacketCount)) {
                    tvRewardCount.setText(redPacketCount);
                    tvRewardCount.setVisibility(View.VISIBLE);
                }
                btnDynamic.setVisibility(View.VISIBLE);
                btnDynamic.setText(mGuideBean.getContent());
                btnDynamic.setOnClickListener(this);
                // The flag defaults to true and is cleared at once, so the pointer image appears
                // only on the first dialog that shows a guide button.
                if (ShareUtil.getBoolean2("FIRST_SIGN_DIALOG", true)) {
                    ShareUtil.saveBoolean("FIRST_SIGN_DIALOG", false);
                    view.findViewById(R.id.iv_guide).setVisibility(View.VISIBLE);
                }
                UmsAgentApiManager.onSignInGuideShow(type);
            }
        }
        Button closeBtn = (Button) view.findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(this);
        ImageView ivBg = view.findViewById(R.id.iv_bg);
        ImageView ivGole = view.findViewById(R.id.iv_gold);
        ImageLoaderManager.getInstance().loadImage(getActivity(), R.mipmap.icon_get_integral_bg, ivBg);
        ImageLoaderManager.getInstance().loadImage(getActivity(), R.mipmap.icon_integral_gold, ivGole);


        // The coin grows from half size to full, dips to 95% and settles at full size, once, over
        // 2 seconds.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofPropertyValuesHolder(ivGole, PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 1.0f, 0.95f, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1.0f, 0.95f, 1.0f));
        objectAnimator1.setDuration(2000);


        // The background turns a full circle every 3 seconds; the linear interpolator keeps the
        // speed constant so each restart shows no easing pause.
        objectAnimator2 = ObjectAnimator.ofPropertyValuesHolder(ivBg, PropertyValuesHolder.ofFloat(View.ROTATION, 0, 360));
        objectAnimator2.setDuration(3000);
        objectAnimator2.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator2.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator2.setInterpolator(new LinearInterpolator());

        objectAnimator1.start();
        objectAnimator2.start();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        // Stops the endless rotation so it does not keep running against a destroyed view.
        if (objectAnimator2 != null) {
            objectAnimator2.cancel();
            objectAnimator2 = null;
        }
        super.onDestroyView();
    }

    /** The dialog showing the reward a sign-in, or its double, gave. */
    public static SignInGetPointDialog of(SignInResponse response) {
        SignInGetPointDialog dialog = new SignInGetPointDialog();
        // The reward count becomes text for the "+N积分" line.
        dialog.setNumber(String.valueOf(response.getRewardCount()));
        dialog.setTitle(response.getRewardContent());
        dialog.setGuideBean(response.getPopupView());
        return dialog;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGuideBean(RewardGuideBean guideBean) {
        mGuideBean = guideBean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.btn_dynamic:
                if (mGuideBean != null) {
                    // Stays 0 when the guide's task ID is not a number; the parse error is only
                    // logged.
                    long taskId = 0;
                    try {
                        taskId = Long.parseLong(mGuideBean.getTaskId());
                    } catch (NumberFormatException e) {
                        LogUtil.d(getClass().getSimpleName(), e.getMessage());
                    }
                    switch (mGuideBean.getType()) {
                        case 1:
                            // Source code 7 marks this sign-in entry for the publish page.
                            PublishDynamicActivity.openActivity(getActivity(), null, "", "", 7, false, "", "", 0, taskId);
                            break;
                        case 2:
                            TaskFastQaActivity.openActivity(getActivity(), taskId, TaskFastQaActivity.SOURCE_WELFARE_CENTER, TaskFastQaActivity.TYPE_QA);
                            break;
                        case 3:
                            SettingUserInfoActivity.openActivity(getActivity(), 5);
                            break;
                    }
                    // Recorded for any guide type, even one that no case handles.
                    UmsAgentApiManager.onSignInGuideClick(mGuideBean.getType());
                }
                // Dismisses whether or not a guide was present.
                dismiss();
                break;
        }

    }
}
