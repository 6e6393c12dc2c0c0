/*
 * Settings screen with two on/off rows, message notification and gift audio, each stored as a
 * per-user boolean that defaults to true and is flipped on every tap. Turning notification on
 * while system notifications are disabled shows a dialog that leads to system settings. For users
 * not identified as men, it also asks the server to accept a task. When the screen resumes,
 * checkNoticeTask reports that task complete once system notifications are enabled. The two
 * LiveData observers record acceptance and completion as per-user flags, so completion is
 * requested only after acceptance succeeded and not again once completion succeeded.
 */
package com.yy.leopard.business.setting;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;

import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.space.model.TaskModel;
import com.yy.leopard.databinding.ActivitySettingNoticeBinding;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.socketio.utils.NotificationUtil;
import com.yy.leopard.widget.dialog.ContentOneButtonDialog;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;

/**
 * Description 消息提醒
 */
public class SettingNoticeActivity extends BaseActivity<ActivitySettingNoticeBinding> {

    /**
     * Task view model, assigned in initDataObserver; requestReceiveTask and checkNoticeTask both
     * call it, so it must be set before either runs.
     */
    private TaskModel model;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingNoticeActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_notice;
    }

    @Override
    public void initViews() {
        judgementState();
    }

    @Override
    public void initEvents() {
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.noticeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取当前值
                boolean notificationNotice = ShareUtil.getUserBoolean("NOTICER_SWITCH", true);
                //系统消息权限检查
                boolean hasOpen = NotificationUtil.isNotificationEnabled(SettingNoticeActivity.this);
                //修改后的值
                ShareUtil.saveUserBoolean("NOTICER_SWITCH", !notificationNotice);
                mBinding.noticeSwitch.setSelected(!notificationNotice);
                // Only the off-to-on change with system notifications blocked leads the user to
                // system settings. Example: stored false and system notifications off means true
                // is saved, the switch becomes selected, the dialog appears and, for non-men, the
                // task is accepted. Turning the switch off never shows the dialog.
                if (!notificationNotice
                        && !hasOpen) {
                    showNotifyDialog();
                    //系统消息设置任务打开
                    requestReceiveTask();
                }
                // The value is read back after saving, so "1" is tracked when notifications are
                // now on and "0" when they are off.
                if (ShareUtil.getUserBoolean("NOTICER_SWITCH", true)) {
                    UmsAgentApiManager.trackNoticeSwitch("1");
                } else {
                    UmsAgentApiManager.trackNoticeSwitch("0");
                }
            }
        });
        mBinding.giftAudioSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flip-and-save pattern as the notice switch, with no system permission
                // check; judgementState hides this row for men.
                boolean notificationNotice = ShareUtil.getUserBoolean("GIFT_AUDIO_SWITCH", true);
                ShareUtil.saveUserBoolean("GIFT_AUDIO_SWITCH", !notificationNotice);
                mBinding.giftAudioSwitch.setSelected(!notificationNotice);
                if (ShareUtil.getUserBoolean("GIFT_AUDIO_SWITCH", true)) {
                    UmsAgentApiManager.trackGiftAudioSwitch("1");
                } else {
                    UmsAgentApiManager.trackGiftAudioSwitch("0");
                }
            }
        });
    }

    /**
     * 接受系统消息设置任务
     */
    private void requestReceiveTask() {
        // Men never get the task. "3" is the same task identifier later passed to
        // requestCompleteTask, and the receive observer records success.
        if (!UserUtil.isMan()) {
            //接受任务-开启消息通知
            model.requestReceiveTask("3");
        }
    }

    private void showNotifyDialog() {
        ContentOneButtonDialog dialog = ContentOneButtonDialog.newInstance(
                ContentOneButtonDialog.createArgs("提示", "立即去设置", "系统通知目前为关闭状态\n开启后可即时收到消息")
        );
        dialog.setDialogListener(new CommonDialogListener() {
            @Override
            public void onCancel(DialogFragment dialog) {
                // Cancel or close only dismisses, so the switch stays on even though system
                // notifications are still off.
                dialog.dismiss();
            }

            @Override
            public void onConfirm(DialogFragment dialog) {
                dialog.dismiss();
                // Confirm sends the user to the system notification settings; on return, onResume
                // runs checkNoticeTask to see whether they were enabled.
                NotificationUtil.openNotificationSetting(getBaseContext());
                UmsAgentApiManager.trackNotifyDialogConfirm();
            }
        });
        dialog.setGravity(Gravity.CENTER);
        dialog.setCloseVisible(true);
        dialog.show(getSupportFragmentManager());
        UmsAgentApiManager.trackNotifyDialogShow();
    }

    /**
     * Restores both switches from storage with the same default of true used by the click
     * handlers. For men the gift audio row is removed and its switch state is left untouched.
     */
    private void judgementState() {
        if (ShareUtil.getUserBoolean("NOTICER_SWITCH", true)) {
            mBinding.noticeSwitch.setSelected(true);
        } else {
            mBinding.noticeSwitch.setSelected(false);
        }
        if (UserUtil.isMan()) {
            mBinding.layoutGiftAudio.setVisibility(View.GONE);
        } else {
            if (ShareUtil.getUserBoolean("GIFT_AUDIO_SWITCH", true)) {
                mBinding.giftAudioSwitch.setSelected(true);
            } else {
                mBinding.giftAudioSwitch.setSelected(false);
            }
        }

    }

    @Override
    protected void initDataObserver() {
        model = ModelProvider.get(this, TaskModel.class);
        // Status 0 marks the task completed, so checkNoticeTask stops requesting it. Any other
        // status only shows the server's toast and leaves the flag unset, so the next resume tries
        // again.
        model.getmCompleteTaskData().observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse baseResponse) {
                //完成任务回调
                if (baseResponse.getStatus() == 0) {
                    ShareUtil.saveUserBoolean("COMPLETE_NOTICE_TASK", true);
                } else {
                    ToolsUtil.showToast(baseResponse.getToastMsg());
                }
            }
        });
        // Setting this flag is what lets checkNoticeTask request completion. If acceptance fails,
        // the flag stays false and completion is not requested.
        model.getmReceiveTaskData().observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse baseResponse) {
                //接受任务回调
                if (baseResponse.getStatus() == 0) {
                    ShareUtil.saveUserBoolean("RECEIVE_NOTICE_TASK", true);
                } else {
                    ToolsUtil.showToast(baseResponse.getToastMsg());
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //完成消息提醒任务，在onResume方法里判断系统通知已开启就做完成任务网络请求
        checkNoticeTask();
    }

    /**
     * 检查系统通知任务的状态
     */
    private void checkNoticeTask() {
        boolean receiveTask = ShareUtil.getUserBoolean("RECEIVE_NOTICE_TASK", false);
        boolean completeTask = ShareUtil.getUserBoolean("COMPLETE_NOTICE_TASK", false);
        boolean hasOpen = NotificationUtil.isNotificationEnabled(this);
        // All four conditions must hold: accepted, not yet completed, system notifications enabled
        // and not a man. Example: accepted true, completed false, notifications enabled means
        // completion is requested; once the observer saves the completed flag, later resumes skip
        // it.
        if (receiveTask
                && !completeTask
                && hasOpen
                && !UserUtil.isMan()) {
            model.requestCompleteTask("3");
        }
    }
}
