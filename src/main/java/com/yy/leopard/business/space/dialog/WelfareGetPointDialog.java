/*
 * Shows a full-screen notice of points earned from signing in, from a task or from an extra task.
 * Its button leads on to a guided task or to the points page. The caller sets the amount, title,
 * kind and optional guide through setters before showing, and initView reads them once. The kind
 * chooses which of three header images becomes visible, and a guide of type 1 to 4 fills the guide
 * text and an optional red-packet count. On the button, guide types 1 to 3 open the
 * publish-dynamic, quick Q&A or profile-settings page; anything else, including no guide, opens
 * the points page.
 */
package com.yy.leopard.business.space.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.business.dynamic.PublishDynamicActivity;
import com.yy.leopard.business.fastqa.girl.activity.TaskFastQaActivity;
import com.yy.leopard.business.setting.SettingUserInfoActivity;
import com.yy.leopard.business.space.activity.PointActivity;
import com.yy.leopard.business.space.response.RewardGuideBean;
import com.yy.leopard.comutils.LogUtil;

public class WelfareGetPointDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Values accepted by setType, each choosing one header image.
     */
    public static final int TYPE_SIGN = 0;
    public static final int TYPE_TASK = 1;
    public static final int TYPE_TASK_ADDITIONAL = 2;
    private String number;
    private String title;
    /**
     * Defaults to 0, so a dialog without setType shows the sign-in image.
     */
    private int type;
    private RewardGuideBean mGuideBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_welfare_get_point, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
        titleTv.setText(title);

        TextView numberTv = (TextView) view.findViewById(R.id.number_tv);
        numberTv.setText(number);

        Button closeBtn = (Button) view.findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(this);

        FrameLayout extractBtn = (FrameLayout) view.findViewById(R.id.go_extract_btn);
        extractBtn.setOnClickListener(this);

        // A type outside the three constants leaves all three images hidden.
        switch (type) {
            case TYPE_SIGN:
                view.findViewById(R.id.iv_sign).setVisibility(View.VISIBLE);
                break;
            case TYPE_TASK:
                view.findViewById(R.id.iv_task).setVisibility(View.VISIBLE);
                break;
            case TYPE_TASK_ADDITIONAL:
                view.findViewById(R.id.iv_task_additional).setVisibility(View.VISIBLE);
                break;
        }

        if (mGuideBean != null) {
            // Guide type; it shadows the type field that chose the header image.
            int type = mGuideBean.getType();
            // Accepts 1 to 4, one more than the button handles: type 4 gets the guide text, but
            // its button falls through to the points page.
            if (type > 0 && type <= 4) {
                TextView tvGuide = view.findViewById(R.id.welfare_tv_guide);
                TextView tvRewardCount = view.findViewById(R.id.tv_reward_count);
                String redPacketCount = mGuideBean.getRedPacketCount();
                if (!TextUtils.isEmpty(redPacketCount)) {
                    tvRewardCount.setText(redPacketCount);
                    tvRewardCount.setVisibility(View.VISIBLE);
                }
                tvGuide.setText(mGuideBean.getContent());
                UmsAgentApiManager.onWelfarePointGuideShow(type);
            }
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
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
            case R.id.go_extract_btn:
                if (mGuideBean != null) {
                    int type = mGuideBean.getType();
                    long taskId = 0;
                    try {
                        // Stays 0 when the task ID does not parse; the error is only logged.
                        taskId = Long.parseLong(mGuideBean.getTaskId());
                    } catch (NumberFormatException e) {
                        LogUtil.d(getClass().getSimpleName(), e.getMessage());
                    }
                    switch (type) {
                        case 1:
                            PublishDynamicActivity.openActivity(getActivity(), null, "", "", 9, false, "", "", 0, taskId);
                            break;
                        case 2:
                            TaskFastQaActivity.openActivity(getActivity(), taskId, TaskFastQaActivity.SOURCE_WELFARE_CENTER, TaskFastQaActivity.TYPE_QA);
                            break;
                        case 3:
                            SettingUserInfoActivity.openActivity(getActivity(), 6);
                            break;
                        // Covers type 4 and any other value, sending the user to the points page
                        // with source 9.
                        default:
                            PointActivity.openActivity(this, 9);
                            break;
                    }
                    // Recorded for every guide type, including those that fell to the default.
                    UmsAgentApiManager.onWelfarePointGuideClick(type);
                } else {
                    // Without a guide, the button goes straight to the points page.
                    PointActivity.openActivity(this, 9);
                }
                dismiss();
                break;
        }

    }
}
