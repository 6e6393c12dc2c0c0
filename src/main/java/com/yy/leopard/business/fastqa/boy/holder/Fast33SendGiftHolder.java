/*
 * Shows the first question of a 1v1 drama response and then lets the male user decide whether to
 * send a gift. refreshView picks that question and posts a delayed MSG_SHOW_ANSWER. Meanwhile
 * MyHandler redraws a waiting line every 500 ms. When the delay ends, the waiting views are hidden
 * and either the girl's first answer (when isBoyAsk) or the question's own content is rendered as
 * text, picture, voice or video. The audio and video callbacks then drive the voice animation, the
 * replay label, the video cover and the play button. setSimpleUserInfo is expected before the
 * answer shows or a choice is clicked, because both read mSimpleUserInfo directly. recycle clears
 * pending messages and stops both players.
 */
package com.yy.leopard.business.fastqa.boy.holder;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.aliyun.player.IPlayer;
import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.play.AudioPlayError;
import com.example.audiorecorder.play.AudioPlayStatus;
import com.example.audiorecorder.play.AudioPlayStatusListenerV2;
import com.example.audiorecorder.play.AudioPlayer;
import com.dalmerel.common.util.CollectionUtils;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.fastqa.boy.bean.Answer;
import com.yy.leopard.business.fastqa.boy.bean.AnswerGroup;
import com.yy.leopard.business.fastqa.boy.bean.BaseQuestion;
import com.yy.leopard.business.fastqa.boy.dialog.SendFastQaGift33Dialog;
import com.yy.leopard.business.fastqa.boy.fragment.FastQaFragment33;
import com.yy.leopard.business.fastqa.boy.model.FastQaModel33;
import com.yy.leopard.business.fastqa.boy.response.GetUser1v1DramaResponse;
import com.yy.leopard.business.game.entity.AnsFile;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.user.bean.SimpleUserInfo;
import com.yy.leopard.cache.VideoFileCache;
import com.yy.leopard.databinding.Holder331v1SendGiftBinding;
import com.yy.leopard.widget.SimpleAnimatorListener;
import com.yy.leopard.widget.videoplayermanager.MainThreadMediaPlayerListener;
import com.yy.leopard.widget.videoplayermanager.manager.SingleVideoPlayerManager;
import com.yy.leopard.widget.videoplayermanager.manager.VideoPlayerManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 快问快答-赠送礼物「new」
 */
public class Fast33SendGiftHolder extends BaseHolder<GetUser1v1DramaResponse>
        implements View.OnClickListener, AudioPlayStatusListenerV2, MainThreadMediaPlayerListener {

    private FragmentActivity mActivity;
    private String mAudioUrl;
    private Holder331v1SendGiftBinding mBinding;
    private String mVideoUrl;
    private BaseQuestion baseQuestion;
    private SimpleUserInfo mSimpleUserInfo;

    /**
     * Dot suffixes for the waiting line, chosen by dotAnimNum % 4: the first frame shows one dot,
     * the fourth shows none, and then the cycle repeats.
     */
    private String[] inputStr = new String[]{"", ".", "..", "..."};
    private int dotAnimNum = 0;

    private Fast33SendGiftListener mSendGiftListener;
    private FastQaModel33 model33;
    /**
     * Maps an audio URL to the voice icon's frame animation, and audioPlayStatus only reacts to
     * URLs that have an entry here. The entry is registered in setContent.
     */
    private Map<String, AnimationDrawable> mAnims;
    /**
     * Holds the last reported playback status for each audio URL. It is written on every status
     * callback and on every error.
     */
    private Map<String, AudioPlayStatus> mStatus;

    private AudioPlayer mAudioPlayer;//播放音频以及状态监听

    /**
     * Obtained in initView, and every play request calls stopPlayback on it first.
     */
    private VideoPlayerManager mVideoPlayerManager;

    //显示答案消息
    private static final int MSG_SHOW_ANSWER = 1;

    //底部一行字动画消息
    private static final int MSG_DOT_ANIM = 2;
    /**
     * Carries both delayed messages. releaseData removes every pending one.
     */
    private Handler mHandler;

    private String mUid;

    /**
     * Only stores collaborators and creates the maps and the handler. The views and players are
     * built later in initView because they need the inflated binding.
     */
    public Fast33SendGiftHolder(FragmentActivity activity, FastQaModel33 model33, String uid) {
        mAnims = new HashMap<>();
        mStatus = new HashMap<>();
        mActivity = activity;
        mHandler = new MyHandler(this);
        this.model33 = model33;
        mUid = uid;
    }

    @Override
    protected View initView() {
        mBinding = (Holder331v1SendGiftBinding) inflate(R.layout.holder_33_1v1_send_gift);
        initClickListener();
        // The holder registers itself as the audio status listener and as a video view listener,
        // so the callbacks below drive its own views.
        mAudioPlayer = new AudioPlayer();
        mVideoPlayerManager = SingleVideoPlayerManager.getInstance();
        mAudioPlayer.setAudioPlayStatusListenerV2(this);
        mBinding.includedRichMedia.videoView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        mBinding.includedRichMedia.videoView.addMediaPlayerListener(this);
        return mBinding.getRoot();
    }

    private void initClickListener() {
        mBinding.tvChooseYes.setOnClickListener(this);
        mBinding.tvChooseNo.setOnClickListener(this);
        mBinding.includedRichMedia.tvVoiceTime.setOnClickListener(this);
        mBinding.includedRichMedia.ivFirstFrame.setOnClickListener(this);
        mBinding.includedRichMedia.ivPlay.setOnClickListener(this);
    }

    @Override
    public void refreshView() {
        GetUser1v1DramaResponse data = getData();
        // Nothing is shown unless the response has at least one question and the first one is
        // non-null. Only index 0 is ever used.
        if (data == null || CollectionUtils.isEmpty(data.getBaseQuestionList()) || data.getBaseQuestionList().get(0) == null) {
            return;
        }

        // Clearing the maps drops the animations and statuses of the previous data, so callbacks
        // for old URLs stop touching the views.
        if (mAnims != null) {
            mAnims.clear();
        }
        if (mStatus != null) {
            mStatus.clear();
        }
        baseQuestion = data.getBaseQuestionList().get(0);
        setQuestionAreaData();
        handlerShowAnswer();
        mBinding.includedRichMedia.videoView.setPlaySource(1, mUid);
    }

    private void handlerShowAnswer() {
        if (mHandler != null) {
            // The delay time is multiplied by 1000, so a value of 3 reveals the answer after 3000
            // ms.
            mHandler.sendEmptyMessageDelayed(MSG_SHOW_ANSWER, baseQuestion.getDelayTime() * 1000);
            // Starts the waiting line immediately. Each later frame is posted by the previous one.
            handlerDotAnim();
            //如果是男生问了 女生回答，把视频缓存了
            if (getData().isBoyAsk()) {
                if (!CollectionUtils.isEmpty(baseQuestion.getAnswerGroups()) && !CollectionUtils.isEmpty(baseQuestion.getAnswerGroups().get(0).getAnswerList())) {
                    Answer answers = baseQuestion.getAnswerGroups().get(0).getAnswerList().get(0);
                    if (answers != null && answers.getAnswer() != null) {
                        if (answers.getAnswer().getType() == 3) {
                            VideoFileCache.cacheVideo(answers.getAnswer().getFileUrl());
                        }
                    }
                }
            } else {
                if (baseQuestion.getUgcView() != null) {
                    if (baseQuestion.getUgcView().getType() == 3) {
                        VideoFileCache.cacheVideo(baseQuestion.getUgcView().getFileUrl());
                    }
                }
            }
        }
    }

    private void handlerDotAnim() {
        dotAnimNum += 1;
        // Worked example: the first call raises dotAnimNum to 1 and shows one dot, and the fourth
        // call gives 4 % 4 = 0 and shows no dots. Each call schedules the next frame after 500 ms.
        mBinding.tvManHandle.setText("她正在选择是否继续聊天" + inputStr[dotAnimNum % inputStr.length]);
        mHandler.sendEmptyMessageDelayed(MSG_DOT_ANIM, 500);
    }

    @Override
    public void recycle() {
        // Pending messages go first so that no delayed reveal or dot frame runs on a recycled
        // holder.
        releaseData();
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
        if (mVideoPlayerManager != null) {
            mVideoPlayerManager.stopPlayback();
        }
    }

    public void releaseData() {
        if (mHandler != null) {
            // A null token removes every callback and message queued on this handler.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
            case R.id.iv_first_frame:
                // Replays the path chosen in setContent. It stays empty until a video answer has
                // been rendered.
                if (mVideoPlayerManager != null && !TextUtils.isEmpty(mVideoUrl)) {
                    mVideoPlayerManager.stopPlayback();
                    mVideoPlayerManager.playVideo(mBinding.includedRichMedia.videoView, mVideoUrl);
                }
                break;
            case R.id.tv_choose_no: {
                if (mSendGiftListener != null) {
                    mSendGiftListener.onChooseNo();
                }
                // Tracked with the girl's id, which requires mSimpleUserInfo to be set already.
                UmsAgentApiManager.trackChooseNo(mSimpleUserInfo.getUserId() + "");
            }
            break;
            case R.id.tv_choose_yes:
                if (mActivity != null) {
                    // The dialog is built from the girl's id, nickname and icon, and it receives
                    // the shared model.
                    final SendFastQaGift33Dialog sendFastQaGift33Dialog = SendFastQaGift33Dialog.newInstance(mSimpleUserInfo.getUserId() + "", mSimpleUserInfo.getNickName(), mSimpleUserInfo.getUserIcon(), 0);
                    sendFastQaGift33Dialog.setFastQAModel(model33);
                    sendFastQaGift33Dialog.setBackListener(new SendFastQaGift33Dialog.OnBackListener() {
                        @Override
                        public void onBack() {
                        }

                        @Override
                        public void onClose() {
                            // Closing only dismisses the dialog, and onBack does nothing.
                            sendFastQaGift33Dialog.dismiss();
                        }
                    });
                    sendFastQaGift33Dialog.show(mActivity.getSupportFragmentManager());
                    // Step 6 marks that the gift dialog was opened, following step 5 set in
                    // showGirlAnswer. The field is static on FastQaFragment33, so it is shared
                    // with that fragment.
                    FastQaFragment33.sendGiftStep = 6;
                    UmsAgentApiManager.trackSendGiftStep(mSimpleUserInfo.getUserId() + "", FastQaFragment33.sendGiftStep, model33.getSource());
                }
                // Recorded even when there is no activity to show the dialog.
                UmsAgentApiManager.trackChooseYes(mSimpleUserInfo.getUserId() + "");
                break;
            case R.id.tv_rich_media_voice_time:
                //语音
                if (mAudioPlayer != null && !TextUtils.isEmpty(mAudioUrl)) {
                    // The same URL fills both AudioBean fields, so audioBean.getPath() in the
                    // callbacks matches the keys set in setContent.
                    mAudioPlayer.start(new AudioBean(mAudioUrl, mAudioUrl));
                }
                break;
        }
    }

    @Override
    public void audioPlayStatus(AudioPlayStatus audioPlayStatus, AudioBean audioBean) {
        // The status is saved for every path, but the UI only reacts to paths that have a
        // registered animation.
        mStatus.put(audioBean.getPath(), audioPlayStatus);
        if (mAnims == null || !mAnims.containsKey(audioBean.getPath())) {
            return;
        }
        switch (audioPlayStatus) {
            // While playing, the frame animation runs and the time/replay label is hidden.
            case PLAYING:
                if (mAnims.get(audioBean.getPath()) != null) {
                    mAnims.get(audioBean.getPath()).start();
                }
                mBinding.includedRichMedia.tvVoiceTime.setVisibility(View.GONE);
                break;
            case PAUSE:
            case STOPED:
                if (mAnims.get(audioBean.getPath()) != null) {
                    // Resetting to frame 0 before stopping leaves the icon on its first frame. The
                    // label then reads replay, and tapping it restarts the clip.
                    mAnims.get(audioBean.getPath()).selectDrawable(0);
                    mAnims.get(audioBean.getPath()).stop();
                }
                mBinding.includedRichMedia.tvVoiceTime.setVisibility(View.VISIBLE);
                mBinding.includedRichMedia.tvVoiceTime.setText("重播");
                break;
        }
    }

    @Override
    public void onError(AudioPlayError audioPlayStatus, AudioBean audioBean) {
        // An error is recorded as STOPED and resets the animation like a stop does, but the replay
        // label is not made visible here.
        mStatus.put(audioBean.getPath(), AudioPlayStatus.STOPED);
        if (mAnims != null && mAnims.containsKey(audioBean.getPath())) {
            mAnims.get(audioBean.getPath()).selectDrawable(0);
            mAnims.get(audioBean.getPath()).stop();
        }
        ToolsUtil.showToast("播放错误");
    }


    /**
     * Dispatches the two delayed messages and ignores them once the weakly held holder is gone.
     */
    private class MyHandler extends Handler {

        private WeakReference<Fast33SendGiftHolder> holderWeakReference;

        public MyHandler(Fast33SendGiftHolder sendGiftHolder) {
            holderWeakReference = new WeakReference<>(sendGiftHolder);
        }

        @Override
        public void handleMessage(Message msg) {
            Fast33SendGiftHolder holder = holderWeakReference.get();
            if (holder == null) return;
            switch (msg.what) {
                case MSG_SHOW_ANSWER:
                    // Removing pending dot frames ends the waiting animation before the answer
                    // replaces it.
                    mHandler.removeMessages(MSG_DOT_ANIM);
                    showGirlAnswer();
                    break;
                case MSG_DOT_ANIM:
                    // Dropping any queued frame before posting the next one keeps a single dot
                    // timer running.
                    mHandler.removeMessages(MSG_DOT_ANIM);
                    handlerDotAnim();
                    break;
            }
        }
    }

    private void showGirlAnswer() {
        // Step 5 marks that the answer was revealed. It is reported once rendering is done.
        FastQaFragment33.sendGiftStep = 5;
        mBinding.tvManHandle.setVisibility(View.GONE);
        mBinding.groupLock.setVisibility(View.GONE);
        mBinding.rcrBgGirl.setVisibility(View.VISIBLE);
        mBinding.includedRichMedia.getRoot().setVisibility(View.VISIBLE);
        mBinding.llManHandle.setVisibility(View.VISIBLE);

        // isBoyAsk chooses the source: the first answer of the first group, or the question
        // itself.
        if (getData().isBoyAsk()) {
            if (!CollectionUtils.isEmpty(baseQuestion.getAnswerGroups()) && !CollectionUtils.isEmpty(baseQuestion.getAnswerGroups().get(0).getAnswerList())) {
                Answer answers = baseQuestion.getAnswerGroups().get(0).getAnswerList().get(0);
                //0文本  1图片  2语音  3视频
                //答案的调用
                if (answers == null) {
                    // No answer entry: the answer area stays empty.
                } else if (answers.getFileType() == 0 && !TextUtils.isEmpty(answers.getContent())) {
                    // Text is used only when fileType is 0 and the content is non-empty. In every
                    // other case the attached AnsFile is rendered by its own type.
                    setContent(answers.getContent(), null);
                } else if (answers.getAnswer() != null) {
                    setContent(null, answers.getAnswer());
                }
            }
        } else {
            //问题的调用
            if (baseQuestion.getMediaOrder() == 0 && !TextUtils.isEmpty(baseQuestion.getQuestionContent())) {
                // Question text is used when mediaOrder is 0 and the text is non-empty. Otherwise
                // the UGC media item is rendered.
                setContent(baseQuestion.getQuestionContent(), null);
            } else if (baseQuestion.getUgcView() != null) {
                setContent(null, baseQuestion.getUgcView());
            }
        }

        UmsAgentApiManager.trackSendGiftStep(mSimpleUserInfo.getUserId() + "", FastQaFragment33.sendGiftStep, model33.getSource());
    }

    /**
     * Non-empty text wins. Otherwise elem.getType() selects picture (1), voice (2) or video (3),
     * and any other type shows nothing. Only the matching sub-view is made visible.
     */
    private void setContent(String content, AnsFile elem) {
        if (!TextUtils.isEmpty(content)) {
            mBinding.includedRichMedia.tvText.setVisibility(View.VISIBLE);
            mBinding.includedRichMedia.tvText.setText(content);
        } else if (elem != null) {
            switch (elem.getType()) {
                case 1: {
                    mBinding.includedRichMedia.ivPicture.setVisibility(View.VISIBLE);
                    ImageLoaderManager.getInstance().loadImage(mActivity, elem.getFileUrl(), mBinding.includedRichMedia.ivPicture);
                }
                break;
                case 2: {
                    // The voice icon's drawable is cast to an AnimationDrawable and registered
                    // under the URL so the audio callbacks can animate it. Playback then starts
                    // without a tap.
                    AnimationDrawable mVoiceAnim = (AnimationDrawable) mBinding.includedRichMedia.ivVoice.getDrawable();
                    mAnims.put(elem.getFileUrl() + "", mVoiceAnim);
                    mStatus.put(elem.getFileUrl() + "", AudioPlayStatus.STOPED);
                    mBinding.includedRichMedia.ivVoice.setVisibility(View.VISIBLE);
                    mAudioUrl = elem.getFileUrl();
                    mAudioPlayer.start(new AudioBean(mAudioUrl, mAudioUrl));
                }
                break;
                case 3: {
                    mBinding.includedRichMedia.layoutVideo.setVisibility(View.VISIBLE);
                    mBinding.includedRichMedia.ivVideoCover.setVisibility(View.VISIBLE);
                    // The cover is loaded before the early return, so it appears even when the
                    // file URL is empty.
                    ImageLoaderManager.getInstance().loadImage(mActivity, elem.getFirstImagePath(), mBinding.includedRichMedia.ivFirstFrame);
                    if (mVideoPlayerManager == null || mBinding.includedRichMedia.videoView == null || TextUtils.isEmpty(elem.getFileUrl())) {
                        return;
                    }
                    // The player uses the path returned by VideoFileCache for the remote URL, and
                    // the same path is kept for later replays.
                    mVideoUrl = VideoFileCache.getCachePath(elem.getFileUrl());
                    // Stops whatever the manager is playing before starting this video.
                    mVideoPlayerManager.stopPlayback();
                    mBinding.includedRichMedia.videoView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
                    mVideoPlayerManager.playVideo(mBinding.includedRichMedia.videoView, mVideoUrl);
                    videoLog(mVideoUrl, elem.getFileUrl());
                }
                break;
            }
        }
    }

    /**
     * Reports trackVideoPlay(4, 2) when getCachePath returned the remote URL unchanged, and (4, 1)
     * when it returned a different path.
     */
    private void videoLog(String mVideoUrl, String url) {
        if (mVideoUrl.equals(url)) {
            UmsAgentApiManager.trackVideoPlay(4, 2);
        } else {
            UmsAgentApiManager.trackVideoPlay(4, 1);
        }
    }

    @Override
    public void onVideoPreparedMainThread() {
        // The loader shows once the player is prepared and is hidden when rendering starts.
        mBinding.includedRichMedia.ivLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVideoSizeChangedMainThread(int width, int height) {

    }

    @Override
    public void onVideoRenderingStart() {
        // Once frames render, the cover, play button and loader are hidden. Completion brings back
        // the cover and play button for a replay.
        mBinding.includedRichMedia.ivFirstFrame.setVisibility(View.GONE);
        mBinding.includedRichMedia.ivPlay.setVisibility(View.GONE);
        mBinding.includedRichMedia.ivLoading.setVisibility(View.GONE);
    }

    @Override
    public void onVideoCompletionMainThread() {
        mBinding.includedRichMedia.ivFirstFrame.setVisibility(View.VISIBLE);
        mBinding.includedRichMedia.ivPlay.setVisibility(View.VISIBLE);

    }

    @Override
    public void onVideoStoppedMainThread() {

    }

    @Override
    public void onErrorMainThread(int what, String extra) {
        Log.e("TAG", "onErrorMainThread");
        // The player is reset on error, and the cover and play button keep their current
        // visibility.
        mBinding.includedRichMedia.videoView.resetPlayer();
    }

    /**
     * 开锁：更换标题样式
     */
    public void startOpenLockAnim(long openLockDelay) {
        // Switches the title to its unlocked look right away.
        changeTitleStyle();
    }

    private void changeTitleStyle() {
        // The unlocked look is a new background, a hidden lock icon and white title text.
        mBinding.tvKnowTitle.setBackgroundResource(R.mipmap.bg_33_1v1_send_title);
        mBinding.ivLock.setVisibility(View.GONE);
        mBinding.tvKnowTitle.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * 解锁 动画
     */
    private void startMyOpenLockAnim(View view, float scaleXyStart, float scaleXyPeak, float rotation, long duration) {
        // A null view is ignored, so no animator is created.
        if (view == null) {
            return;
        }
        // Scale timeline over the duration: it goes from 1 to scaleXyStart at 25%, rises to
        // scaleXyPeak and holds it from 50% to 75%, then returns to 1.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, scaleXyStart),
                Keyframe.ofFloat(0.5f, scaleXyPeak),
                Keyframe.ofFloat(0.75f, scaleXyPeak),
                Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, scaleXyStart),
                Keyframe.ofFloat(0.5f, scaleXyPeak),
                Keyframe.ofFloat(0.75f, scaleXyPeak),
                Keyframe.ofFloat(1f, 1f));
        // Rotation flips sign every 10% and ends at 0. For example, a rotation of 10 swings nine
        // times between -10 and 10 degrees.
        PropertyValuesHolder rotate = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0),
                Keyframe.ofFloat(0.1f, -rotation),
                Keyframe.ofFloat(0.2f, rotation),
                Keyframe.ofFloat(0.3f, -rotation),
                Keyframe.ofFloat(0.4f, rotation),
                Keyframe.ofFloat(0.5f, -rotation),
                Keyframe.ofFloat(0.6f, rotation),
                Keyframe.ofFloat(0.7f, -rotation),
                Keyframe.ofFloat(0.8f, rotation),
                Keyframe.ofFloat(0.9f, -rotation),
                Keyframe.ofFloat(1f, 0)
        );
        // A one-element array lets the anonymous listener clear the animator reference, since
        // captured locals must be final.
        final ObjectAnimator[] objectAnimator = new ObjectAnimator[]{
                ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotate)
        };
        objectAnimator[0].setDuration(duration);
        objectAnimator[0].start();
        objectAnimator[0].addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.clearAnimation();
                objectAnimator[0] = null;
                // After the shake ends, the title switches to its unlocked style.
                changeTitleStyle();
            }
        });
    }

    public void setSendGiftListener(Fast33SendGiftListener mSendGiftListener) {
        this.mSendGiftListener = mSendGiftListener;
    }

    /**
     * 展示女生信息
     */
    public void setSimpleUserInfo(SimpleUserInfo simpleUserInfo) {
        // The views are filled at once. The stored info is later read for the dialog arguments and
        // for every tracking call.
        this.mSimpleUserInfo = simpleUserInfo;
        setGirlUserInfo();
    }

    /**
     * Callback for the decline button only. Accepting is handled inside this holder by opening the
     * gift dialog.
     */
    public interface Fast33SendGiftListener {
        void onChooseNo();
    }

    private void setGirlUserInfo() {
        mBinding.gUserInfo.setVisibility(View.VISIBLE);
        // Loads the girl's avatar into the header, passing the default female icon for both extra
        // image arguments.
        ImageLoaderManager.getInstance().loadImage(mActivity, mSimpleUserInfo.getUserIcon(), mBinding.ivKnowHead, R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
        mBinding.tvKnowGirlName.setText(mSimpleUserInfo.getNickName());
        // The age is shown as plain number text.
        mBinding.tvKnowGirlSexAge.setText(mSimpleUserInfo.getAge() + "");
    }

    private void setQuestionAreaData() {

    }
}
