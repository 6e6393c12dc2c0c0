/*
 * Shows a full-screen, undimmed popup reporting points earned plus an extra reward that was either
 * gained or missed, and plays a scale-in animation on the reward area. newInstance packs all
 * inputs into the fragment arguments, which initView reads back when the view is built. When the
 * dialog is dismissed, judgeShowNoticeDialog may show a second dialog asking the user to enable
 * notifications. That follow-up dialog appears only if the passed window settings ask for it and
 * notifications are off on the device.
 */
package com.yy.leopard.business.space.dialog;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.business.msg.chat.bean.PushTipJurisdictionWindowView;
import com.yy.leopard.socketio.utils.NotificationUtil;
import com.yy.leopard.widget.dialog.ContentDialog;
import com.yy.leopard.widget.dialog.impl.DialogModelTwoClickListener;

public class GetPointDialog extends BaseDialogFragment {

    /**
     * Kept so the follow-up dialog's button can still open notification settings after this
     * fragment has been dismissed.
     */
    private Activity activity;
    private PushTipJurisdictionWindowView mPushTipJurisdictionWindowView;

    /**
     * Stores every input in the arguments Bundle rather than fields, so the values are still there
     * if the system recreates the fragment; the window view must be Serializable to go in.
     */
    public static GetPointDialog newInstance(String rewardDescribe, int integralCount, int rewardIntegral, boolean isGetReward, PushTipJurisdictionWindowView pushTipJurisdictionWindowView) {
        GetPointDialog dialog = new GetPointDialog();
        Bundle bundle = new Bundle();
        bundle.putString("rewardDescribe", rewardDescribe);
        bundle.putInt("integralCount", integralCount);
        bundle.putInt("rewardIntegral", rewardIntegral);
        bundle.putBoolean("isGetReward", isGetReward);
        bundle.putSerializable("pushTipJurisdictionWindowView", pushTipJurisdictionWindowView);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.dialog_get_point, container, false);
        initView(mView);
        return mView;
    }

    private void initView(View view) {
        // Without arguments no text, image, button listener or animation is set up.
        if (getArguments() != null) {
            int integralCount = getArguments().getInt("integralCount");
            int rewardIntegral = getArguments().getInt("rewardIntegral");
            boolean isGetReward = getArguments().getBoolean("isGetReward");
            String rewardDescribe = getArguments().getString("rewardDescribe");
            mPushTipJurisdictionWindowView = (PushTipJurisdictionWindowView) getArguments().getSerializable("pushTipJurisdictionWindowView");
            ImageView imagePointBg = (ImageView) view.findViewById(R.id.iv_point_bg);
            ImageView imageAdditionalIcon = (ImageView) view.findViewById(R.id.iv_additiona_icon);
            ImageView imageAdditionalCloseIcon = (ImageView) view.findViewById(R.id.iv_additiona_cose_icon);

            TextView tvPoint = (TextView) view.findViewById(R.id.tv_point);
            TextView tvPointAdditional = (TextView) view.findViewById(R.id.tv_point_additional);
            TextView tvAdditional = (TextView) view.findViewById(R.id.tv_additional);
            TextView tvAdditionalDescribe = (TextView) view.findViewById(R.id.tv_additional_describe);
            TextView tvAdditionalPointDescrube = (TextView) view.findViewById(R.id.tv_additional_point_describe);

            tvAdditional.setText(rewardDescribe);
            tvPoint.setText(integralCount + "");
            tvPointAdditional.setText(rewardIntegral + "");
            // The reward flag picks one of two looks: a gained reward gets the get artwork, dark
            // text and one label; a missed reward shows the extra close icon, the lose artwork,
            // grey text and a different label.
            if (isGetReward) {
                Glide.with(getActivity()).load(R.mipmap.bg_additional_get).into(imagePointBg);
                Glide.with(getActivity()).load(R.mipmap.icon_additional_get).into(imageAdditionalIcon);
                tvAdditionalDescribe.setTextColor(Color.parseColor("#1D1D1D"));
                tvAdditionalDescribe.setText("额外奖励： ");
                tvAdditionalPointDescrube.setTextColor(Color.parseColor("#1D1D1D"));
            } else {
                imageAdditionalCloseIcon.setVisibility(View.VISIBLE);

                Glide.with(getActivity()).load(R.mipmap.bg_additional_lose).into(imagePointBg);
                Glide.with(getActivity()).load(R.mipmap.icon_additional_lose).into(imageAdditionalIcon);
                tvAdditionalDescribe.setTextColor(Color.parseColor("#989898"));
                tvAdditionalDescribe.setText("错过奖励： ");
                tvAdditionalPointDescrube.setTextColor(Color.parseColor("#989898"));

            }
            Button btConfirm = (Button) view.findViewById(R.id.btConfirm);
            btConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout_get_reward);
            // Animates the reward row over 2000 ms.
            startShakeByPropertyAnim(linearLayout, 2000);
        }
    }

    private void startShakeByPropertyAnim(View view, long duration) {
        if (view == null) {
            return;
        }
        // Each keyframe pairs a fraction of the duration with a scale; over 2000 ms the view grows
        // from 0 to 0.2 at 200 ms, 0.95 at 400 ms and full size at 600 ms, then eases back to 0.95
        // by 860 ms and stays there.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 0.0f),
                Keyframe.ofFloat(.1f, 0.2f),
                Keyframe.ofFloat(.2f, 0.95f),
                Keyframe.ofFloat(.3f, 1.0f),
                Keyframe.ofFloat(.43f, 0.95f),
                Keyframe.ofFloat(.73f, 0.95f));
        // Same keyframes as the X axis, so the view scales evenly and keeps its shape.
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 0.0f),
                Keyframe.ofFloat(.1f, 0.2f),
                Keyframe.ofFloat(.2f, 0.95f),
                Keyframe.ofFloat(.3f, 1.0f),
                Keyframe.ofFloat(.43f, 0.95f),
                Keyframe.ofFloat(.73f, 0.95f));
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY);
        animator.setDuration(duration);
        animator.start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        //去除标题栏
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Transparent background plus MATCH_PARENT both ways let the layout itself fill the
        // screen.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }


    @Override
    public void onStart() {
        super.onStart();
        //去掉弹窗的蒙板
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        //设置透明度
        params.dimAmount = 0;
        dialogWindow.setAttributes(params);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Each dismissal, including the confirm button, goes through the notification check.
        judgeShowNoticeDialog();
    }

    public void judgeShowNoticeDialog() {
        // Nothing happens unless window settings were passed in and their showWindow value is 1.
        if (mPushTipJurisdictionWindowView == null || mPushTipJurisdictionWindowView.getShowWindow() != 1) {

        } else {
            activity = getActivity();
            // The prompt is built only when the device reports notifications disabled for this
            // app.
            boolean bNotifyManagerBoolean = NotificationUtil.isNotificationEnabled(getActivity());
            if (!bNotifyManagerBoolean) {
                // Title is fixed, while the message and both button labels come from the passed
                // window settings; the left button is the no choice and the right button the yes
                // choice.
                ContentDialog contentDialog = ContentDialog.newInstance(ContentDialog
                        .buildTwoButtonArgs("提示", 0, mPushTipJurisdictionWindowView.getWindowText(), mPushTipJurisdictionWindowView.getNoButtonText(), mPushTipJurisdictionWindowView.getYesButtonText()));

                // 拿到dialog对象后，实现左右事件监听即可
                contentDialog.setDialogModelTwoClickListener(new DialogModelTwoClickListener() {

                    @Override
                    public void leftButtonClick() {
                        contentDialog.dismissAllowingStateLoss();
                    }

                    @Override
                    public void rightButtonClick() {
                        // Dismisses first, then opens the system notification settings through the
                        // activity captured earlier, and logs the click.
                        contentDialog.dismissAllowingStateLoss();
                        if (activity != null) {
                            NotificationUtil.openNotificationSetting(activity);
                        }
                        UmsAgentApiManager.onNotificationSettingClick();//统计 通知管理前往设置点击
                    }
                });
                try {
                    // Added by a manual transaction with commitAllowingStateLoss so it can be
                    // shown while the host activity's state may already be saved; it uses this
                    // class's simple name as the tag, and any exception is printed rather than
                    // thrown.
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(contentDialog, getClass().getSimpleName());
                    fragmentTransaction.commitAllowingStateLoss();
                    UmsAgentApiManager.onNotificationDialogShow();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
