/*
 * Lets the user answer one quick question through an input widget chosen by question type: text,
 * voice, image or video, multiple choice, or voice plus text (type 5). GirlFastQaModel fetches the
 * question and a list of sample good answers, and it sends the answer. Both results come back as
 * LiveData, which the two observers in initDataObserver handle. A successful answer is only stored
 * at first; the reward dialog, the next screen or the offer to continue to the next queued
 * question comes when OnLoadingDialogDismissEvent arrives. One AudioPlayer plays the sample good
 * answers and is stopped whenever the user records, changes sample or leaves, so two sounds never
 * overlap.
 */
package com.yy.leopard.business.fastqa.girl.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.play.AudioPlayError;
import com.example.audiorecorder.play.AudioPlayStatus;
import com.example.audiorecorder.play.AudioPlayStatusListener;
import com.example.audiorecorder.play.AudioPlayer;
import com.example.audiorecorder.record.RecorderHelper;
import com.example.audiorecorder.utils.PermissionsUtil;
import com.dalmerel.common.util.CollectionUtils;
import com.ixtelix.imagepicker.ImagePickerBuilder;
import com.ixtelix.imagepicker.data.ImageBean;
import com.ixtelix.imagepicker.data.ImagePickType;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.dynamic.PublishFullScreenVideoAct;
import com.yy.leopard.business.fastqa.girl.BestQaActivity;
import com.yy.leopard.business.fastqa.girl.bean.GoodAnsList;
import com.yy.leopard.business.fastqa.girl.bean.InvitationProblemBean;
import com.yy.leopard.business.fastqa.girl.bean.QueIdBean;
import com.yy.leopard.business.fastqa.girl.dialog.FastQaSendSuccessDialog;
import com.yy.leopard.business.fastqa.girl.dialog.LoadingUtils;
import com.yy.leopard.business.fastqa.girl.dialog.QaAnswerSuccessDialog;
import com.yy.leopard.business.fastqa.girl.holder.ChooseHolder;
import com.yy.leopard.business.fastqa.girl.holder.ImageHolder;
import com.yy.leopard.business.fastqa.girl.holder.VoiceHolder;
import com.yy.leopard.business.fastqa.girl.model.GirlFastQaModel;
import com.yy.leopard.business.fastqa.girl.response.AnswerQaResponse;
import com.yy.leopard.business.fastqa.girl.response.TargetQaInfoResponse;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.user.bean.SimpleUserInfo;
import com.yy.leopard.databinding.ActivityFastQaAnswerBinding;
import com.yy.leopard.event.BestQaShowDialogEvent;
import com.yy.leopard.event.OnLoadingDialogDismissEvent;
import com.yy.leopard.widget.FullScreenVideoAct;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.renmevo.engine.core.viewmodel.ModelProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：快速回答，女生
 */
public class FastQaGirlAnswerActivity extends BaseActivity<ActivityFastQaAnswerBinding> implements View.OnClickListener {

    /**
     * Assigned only in initDataObserver; every fetch and upload goes through it, and its LiveData
     * feeds the two observers.
     */
    private GirlFastQaModel mModel;
    /**
     * Id of the question now on screen; replaced when the user continues to the next queued
     * question.
     */
    private String mQueId;
    /**
     * Non-null only when opened through the overload that passes a user; loadingDialogDismissEvent
     * then shows the reward dialog instead of leaving.
     */
    private InvitationProblemBean.PromUserInfoBean mUser;
    private VoiceHolder holder;//发送语音的holder
    private ImageHolder mImageHolder;
    private ChooseHolder mChooseHolder;

    /**
     * These codes are compared with the server's getQueType and getAnsType values; initHolder also
     * handles a value 5 (voice plus text) that has no constant.
     */
    public static final int TYPE_TEXT = 0;//0文字
    public static final int TYPE_IMAGE = 1;//1图片
    public static final int TYPE_VOICE = 2;//2语音
    public static final int TYPE_VIDEO = 3;//3视频
    public static final int TYPE_CHOOSE = 4;//4选择
    private int mQueType;

    /**
     * Request codes matched in onActivityResult and onRequestPermissionsResult.
     */
    private final int CHOOSE_IMAGE_CODE = 1001;
    private final int PERMISSION_CODE = 100;

    /**
     * Holds a successful answer from the success observer until loadingDialogDismissEvent uses it;
     * null means there is nothing to show.
     */
    private AnswerQaResponse mAnswerQaResponse;
    /**
     * When true, a successful answer just closes the screen and skips the reward flow.
     */
    private boolean mReAnswer;//是否再次回答
    private AnimationDrawable anim;
    private GoodAnsList goodAns;
    /**
     * Index into goodAnsList of the sample shown; the change button increments it and
     * changeGooodAnswer wraps it to 0.
     */
    private int goodPosition;
    private List<GoodAnsList> goodAnsList = new ArrayList<>();
    /**
     * 1 selects queue mode with FastQaSendSuccessDialog; defaults to 0 when the extra is absent.
     */
    private int mSource;//来源
    private boolean isLastProblem;//是否是最后一条问题

    /**
     * Queue entry point: the queIds list and the source are passed so the user can answer several
     * questions in a row. The analytics tag is 1 whatever source is passed.
     */
    public static void openActivity(Context mContext, String que, int queType, List<QueIdBean> queIds, int source) {
        pushMsg(1, que);
        Intent intent = new Intent(mContext, FastQaGirlAnswerActivity.class);
        intent.putExtra("queId", que);
        intent.putExtra("queType", queType);
        intent.putExtra("queIds", (Serializable) queIds);
        intent.putExtra("source", source);
        mContext.startActivity(intent);
    }

    /**
     * Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so the flag
     * is set when the caller is the application object.
     */
    public static void openActivity(Context mContext, String que, int queType) {
        pushMsg(1, que);
        Intent intent = new Intent(mContext, FastQaGirlAnswerActivity.class);
        intent.putExtra("queId", que);
        intent.putExtra("queType", queType);
        if (mContext instanceof LeopardApp) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    /**
     * Logs the page-view event with the question id and a tag for which overload opened the page:
     * 1 plain or queue, 2 with a user, 3 re-answer.
     */
    private static void pushMsg(int source, String que) {
        HashMap<String, Object> pushValue = new HashMap<>();
        pushValue.put("source", source);
        pushValue.put("questionid", que);
        UmsAgentApiManager.onEventWithArgs("xq100QAAnswerPageView", pushValue);
    }

    /**
     * The user bean goes in as a Serializable extra; its presence later selects the reward-dialog
     * path.
     */
    public static void openActivity(Context mContext, String que, int queType, InvitationProblemBean.PromUserInfoBean user) {
        pushMsg(2, que);
        Intent intent = new Intent(mContext, FastQaGirlAnswerActivity.class);
        intent.putExtra("queId", que);
        intent.putExtra("queType", queType);
        intent.putExtra("user", user);
        mContext.startActivity(intent);
    }

    /**
     * Re-answer entry point: on success the screen closes at once.
     */
    public static void openActivity(Context mContext, String que, int queType, boolean reAnswer) {
        pushMsg(3, que);
        Intent intent = new Intent(mContext, FastQaGirlAnswerActivity.class);
        intent.putExtra("queId", que);
        intent.putExtra("queType", queType);
        intent.putExtra("reAnswer", reAnswer);
        mContext.startActivity(intent);
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_fast_qa_answer;
    }

    /**
     * Reads the extras with defaults: type 0 (text), source 0, reAnswer false. queIds is appended
     * to, not replaced.
     */
    @Override
    public void initViews() {
        // EventBus rejects registering the same subscriber twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mQueId = getIntent().getStringExtra("queId");
        mUser = (InvitationProblemBean.PromUserInfoBean) getIntent().getSerializableExtra("user");
        if (getIntent().getSerializableExtra("queIds") != null) {
            queIds.addAll((List<QueIdBean>) getIntent().getSerializableExtra("queIds"));
        }
        mSource = getIntent().getIntExtra("source", 0);
        mQueType = getIntent().getIntExtra("queType", 0);
        mReAnswer = getIntent().getBooleanExtra("reAnswer", false);
        initHolder();

        // The background of ivVoiceAnim must be an animation-list drawable, or this cast fails.
        anim = (AnimationDrawable) mBinding.ivVoiceAnim.getBackground();
        mBinding.voiceLayout.setOnClickListener(this);
        mBinding.ivGood.setOnClickListener(this);
        mAudioPlayer = new AudioPlayer();
        // Copies each status into mStatus, which onClick reads to toggle playback; PLAYING runs
        // the animation, and STOPED or PAUSE rewind it to frame 0 and stop it.
        mAudioPlayer.setAudioPlayStatusListener(new AudioPlayStatusListener() {
            @Override
            public void audioPlayStatus(AudioPlayStatus status, String extra) {
                mStatus = status;
                switch (status) {
                    case PLAYING:
                        anim.start();
                        break;
                    case STOPED:
                    case PAUSE:
                        anim.selectDrawable(0);
                        anim.stop();
                        break;
                }
            }

            @Override
            public void onError(AudioPlayError error, String extra) {
                anim.selectDrawable(0);
                anim.stop();
                ToolsUtil.showToast("播放错误");
            }
        });
    }

    /**
     * 切换回答类型
     */
    private void initHolder() {
        // Clearing first matters when the queue moves to another question, so only the new widget
        // remains; a type outside 0–5 leaves the container empty.
        mBinding.layoutAnswerContainer.removeAllViews();//移除addView
        if (mQueType == TYPE_TEXT) {
            addHolder(VoiceHolder.ONLY_TEXT);
        } else if (mQueType == TYPE_IMAGE || mQueType == TYPE_VIDEO) {
            addImageHolder();
        } else if (mQueType == TYPE_VOICE) {
            //申请录音权限
            RecorderHelper.getmInstances().requestPermission(this, PERMISSION_CODE);
            addHolder(VoiceHolder.ONLY_VOICE);
        } else if (mQueType == TYPE_CHOOSE) {
            addChooseHolder();
        } else if (mQueType == 5) {
            //申请录音权限
            RecorderHelper.getmInstances().requestPermission(this, PERMISSION_CODE);
            addHolder(VoiceHolder.VOICE_AND_TEXT);
        }
    }

    /**
     * Stops any sample answer playing when the screen leaves the foreground.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //停止播放
        if (mAudioPlayer != null)
            mAudioPlayer.stop();
    }

    @Override
    public void initEvents() {
        // tv_change cycles through the sample answers in onClick.
        mBinding.tvChange.setOnClickListener(this);
        mBinding.topToolbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> pushValue = new HashMap<>();
                pushValue.put("questionid", mQueId);
                UmsAgentApiManager.onEventWithArgs("xq100QAAnswerPageBackClick", pushValue);
                finish();
            }
        });
        // Loads the first question; the result arrives in the target-info observer. mModel must
        // already exist, since it is set only in initDataObserver.
        mModel.getTargetQAInfo(mQueId);
    }

    /**
     * Builds a new VoiceHolder in the mode given (text only, voice only, or both), overwriting the
     * holder field that onDestroy and onClick use.
     */
    private void addHolder(int whoType) {
        holder = new VoiceHolder();
        holder.setOnPlayVoiceListener(new VoiceHolder.OnPlayVoiceListener() {
            // Recording or playing the user's own clip stops the sample player, so only one audio
            // source plays.
            @Override
            public void isRecording() {
                if (mAudioPlayer != null)
                    mAudioPlayer.stop();
            }

            @Override
            public void suspend() {

            }

            @Override
            public void startPlaying() {
                if (mAudioPlayer != null)
                    mAudioPlayer.stop();
            }
        });
        holder.setOnSendClickListener(new VoiceHolder.OnSendClickListener() {
            @Override
            public void onSendVoice(AudioBean bean) {
                LoadingUtils.showLoadingDialog(getSupportFragmentManager());
                HashMap<String, String> pushValue = new HashMap<>();
                pushValue.put("questionid", mQueId);
                UmsAgentApiManager.onEventWithArgs("xq100QAAnswerPageSendClick", pushValue);
                mModel.uploadVoice(mQueId, bean);//上传录音
            }

            @Override
            public void onSendText(String content) {
                HashMap<String, String> pushValue = new HashMap<>();
                pushValue.put("questionid", mQueId);
                UmsAgentApiManager.onEventWithArgs("xq100QAAnswerPageSendClick", pushValue);
                if (content.length() < 2) {
                    ToolsUtil.showToast("最少输入2个字");
                    return;
                }
                if (content.length() > 100) {
                    ToolsUtil.showToast("最多输入100个字");
                    return;
                }
                // Loading is shown only after validation passes.
                LoadingUtils.showLoadingDialog(getSupportFragmentManager());
                mModel.answerQA(mQueId, TYPE_TEXT, content);
            }


            @Override
            public void onEdit() {
                HashMap<String, String> pushValue = new HashMap<>();
                pushValue.put("questionid", mQueId);
                UmsAgentApiManager.onEventWithArgs("xq100QAAnswerPageTryClick", pushValue);
            }

            @Override
            public void rerecording() {
                Log.e("TAG", "hahahahhaha");
                HashMap<String, String> pushValue = new HashMap<>();
                pushValue.put("questionid", mQueId);
                UmsAgentApiManager.onEventWithArgs("xq100QAAnswerPageRetryClick", pushValue);
            }

            @Override
            public void changeSendWay(int type) {
                HashMap<String, Object> pushValue = new HashMap<>();
                pushValue.put("questionid", mQueId);
                pushValue.put("status", type);
                UmsAgentApiManager.onEventWithArgs("xq100QAAnswerPageChangeClick", pushValue);
            }
        });
        holder.setData(whoType);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mBinding.layoutAnswerContainer.addView(holder.getRootView(), layoutParams);
    }

    /**
     * The ImageBean is seeded with mQueType so the holder and its callbacks know whether the
     * answer is an image or a video.
     */
    private void addImageHolder() {
        mImageHolder = new ImageHolder();
        ImageBean bean = new ImageBean();
        bean.setType(mQueType);
        mImageHolder.setData(bean);
        mImageHolder.setOnImageClickListener(new ImageHolder.OnImageClickListener() {
            @Override
            public void onChooseImageClick(ImageBean imageBean) {
                // A non-empty name means a file is already chosen, so the tap previews it: video
                // in the full-screen player, an image in the photo viewer with the current user's
                // id.
                if (imageBean != null && !TextUtils.isEmpty(imageBean.getName())) {
                    if (imageBean.getType() == TYPE_VIDEO) {
                        PublishFullScreenVideoAct.openActivity(FastQaGirlAnswerActivity.this, imageBean.getMimeType(), imageBean.getName(), false);
                    } else {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(imageBean.getName());
                        BigPhotoShowActivity.openActivity(FastQaGirlAnswerActivity.this, list, 0, UserUtil.getUidString());
                    }
                } else {
                    //进入到这个页面，我把这个push当做点击我要试试
                    HashMap<String, String> pushValue = new HashMap<>();
                    pushValue.put("questionid", mQueId);
                    UmsAgentApiManager.onEventWithArgs("xq100QAAnswerPageTryClick", pushValue);
                    // With nothing chosen, opens the picker for one item, allowing only video or
                    // only images according to the bean's type; the choice comes back in
                    // onActivityResult.
                    new ImagePickerBuilder().pickType(ImagePickType.SINGLE).pickVideo(imageBean.getType() == TYPE_VIDEO).pickImage(imageBean.getType() != TYPE_VIDEO).maxNum(1).start(FastQaGirlAnswerActivity.this, CHOOSE_IMAGE_CODE);
                }
            }

            @Override
            public void onSendImageClick(ImageBean imageBean) {
                // Uploads as video or image according to the bean's type, with loading shown until
                // the success observer closes it.
                LoadingUtils.showLoadingDialog(getSupportFragmentManager());
                HashMap<String, String> pushValue = new HashMap<>();
                pushValue.put("questionid", mQueId);
                UmsAgentApiManager.onEventWithArgs("xq100QAAnswerPageSendClick", pushValue);
                if (imageBean.getType() == TYPE_VIDEO) {
                    mModel.uploadVideo(mQueId, imageBean);
                } else {
                    mModel.uploadImage(mQueId, imageBean);
                }

            }
        });
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mBinding.layoutAnswerContainer.addView(mImageHolder.getRootView(), layoutParams);
    }

    /**
     * The option list is filled later by the target-info observer when the fetched question is of
     * the choose type.
     */
    private void addChooseHolder() {
        mChooseHolder = new ChooseHolder();
        mChooseHolder.setOnSendClickListener(new ChooseHolder.OnSendClickListener() {
            @Override
            public void onClick(int position) {
                // -1 means no option is selected, so nothing is sent.
                if (position == -1) {
                    return;
                }
                HashMap<String, String> pushValue = new HashMap<>();
                pushValue.put("questionid", mQueId);
                UmsAgentApiManager.onEventWithArgs("xq100QAAnswerPageSendClick", pushValue);
                LoadingUtils.showLoadingDialog(getSupportFragmentManager());
                // The chosen index is sent as text, e.g. position 2 becomes "2".
                mModel.answerQA(mQueId, FastQaGirlAnswerActivity.TYPE_CHOOSE, position + "");
            }

            @Override
            public void onClickChooseItem() {
                HashMap<String, String> pushValue = new HashMap<>();
                pushValue.put("questionid", mQueId);
                UmsAgentApiManager.onEventWithArgs("xq100QAAnswerPageTryClick", pushValue);
            }
        });
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mBinding.layoutAnswerContainer.addView(mChooseHolder.getRootView(), layoutParams);
    }

    @Override
    protected void initDataObserver() {
        // Observers are bound to this activity's lifecycle, so updates stop after it is destroyed.
        mModel = ModelProvider.get(this, GirlFastQaModel.class);
        //获取对应问题
        mModel.getTargetQaInfoData().observe(this, new Observer<TargetQaInfoResponse>() {
            @Override
            public void onChanged(@Nullable TargetQaInfoResponse targetQaInfoResponse) {
                // Only the first entry of getQaViews is used, for the question text, the tip and
                // the choice options.
                setData(targetQaInfoResponse);
                if (targetQaInfoResponse.getQaViews().get(0).getFastQA().getQueType() == TYPE_CHOOSE) {
                    mChooseHolder.setData(targetQaInfoResponse.getQaViews().get(0).getFastQA().getQueItemList());
                }
                //优秀回答
                if (!CollectionUtils.isEmpty(targetQaInfoResponse.getGoodAnsList())) {
                    mBinding.layoutGoodAnswer.setVisibility(View.VISIBLE);
                    goodAnsList.clear();
                    goodAnsList.addAll(targetQaInfoResponse.getGoodAnsList());
                    goodPosition = 0;
                    changeGooodAnswer();
                } else {
                    mBinding.layoutGoodAnswer.setVisibility(View.GONE);
                }
            }
        });
        //回答成功
        mModel.getAnswerSuccessData().observe(this, new Observer<AnswerQaResponse>() {
            @Override
            public void onChanged(@Nullable AnswerQaResponse answerQaResponse) {
                // In normal mode the response is only stored here; loadingDialogDismissEvent does
                // the follow-up once the dialog is gone.
                LoadingUtils.closeLoadingDialog();
                if (mReAnswer) {
                    finish();
                } else {
                    mAnswerQaResponse = answerQaResponse;
                    // Saves a user preference flag after each successful non-re-answer.
                    ShareUtil.saveUserBoolean("IS_SHOW_TIME_LIMITED_GOOD_DIALOG", true);
                }
            }
        });
    }

    private void setData(TargetQaInfoResponse data) {
        // Shows the first answer tip only when the list is non-empty; otherwise the previous tip
        // text stays.
        TargetQaInfoResponse.QaViewsBean bean = data.getQaViews().get(0);
        if (bean.getFastQA().getAnswerTips().size() > 0) {
            mBinding.tvAnswerTip.setText(bean.getFastQA().getAnswerTips().get(0));
        }
        mBinding.tvQuestion.setText(bean.getFastQA().getQueInfo());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored.
        if (resultCode == RESULT_OK && requestCode == CHOOSE_IMAGE_CODE) {
            ArrayList<ImageBean> imagesList = data.getParcelableArrayListExtra("ImageBeans");
            // Only the first pick is used, matching the picker's maxNum(1); it replaces the
            // holder's bean so its next tap previews instead of picking.
            if (mImageHolder != null && imagesList.size() > 0) {
                mImageHolder.setData(imagesList.get(0));
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_CODE) {
            // booles[0] false means the recording permission was not granted, so the screen closes
            // through back().
            boolean[] booles = PermissionsUtil.onRequestPermissionsResult(FastQaGirlAnswerActivity.this, permissions, grantResults, true, R.string.permission_nerver_ask_cancel);
            if (!booles[0]) {
                back();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Closes the screen with RESULT_OK.
     */
    public void back() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so no dismiss events reach a destroyed activity, then stops any clip the
        // voice holder is playing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (holder != null) {
            holder.stopVoice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadingDialogDismissEvent(OnLoadingDialogDismissEvent event) {
        // Does nothing unless an answer has succeeded since the last use, so dismisses of
        // unrelated loading dialogs are ignored.
        if (mAnswerQaResponse == null) {
            return;
        }
        // Queue mode: offers the next question instead of leaving; the response is cleared so a
        // later dismiss cannot show the dialog again.
        if (mSource == 1) {
            initShowQaSuccessSendDialog();
            mAnswerQaResponse = null;
            return;
        }
        // Opened with a user: shows the reward dialog with points and money, and the screen stays
        // open.
        if (mUser != null) {
            QaAnswerSuccessDialog dialog = QaAnswerSuccessDialog.newInstance(mAnswerQaResponse.getIntegralNum(), mAnswerQaResponse.getMoneyNum(), false);
            if (!dialog.isAdded()) {
                UmsAgentApiManager.onEvent("xq100QARewardPopupView");
                dialog.show(getSupportFragmentManager());
            }
            mAnswerQaResponse = null;
        } else {
            // Otherwise, when BestQaActivity.mData has more than one entry, an event with money
            // then points is posted; else GirlAnswerActivity opens with points then money. Both
            // paths close this screen.
            if (BestQaActivity.mData != null && BestQaActivity.mData.size() > 1) {
                EventBus.getDefault().post(new BestQaShowDialogEvent(mAnswerQaResponse.getMoneyNum(), mAnswerQaResponse.getIntegralNum()));

            } else {
                GirlAnswerActivity.openActivity(FastQaGirlAnswerActivity.this, mAnswerQaResponse.getIntegralNum(), mAnswerQaResponse.getMoneyNum());
            }
            finish();
        }
    }

    private void initShowQaSuccessSendDialog() {
        // Position is 1-based for display. With 3 queued ids: index 0 gives position 1 and not
        // last; index 2 gives position 3 and last. With an empty list, 0 >= -1 marks it last.
        int position = registerIdPosition + 1;
        isLastProblem = registerIdPosition >= queIds.size() - 1;
        FastQaSendSuccessDialog fastQaSendSuccessDialog = FastQaSendSuccessDialog.newInstance(FastQaSendSuccessDialog.createBundle(mAnswerQaResponse, isLastProblem, queIds.size(), position));
        fastQaSendSuccessDialog.show(getSupportFragmentManager());
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
        // Look and OK both close the screen; Continue moves to the next queued question.
        fastQaSendSuccessDialog.setmDialogClickListener(new FastQaSendSuccessDialog.MDialogClickListener() {
            @Override
            public void onClickLook() {
                fastQaSendSuccessDialog.dismiss();
                FastQaGirlAnswerActivity.this.finish();
            }

            @Override
            public void onClickContinue() {
                fastQaSendSuccessDialog.dismiss();
                // Past the end of the list nothing happens, and the screen stays on the answered
                // question.
                registerIdPosition++;
                if (registerIdPosition < queIds.size()) {
                    if (registerIdPosition == queIds.size() - 1) {
                        isLastProblem = true;
                    } else {
                        isLastProblem = false;
                    }
                    // The fetch is started before mQueId and mQueType change, but its result is
                    // handled later by the observer; updating the id keeps analytics and sends on
                    // the new question, and initHolder rebuilds the input for the new type.
                    mModel.getTargetQAInfo(queIds.get(registerIdPosition).getQueId());
                    mQueId = queIds.get(registerIdPosition).getQueId();
                    mQueType = queIds.get(registerIdPosition).getQueType();
                    initHolder();
                }
            }

            @Override
            public void onClickOk() {
                fastQaSendSuccessDialog.dismiss();
                FastQaGirlAnswerActivity.this.finish();
            }
        });
    }

    /**
     * Shows the sample at goodPosition, wrapping to the start: with 3 samples, position 3 becomes
     * 0. Nickname and avatar change only when user info is present.
     */
    private void changeGooodAnswer() {
        if (CollectionUtils.isEmpty(goodAnsList)) {
            return;
        }
        if (goodPosition >= goodAnsList.size()) {
            goodPosition = 0;
        }
        goodAns = goodAnsList.get(goodPosition);
        if (goodAns.getSimpleUserInfoView() != null) {
            mBinding.tvGoodNickname.setText(goodAns.getSimpleUserInfoView().getNickName());
            ImageLoaderManager.getInstance().loadImage(this, goodAns.getSimpleUserInfoView().getUserIcon(), mBinding.ivGoodIcon, R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
        }
        // TYPE_CHOOSE hides the whole block. Any other value leaves the views as they were.
        switch (goodAns.getAnsType()) {//0文本，1图片，2语音，3视频
            case TYPE_TEXT:
                mBinding.layoutGoodAnswer.setVisibility(View.VISIBLE);
                mBinding.layoutGoodText.setVisibility(View.VISIBLE);
                mBinding.layoutGoodVoice.setVisibility(View.GONE);
                mBinding.layoutGoodImage.setVisibility(View.GONE);
                mBinding.tvGoodText.setText(goodAns.getAnsInfo());
                break;
            case TYPE_IMAGE:
                // Image samples hide the video play overlay and load the file URL into ivGood.
                mBinding.layoutGoodAnswer.setVisibility(View.VISIBLE);
                mBinding.layoutGoodText.setVisibility(View.GONE);
                mBinding.layoutGoodVoice.setVisibility(View.GONE);
                mBinding.layoutGoodImage.setVisibility(View.VISIBLE);
                mBinding.ivGoodVideoPlay.setVisibility(View.GONE);
                if (goodAns.getAnsFile() != null) {
                    ImageLoaderManager.getInstance().loadImage(this, goodAns.getAnsFile().getFileUrl(), mBinding.ivGood, R.drawable.color_eaeaea, R.drawable.color_eaeaea);
                }
                break;
            case TYPE_VOICE:
                mBinding.layoutGoodAnswer.setVisibility(View.VISIBLE);
                mBinding.layoutGoodText.setVisibility(View.GONE);
                mBinding.layoutGoodVoice.setVisibility(View.VISIBLE);
                mBinding.layoutGoodImage.setVisibility(View.GONE);
                if (goodAns.getAnsFile() != null) {
                    // Voice samples show only the duration followed by ″; playback starts from
                    // voice_layout in onClick.
                    mBinding.tvVoiceTime.setText(goodAns.getAnsFile().getTime() + " ″");
                }
                break;
            case TYPE_VIDEO:
                // Video samples show the play overlay and load the first-frame image; tapping
                // opens the full-screen player.
                mBinding.layoutGoodAnswer.setVisibility(View.VISIBLE);
                mBinding.layoutGoodText.setVisibility(View.GONE);
                mBinding.layoutGoodVoice.setVisibility(View.GONE);
                mBinding.layoutGoodImage.setVisibility(View.VISIBLE);
                mBinding.ivGoodVideoPlay.setVisibility(View.VISIBLE);
                if (goodAns.getAnsFile() != null) {
                    ImageLoaderManager.getInstance().loadImage(this, goodAns.getAnsFile().getFirstImagePath(), mBinding.ivGood, R.drawable.color_eaeaea, R.drawable.color_eaeaea);
                }
                break;
            case TYPE_CHOOSE:
                mBinding.layoutGoodAnswer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Index into queIds of the question on screen; starts at 0 and only the Continue button
     * advances it.
     */
    private int registerIdPosition;
    /**
     * Filled from the "queIds" extra; empty unless the queue overload was used.
     */
    private List<QueIdBean> queIds = new ArrayList<>();
    /**
     * Last status reported by the player; null before the first report, which counts as not
     * playing.
     */
    private AudioPlayStatus mStatus;
    /**
     * 音频播放
     */
    private AudioPlayer mAudioPlayer;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voice_layout:
                // Tapping while a sample plays stops it; otherwise the current sample's file is
                // played, tagged with goodPosition, and the voice holder's own clip is stopped.
                if (mStatus == AudioPlayStatus.PLAYING) {
                    mAudioPlayer.stop();
                } else {
                    if (goodAns != null && goodAns.getAnsFile() != null) {
                        mAudioPlayer.start(new AudioBean(goodAns.getAnsFile().getFileUrl(), goodPosition + ""));
                        if (holder != null) {
                            holder.stopVoice();
                        }
                    }

                }
                break;
            case R.id.tv_change:
                // Advances to the next sample, wrapping at the end, and stops any sample still
                // playing.
                goodPosition++;
                changeGooodAnswer();
                if (mAudioPlayer != null)
                    mAudioPlayer.stop();
                break;
            case R.id.iv_good:
                // Video samples open full screen with the cover image; images open in the photo
                // viewer only when the URL is non-empty, with the author's user id or "" when
                // there is no user info.
                if (goodAns != null && goodAns.getAnsFile() != null) {
                    String url = goodAns.getAnsFile().getFileUrl();
                    if (goodAns.getAnsType() == TYPE_VIDEO) {
                        FullScreenVideoAct.start(this, url, goodAns.getAnsFile().getFirstImagePath());
                    } else {
                        if (TextUtils.isEmpty(url)) return;
                        ArrayList<String> list = new ArrayList<>();
                        list.add(url);
                        SimpleUserInfo simpleUserInfo = goodAns.getSimpleUserInfoView();
                        BigPhotoShowActivity.openActivity(FastQaGirlAnswerActivity.this, list, 0, simpleUserInfo != null ? String.valueOf(simpleUserInfo.getUserId()) : "");
                    }
                }
                break;
        }
    }
}
