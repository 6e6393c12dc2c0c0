/*
 * Lets the user record and upload a voice clip for one "about me" item, whose type arrives as an
 * intent extra. When the model's view data arrives, the screen pre-loads any existing clip and
 * shows the description. It then asks for recording permission and inserts a voice holder. The
 * holder's send callback uploads through FutureExceptModel. A help response with status 0 returns
 * result code 12 with "completePercent", posts UploadAboutMeEvent and closes. In debug builds, a
 * long press reveals the uploaded audio id.
 */
package com.yy.leopard.business.space.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.record.RecorderHelper;
import com.example.audiorecorder.utils.PermissionsUtil;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.fastqa.girl.dialog.LoadingUtils;
import com.yy.leopard.business.fastqa.girl.holder.VoiceHolderForAboutMe;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.business.space.bean.AboutMeView;
import com.yy.leopard.business.space.event.UploadAboutMeEvent;
import com.yy.leopard.business.space.model.FutureExceptModel;
import com.yy.leopard.databinding.ActivityFutureExpectBinding;

import org.greenrobot.eventbus.EventBus;

public class AboutMeUploadActivity extends BaseActivity<ActivityFutureExpectBinding> implements View.OnClickListener {
    /**
     * Callers get result code 12 after a successful upload, or RESULT_OK when recording permission
     * is refused.
     */
    public static void openActivityForResult(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, AboutMeUploadActivity.class);
        intent.putExtra("aboutMetype", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Falls back to 0 when the "aboutMetype" extra is absent.
     */
    private int aboutMetype;
    private AudioBean audioBean;
    /**
     * 录音权限返回标识
     */
    private final int PERMISSION_CODE = 100;
    private AboutMeView aboutMeView;
    private FutureExceptModel futureExceptModel;
    private VoiceHolderForAboutMe holder;
    private boolean isOpenColorEgg = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_future_expect;
    }


    @Override
    public void initViews() {
        aboutMetype = getIntent().getIntExtra("aboutMetype", 0);
        if (aboutMetype == 0) {
            return;
        }
    }

    @Override
    protected void initDataObserver() {
        futureExceptModel = ModelProvider.get(this, FutureExceptModel.class);
        // Only status 0 is handled; any other status leaves the screen open with no feedback here.
        futureExceptModel.getHelpResponseData().observe(this, new Observer<SettingHelpResponse>() {
            @Override
            public void onChanged(@Nullable SettingHelpResponse settingHelpResponse) {
                if (settingHelpResponse.getStatus() == 0) {
                    Bundle data = new Bundle();
                    data.putInt("completePercent", settingHelpResponse.getCompletePercent());
                    Intent intent = new Intent();
                    intent.putExtras(data);
                    // The result code is 12, not RESULT_OK, so the caller must check for 12 to
                    // read "completePercent".
                    setResult(12, intent);
                    EventBus.getDefault().post(new UploadAboutMeEvent());
                    finish();
                }
            }
        });

        // Depends on initViews having already set aboutMetype. Fetching before observing is
        // harmless, since LiveData hands the latest value to an observer when it becomes active.
        futureExceptModel.getAboutMeView(aboutMetype);
        futureExceptModel.getAboutMeViewData().observe(this, new Observer<AboutMeView>() {
            @Override
            public void onChanged(@Nullable AboutMeView aboutMeView) {
                // A preset clip is built only when the server view has a ugcView with a non-empty
                // file URL; otherwise audioBean stays null.
                if (aboutMeView.getUgcView() != null && !TextUtils.isEmpty(aboutMeView.getUgcView().getFileUrl())) {
                    audioBean = new AudioBean();
                    // The time is scaled by 1000 before it is stored as the length, so 15 becomes
                    // 15000.
                    audioBean.setLength(new Long(aboutMeView.getUgcView().getTime() * 1000L).intValue());
                    audioBean.setPath(aboutMeView.getUgcView().getFileUrl());
                }

                String desc = aboutMeView.getDesc();
                // Commas become line breaks, so "a,b" shows as two lines.
                String str = desc.replaceAll(",", "\n");
                mBinding.descText.setText(str);

                // The grant or denial is handled in onRequestPermissionsResult with the same
                // PERMISSION_CODE.
                RecorderHelper.getmInstances().requestPermission(AboutMeUploadActivity.this, PERMISSION_CODE);

                // Each delivery adds another holder view to contentLayout, and the field keeps
                // only the newest holder.
                addHolder(VoiceHolderForAboutMe.ONLY_VOICE);
            }
        });
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.navi_left_btn);

        if (ToolsUtil.isDebug()) {
            mBinding.colorEggView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    isOpenColorEgg = true;
                    mBinding.audioIdView.setVisibility(View.VISIBLE);
                    mBinding.audioIdView.setBackgroundColor(Color.parseColor("#ffff00"));

                    // The model reports the id through this callback, and the id is written into
                    // the now-visible label.
                    futureExceptModel.setOnGetAudioId(new FutureExceptModel.OnGetAudioId() {
                        @Override
                        public void setAudioId(String id) {
                            mBinding.audioIdView.setText(id);
                        }
                    });

                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
    }

    private void addHolder(int datatype) {
        holder = new VoiceHolderForAboutMe();
        // The holder is fully configured, including any preset audio, before setData and before
        // its view is attached.
        holder.setResId(1);
        holder.setOnSendClickListener(new VoiceHolderForAboutMe.OnSendClickListener() {
            @Override
            public void onSendText(String toString) {

            }

            @Override
            public void onSendVoice(AudioBean audioBean) {
                // The loading dialog appears before the name check, so an unnamed recording closes
                // the screen with the dialog already shown.
                LoadingUtils.showLoadingDialog(getSupportFragmentManager());
                // A name that is null, empty or the literal text "null" means there is nothing to
                // upload.
                if (audioBean.getName() == null || "null".equals(audioBean.getName()) || TextUtils.isEmpty(audioBean.getName())) {
                    finish();
                    return;
                }
                futureExceptModel.uploadVoice(audioBean, aboutMetype);
            }

            @Override
            public void changeSendWay(int sendWay) {
            }

            @Override
            public void onEdit() {
            }

            @Override
            public void rerecording() {
            }

        });
        // The existing server clip is handed over only if the data observer built one.
        if (audioBean != null) {
            holder.setmAudioBean(audioBean);
        }
        holder.setData(datatype);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding.contentLayout.addView(holder.getRootView(), params);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only this screen's permission request is checked; if the first flag returned by
        // PermissionsUtil is false, the screen closes through back().
        if (requestCode == PERMISSION_CODE && !PermissionsUtil.onRequestPermissionsResult(this, permissions, grantResults, true, R.string.permission_nerver_ask_cancel)[0]) {
            back();
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Reports RESULT_OK, which callers can tell apart from the upload's code 12.
     */
    public void back() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // holder is null if view data never arrived, and any playing clip is stopped when the
        // screen is destroyed.
        if (holder != null) {
            holder.stopPlayVoice();
        }
    }


}
