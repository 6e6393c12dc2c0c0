/*
 * Shows a full-screen reward dialog after login, built from a LoginActivityResponse carried in the
 * arguments bundle; the back key cannot close it. The response's jump value decides the action
 * button: 1 opens the points page, 2 opens a novice quick Q&A task, and anything else opens the
 * welfare page. Each of these logs its own analytics event. TimeLimitRewardEvent is posted when
 * closing with jump 0 or 1, and after the action for every jump except 2. A registering user sees
 * a pointer image only the first time the dialog appears.
 */
package com.yy.leopard.business.space.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.business.fastqa.girl.activity.TaskFastQaActivity;
import com.yy.leopard.business.main.response.LoginActivityResponse;
import com.yy.leopard.business.space.activity.PointActivity;
import com.yy.leopard.business.space.activity.WelfareActivity;
import com.yy.leopard.event.TimeLimitRewardEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录后奖励活动弹框
 */
public class WelfareGuideDialog extends BaseDialogFragment implements View.OnClickListener {
    private LoginActivityResponse loginActivityResponse; //活动数据

    /**
     * The response goes into the arguments so initView can read it back and it survives fragment
     * recreation.
     */
    public static WelfareGuideDialog newInstance(LoginActivityResponse bean) {
        WelfareGuideDialog fragment = new WelfareGuideDialog();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_welfare_guide, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        loginActivityResponse = (LoginActivityResponse) getArguments().getSerializable("bean");
        // Returns before any click listener is set, so onClick only ever runs with a non-null
        // response.
        if (loginActivityResponse == null) {
            dismiss();
            return;
        }
        ImageLoaderManager.getInstance().loadImage((Context) getActivity(), R.mipmap.bg_welfare_guide, (View) view.findViewById(R.id.layout_get_reward));
        TextView titleTv = (TextView) view.findViewById(R.id.tv_title);
        titleTv.setText(loginActivityResponse.getTitle());
        TextView titleMiniTv = view.findViewById(R.id.tv_title_mini);
        titleMiniTv.setText(loginActivityResponse.getSubtitle());

        TextView numberTv = (TextView) view.findViewById(R.id.number_tv);
        numberTv.setText(loginActivityResponse.getNewReward());

        TextView tips = view.findViewById(R.id.go_extract_tv);
        tips.setText(loginActivityResponse.getTips());

        TextView btn = view.findViewById(R.id.tv_btn_text);
        btn.setText(loginActivityResponse.getBtnText());

        Button closeBtn = (Button) view.findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(this);

        FrameLayout extractBtn = (FrameLayout) view.findViewById(R.id.go_extract_btn);
        extractBtn.setOnClickListener(this);

        // Shown only when isRegist is 1 and no earlier dialog has shown it; the flag is cleared at
        // once, and the else branch hides the image explicitly.
        if (loginActivityResponse.getIsRegist() == 1 && ShareUtil.getBoolean2("FIRST_WELFARE_DIALOG", true)) {
            ShareUtil.saveBoolean("FIRST_WELFARE_DIALOG", false);
            view.findViewById(R.id.iv_guide).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.iv_guide).setVisibility(View.GONE);
        }

        // Consumes every back-key event, down and up, so only the two buttons can dismiss the
        // dialog; other keys pass through.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        // Only jumps 1 and 2 log a show event.
        if (loginActivityResponse.getJump() == 1) {
            UmsAgentApiManager.onWelfareGuidePointShow();
        } else if (loginActivityResponse.getJump() == 2) {
            UmsAgentApiManager.onWelfareGuideTaskShow(1);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                dismiss();
                // Jumps 0 and 1 post the event on close; jump 2 and any other value do not.
                if (loginActivityResponse.getJump() == 1 || loginActivityResponse.getJump() == 0) {
                    EventBus.getDefault().post(new TimeLimitRewardEvent());
                }
                if (loginActivityResponse.getJump() == 1) {
                    UmsAgentApiManager.onWelfareGuidePointClose();
                }
                break;
            case R.id.go_extract_btn:
                // The default is listed first, but cases 1 and 2 still match by value; every other
                // jump, including 0, takes the default.
                switch (loginActivityResponse.getJump()) {
                    default:
                        WelfareActivity.openActivity(getActivity(), 2);
                        // The click event tells registering users apart from users who are logging
                        // in.
                        if (loginActivityResponse.getIsRegist() == 1) {
                            UmsAgentApiManager.onWelfareGuideRegisterClick();
                        } else {
                            UmsAgentApiManager.onWelfareGuideLoginClick();
                        }
                        EventBus.getDefault().post(new TimeLimitRewardEvent());
                        break;
                    case 1:
                        PointActivity.openActivity(this, 10);
                        EventBus.getDefault().post(new TimeLimitRewardEvent());
                        UmsAgentApiManager.onWelfareGuidePointClick();
                        break;
                    case 2:
                        // Unlike the other branches, this one posts no TimeLimitRewardEvent.
                        TaskFastQaActivity.openActivity(getActivity(), loginActivityResponse.getTaskId(), TaskFastQaActivity.SOURCE_REWARD, TaskFastQaActivity.TYPE_NOVICE_TASK);
                        UmsAgentApiManager.onWelfareGuideTaskClick();
                        break;
                }
                // Closes the dialog whatever the jump value.
                dismiss();
                break;
        }

    }
}
