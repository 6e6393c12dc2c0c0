/*
 * Runs one step of a timed one-to-one exchange: it lists tags for the local user to pick, shows
 * the other user's profile, and after a delay reveals her reply as a picture, voice clip, video or
 * text. A single Handler drives the steps through message codes: a delayed reveal, a cycling
 * "preparing" dot text, an all-ready step, a 30-second urge timer, and a next-page step that
 * reports roundOver. The tag-click path and the handler share the flags isBoyReady and
 * isGirlReady, and whichever flag becomes true second schedules the all-ready step. That step
 * stretches the girl's frame and then shows the media. Audio and video end events post the
 * next-page message, while playback start events cancel a pending one. Callers set the listener,
 * user info and tag data, call refreshView once data is bound, and call recycle to stop messages,
 * animation and players.
 */
package com.yy.leopard.business.fastqa.boy.holder;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Property;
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
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.fastqa.boy.adapter.Fast33TagAdapter;
import com.yy.leopard.business.fastqa.boy.bean.BaseQuestion;
import com.yy.leopard.business.fastqa.boy.bean.Drama1v1Label;
import com.yy.leopard.business.fastqa.boy.model.FastQa33Listener;
import com.yy.leopard.business.fastqa.boy.response.Drama1v1LabelResponse;
import com.yy.leopard.business.fastqa.boy.response.GetUser1v1DramaResponse;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.user.bean.SimpleUserInfo;
import com.yy.leopard.cache.VideoFileCache;
import com.yy.leopard.databinding.Holder331v1KnowEachBinding;
import com.yy.leopard.widget.SimpleAnimatorListener;
import com.yy.leopard.widget.videoplayermanager.MainThreadMediaPlayerListener;
import com.yy.leopard.widget.videoplayermanager.manager.SingleVideoPlayerManager;
import com.yy.leopard.widget.videoplayermanager.manager.VideoPlayerManager;
import com.yy.util.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The holder is its own click listener, audio-status listener and video listener, so all playback
 * callbacks arrive at the methods near the end of this class.
 */
public class Fast33OneToOneKnowEachHolder extends BaseHolder<GetUser1v1DramaResponse> implements View.OnClickListener, AudioPlayStatusListenerV2, MainThreadMediaPlayerListener {
    //发送到延缓显示女生媒体内容消息
    private final int MSG_DELAY_SHOW_GIRL_MEDIA = 1;
    //点点动画的显示和处理消息
    private final int MSG_DOT_ANIM = 2;
    //所有View动画显示完毕
    private final int MSG_ALL_READY = 3;
    /**
     * Ends the round. It is posted after a text reply's reading time, or when voice or video
     * playback stops or completes, and it is cancelled when playback starts.
     */
    private final int MSG_TO_NEXT_PAGE = 4;

    /**
     * Fires URGE_DELAY_TIME ms after the tag list is shown if no tag has been picked; urgeCheck
     * decides what it does.
     */
    private final int MSG_URGE = 5;
    /**
     * 30000 ms, so the first nudge comes after 30 s and leave is called after a second 30 s
     * without a pick.
     */
    private final int URGE_DELAY_TIME = 30000;
    private final int MSG_VOICE_COUNT_DOWN = 6;

    /**
     * Number of nudges already given: 0 means the next MSG_URGE nudges, anything above 0 means it
     * leaves.
     */
    private int urgeCount;


    /**
     * Voice-wave drawables keyed by the audio URL string, so audio status callbacks can find the
     * animation for the clip whose state changed.
     */
    private Map<String, AnimationDrawable> mAnims = new HashMap<>();
    /**
     * Last reported play status per audio path, written on every status or error callback and
     * cleared together with mAnims in refreshView.
     */
    private Map<String, AudioPlayStatus> mStatus = new HashMap<>();

    /**
     * Shared singleton manager; this holder releases it before each new video and again on
     * recycle.
     */
    private VideoPlayerManager mVideoPlayerManager;
    private AudioPlayer mAudioPlayer;
    /**
     * Set once MSG_TO_NEXT_PAGE has reported roundOver, so later media end events do not report it
     * again.
     */
    private boolean hasRoundOver;//本轮是否已结束
    private Holder331v1KnowEachBinding mBinding;

    private Activity mActivity;

    /**
     * Created in the constructor, before initView, so any method can post to it once the holder
     * exists.
     */
    private Handler mHandler;
    private FastQa33Listener mFastQa33Listener;
    private Drama1v1LabelResponse mDrama1v1LabelResponse;

    /**
     * Previously chosen label, passed to the adapter so it can mark that entry.
     */
    private String mLastChooseLabel;

    private Fast33TagAdapter fast33TagAdapter;
    /**
     * This is the same list instance the adapter was built on; setTagData refills it in place and
     * then notifies the adapter.
     */
    private List<Drama1v1Label> mListLabel;

    private SimpleUserInfo mSimpleUserInfo;
    /**
     * The frame-stretch animator, rebuilt by initExpandAnim and started only by MSG_ALL_READY.
     */
    private ValueAnimator valueAnimator;
    //是否boy已经选择完成了
    private boolean isBoyReady;
    //是否女生卡片已经显示完毕
    private boolean isGirlReady;
    //点点动画的文字
    private String[] inputStr = {"", ".", "..", "..."};
    /**
     * Grows by one per tick, and its remainder modulo 4 picks the dot string, so the ticks show
     * ".", "..", "...", "" and then repeat.
     */
    private int dotAnimNum = 0;

    /**
     * Steps 1 and 2 choose the tag-list title, step 2 also drives the lock styling in judgeIsLock,
     * and 0 makes tag taps do nothing.
     */
    private int mStepType;

    private String mUid;

    /**
     * In step 2, true gives the locked title style with the lock icon; false gives the open style.
     */
    private boolean mIsNotShowInFragment;

    /**
     * Path handed to the video player: the cached local path when there is one, otherwise the
     * original URL.
     */
    private String mvideoUrl;

    /**
     * First entry of the bound question list. setRichMediaDataToUI sets it, and preLoad and
     * handlerShowRichMedia read it, so both of those run only after it is set.
     */
    private BaseQuestion baseQuestion;


    public int getmStepType() {
        return mStepType;
    }


    public void setmStepType(int mStepType) {
        this.mStepType = mStepType;
    }


    public boolean ismIsNotShowInFragment() {
        return mIsNotShowInFragment;
    }


    public void setmIsNotShowInFragment(boolean mIsNotShowInFragment) {
        this.mIsNotShowInFragment = mIsNotShowInFragment;
    }


    public Fast33OneToOneKnowEachHolder(Activity activity, int stepType, boolean isNotShowInFragment, String uid) {
        mActivity = activity;
        mHandler = new MyHandler(this);
        mStepType = stepType;
        mUid = uid;
        mIsNotShowInFragment = isNotShowInFragment;
    }

    @Override
    protected View initView() {
        // The adapter is built on mListLabel itself, so later changes to that list show up after
        // notifyDataSetChanged.
        mBinding = (Holder331v1KnowEachBinding) inflate(R.layout.holder_33_1v1_know_each);

        //标签数据初始化
        mListLabel = new ArrayList<>();
        //设置适配器
        fast33TagAdapter = new Fast33TagAdapter(mListLabel);
        //给RecycleView设置适配器
        mBinding.rvKnowBoyTag.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mBinding.rvKnowBoyTag.setAdapter(fast33TagAdapter);

        // Status changes for each clip come back to audioPlayStatus and onError below.
        mAudioPlayer = new AudioPlayer();
        mVideoPlayerManager = SingleVideoPlayerManager.getInstance();
        mAudioPlayer.setAudioPlayStatusListenerV2(this);

        // Building the animator here means recycle always finds one to cancel;
        // MSG_DELAY_SHOW_GIRL_MEDIA builds a fresh one before any start.
        initExpandAnim();

        setClickListener();

        return mBinding.getRoot();
    }

    /**
     * Wires tag taps and the video view; it is called once from initView, after the adapter
     * exists.
     */
    private void setClickListener() {
        if (fast33TagAdapter != null) {
            fast33TagAdapter.setOnMyItemClickListener(new Fast33TagAdapter.OnMyItemClickListener() {
                @Override
                public void onItemClick(Drama1v1Label data) {
                    // The urge timer stops on any tap, even a tap that the next check rejects.
                    mHandler.removeMessages(MSG_URGE);
                    //防止数据造假
                    if (!TextUtils.isEmpty(data.getLabel()) && mStepType != 0) {
                        // setFastQa33Listener must have been called before a tag can be tapped,
                        // because the listener is used here without a null check.
                        mFastQa33Listener.chooseLabel(data, mStepType);
                        //修改页面上显示的标签数据
                        chooseTagSuccess(data.getLabel());
                        // Analytics record the step and label after the UI has switched.
                        UmsAgentApiManager.onTagSelected(mUid, mStepType, data.getLabel());
                    }
                }
            });
        }
        // Fills the view while keeping the aspect ratio, cropping the edges; the next line
        // registers this holder for the video callbacks below.
        mBinding.includedRichMedia.videoView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        mBinding.includedRichMedia.videoView.addMediaPlayerListener(this);
    }


    /**
     * Hides the tag list and avatar group, shows the chosen label and a hint that her answer may
     * have sound, then marks this side ready.
     */
    private void chooseTagSuccess(String label) {
        mBinding.groupBoyFirst.setVisibility(View.GONE);
        mBinding.rvKnowBoyTag.setVisibility(View.GONE);
        mBinding.llKnowBoyTagSelect.setVisibility(View.VISIBLE);
        mBinding.llKonwReadyBoy.setVisibility(View.VISIBLE);
        mBinding.tvKonwBoyTagSelect.setText(label);
        mBinding.tvKnow1v1Customize.setText("女生的回答可能会有声音哦");
        mBinding.tvKnow1v1Customize.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_earphone, 0, 0, 0);
        isBoyReady = true;
        // If her side is already ready this schedules MSG_ALL_READY; otherwise the reveal message
        // does so later.
        judgeIsGirlAndBoyAllReady();
    }

    /**
     * 判断是否两个人都都准备
     */
    private void judgeIsGirlAndBoyAllReady() {
        // Runs when the second of the two flags is set; the one-second delay lets that last state
        // change show before the stretch animation starts.
        if (isBoyReady && isGirlReady) {
            //如果都准备了,就把标签卡片的点点删掉.然后就把标签卡片中,按钮显示
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(MSG_ALL_READY, 1 * 1000);
            }
        }
    }


    @Override
    public void refreshView() {
        // The title lock styling runs even when no data is bound.
        judgeIsLock();
        if (getData() == null) {
            return;
        }
        // Without this, stale keys from a previous question could match status callbacks for an
        // old clip.
        if (mAnims != null) {
            mAnims.clear();
        }
        if (mStatus != null) {
            mStatus.clear();
        }
        setRichMediaDataToUI();
        mBinding.includedRichMedia.videoView.setPlaySource(1,mUid);
        // Step 1 asks for the user's own traits and step 2 for what he hopes she is; other values
        // leave the title unchanged.
        switch (mStepType) {
            case 1:
                mBinding.tvKnowBoyTitle.setText("你的特点是");
                break;
            case 2:
                mBinding.tvKnowBoyTitle.setText("你希望她是");
                break;
            default:
        }
    }

    private void judgeIsLock() {
        // Only step 2 has a lock; other steps keep the layout's title as it is.
        if (mStepType == 2) {
            mBinding.tvKnowTitle.setText("异性期待");
            if (mIsNotShowInFragment) {
                mBinding.ivLockTop.setVisibility(View.VISIBLE);
                mBinding.tvKnowTitle.setBackgroundResource(R.mipmap.bg_33_1v1_hope_title_lock);
                mBinding.tvKnowTitle.setTextColor(Color.parseColor("#C39BBD"));
            } else {
                mBinding.ivLockTop.setVisibility(View.GONE);
                mBinding.tvKnowTitle.setBackgroundResource(R.mipmap.bg_33_1v1_hope_title_open);
                mBinding.tvKnowTitle.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    private void setRichMediaDataToUI() {
        //如果富媒体的数据不为空
        if (!CollectionUtils.isEmpty(getData().getBaseQuestionList())) {
            baseQuestion = getData().getBaseQuestionList().get(0);
            // All four media views start hidden; handlerShowRichMedia later shows only the one
            // that matches the reply.
            mBinding.includedRichMedia.ivPicture.setVisibility(View.GONE);
            mBinding.includedRichMedia.ivVoice.setVisibility(View.GONE);
            mBinding.includedRichMedia.layoutVideo.setVisibility(View.GONE);
            mBinding.includedRichMedia.tvContent.setVisibility(View.GONE);
            //指定要多少秒之后显示女生的媒体内容
            delayToShowRichMedia(baseQuestion);
        }
    }

    /**
     * @param baseQuestion 简化的数据模型,里面包含了UGC的数据和延时的delaytime
     */
    private void delayToShowRichMedia(BaseQuestion baseQuestion) {
        if (mHandler != null) {
            //准备播放富媒体数据的消息
            Message obtain = Message.obtain();
            obtain.what = MSG_DELAY_SHOW_GIRL_MEDIA;
            // getDelayTime is in seconds, so a delay of 3 reveals her card after 3000 ms; the dot
            // text starts at once and repeats every 500 ms until then.
            mHandler.sendEmptyMessageDelayed(MSG_DELAY_SHOW_GIRL_MEDIA, baseQuestion.getDelayTime() * 1000);
            //展示加载动画的消息
            mHandler.sendEmptyMessage(MSG_DOT_ANIM);
            // Starts caching the video early so it may already be local when it plays.
            preLoad();
        }
    }

    /**
     * 视频的预加载
     */
    private void preLoad() {
        if(baseQuestion.getUgcView()!=null) {
            // Only type 3, video, is cached in advance; pictures and voice load when they are
            // shown.
            switch (baseQuestion.getUgcView().getType()) {
                case 3:
                    VideoFileCache.cacheVideo(baseQuestion.getUgcView().getFileUrl());


                    break;
            }
        }
    }

    @Override
    public void recycle() {
        // Pending messages are cleared first so no delayed step runs against a recycled view.
        super.recycle();
        if (mHandler != null) {
            // A null token removes every pending message and callback, including the dot, urge and
            // next-page chains.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (valueAnimator != null) {
            // Listeners come off before cancel because cancel still reports animation end, which
            // would otherwise start showing the media.
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
        }
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }

        if (mVideoPlayerManager != null) {
            mVideoPlayerManager.release();

        }
        // Stops any voice-wave animation that is still running.
        if (mAnims != null && mAnims.size() > 0) {
            for (AnimationDrawable drawable : mAnims.values()) {
                drawable.stop();
            }
        }
    }

    /**
     * 点点动画
     */
    private void handlerDotAnim() {
        // Example: dotAnimNum 5 gives 5 % 4 = 1, so the text ends with a single dot.
        dotAnimNum++;
        mBinding.tvKnowUploading.setText("她正在准备" + inputStr[dotAnimNum % inputStr.length]);
        if (mHandler != null) {
            // Reposts itself, forming a 500 ms loop that only MSG_DELAY_SHOW_GIRL_MEDIA or recycle
            // stops.
            mHandler.sendEmptyMessageDelayed(MSG_DOT_ANIM, 500);
        }
    }


    /**
     * 设置标签数据
     */
    public void setTagData(Drama1v1LabelResponse drama1v1LabelResponse) {

        // A null response leaves the current list and UI unchanged.
        if (drama1v1LabelResponse != null) {
            mDrama1v1LabelResponse = drama1v1LabelResponse;

            mListLabel.clear();

            // Labels and ids are paired by index; if the id list is shorter, the remaining labels
            // get no id.
            int size = drama1v1LabelResponse.getListLabel().size();
            for (int i = 0; i < size; i++) {
                Drama1v1Label mDrama1v1Label = new Drama1v1Label();
                if (!CollectionUtils.isEmpty(drama1v1LabelResponse.getListLabel())) {
                    mDrama1v1Label.setLabel(drama1v1LabelResponse.getListLabel().get(i));
                }
                if (!CollectionUtils.isEmpty(drama1v1LabelResponse.getLableId()) && drama1v1LabelResponse.getLableId().size() > i) {
                    mDrama1v1Label.setId(drama1v1LabelResponse.getLableId().get(i));
                }
                mListLabel.add(mDrama1v1Label);
            }
            mLastChooseLabel = drama1v1LabelResponse.getLastChooseLabel();
            // An empty label list leaves the tag list hidden and starts no urge timer.
            if (!CollectionUtils.isEmpty(mListLabel)) {
                //设置标签数据到UI上
                setTagDataToUI();
            }
        }
    }

    private void setTagDataToUI() {
        mBinding.rvKnowBoyTag.setVisibility(View.VISIBLE);
        //为适配器里面的数据源设置选中的值
        if (!TextUtils.isEmpty(mLastChooseLabel)) {
            // An empty last choice keeps whatever the adapter already holds.
            fast33TagAdapter.setmLastChooseLabel(mLastChooseLabel);
        }
        //通知标签数据发生变化 ,刷新适配器
        fast33TagAdapter.notifyDataSetChanged();
        if (mHandler != null) {
            // The urge countdown starts at the moment the tags are shown.
            mHandler.sendEmptyMessageDelayed(MSG_URGE, URGE_DELAY_TIME);
        }
    }

    @Override
    public void onClick(View v) {
        // Members and non-members both get only a toast, and the tap is logged either way.
        if (v.getId() == R.id.tv_know_1v1_customize) {
            if (UserUtil.isVip()) {
                ToolsUtil.showToast("此功能即将上线");
            } else {
                ToolsUtil.showToast("仅会员可用");
            }
            UmsAgentApiManager.onCustomizeClick(mUid, mStepType);
        }

    }

    private void urgeCheck() {
        // This is the second firing: one nudge has already been ignored, so the listener is told
        // to leave.
        if (urgeCount > 0) {
            if (mFastQa33Listener != null) {
                mFastQa33Listener.leave();
            }
        } else {
            ToolsUtil.showLongToast("她催了你一下");
            // A vibration failure is caught so the nudge count and the rescheduling below still
            // happen.
            try {
                Vibrator vb = (Vibrator) (mActivity.getSystemService(Activity.VIBRATOR_SERVICE));
                vb.vibrate(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Counting and then re-arming gives exactly one nudge before leave.
            urgeCount++;
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(MSG_URGE, URGE_DELAY_TIME);
            }
        }

    }


    /*
    提示男生可以自定义标签
     */
    private void handleBoyHasSelectTag() {
        // Swaps the ready hint for the already-chosen group when the exchange starts.
        mBinding.llKonwReadyBoy.setVisibility(View.GONE);
        mBinding.groupBogHasChoose.setVisibility(View.VISIBLE);
    }


    /**
     * 初始化拉伸的头像框动画动画
     */
    private void initExpandAnim() {
        // Height grows from 136 dp to 398 dp over 2000 ms; each frame writes the value into the
        // frame's layout height and asks for a new layout.
        valueAnimator = ValueAnimator.ofInt(UIUtils.dpToPx(136), UIUtils.dpToPx(398))
                .setDuration(2000);
        //listener：里面的onAnimationUpdate是整个过程的反馈
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                            @Override
                                            public void onAnimationUpdate(ValueAnimator animation) {
                                                // animation.getAnimatedValue : 取出ofInt(AA,BB)中的数值进行操作
                                                mBinding.rcrBgGirl.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                                                mBinding.rcrBgGirl.requestLayout();
                                            }
                                        }
        );
        // The media appears only once the stretch ends, so the reply shows inside the full-size
        // frame.
        valueAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                handlerShowRichMedia();
            }
        });
    }

    private void handlerShowRichMedia() {
        mBinding.tvKnowUploading.setVisibility(View.VISIBLE);
        mBinding.includedRichMedia.getRoot().setVisibility(View.VISIBLE);
        // Text takes precedence: the UGC type is checked only when there is no question content,
        // so blank content requires a non-null UGC view here.
        if (TextUtils.isEmpty(baseQuestion.getQuestionContent())) {
            switch (baseQuestion.getUgcView().getType()) {
                case 1:
                    mBinding.tvKnowUploading.setText("她发来了图片");
                    mBinding.includedRichMedia.ivPicture.setVisibility(View.VISIBLE);
                    ImageLoaderManager.getInstance().loadImage(mActivity, baseQuestion.getUgcView().getFileUrl(), mBinding.includedRichMedia.ivPicture);
                    break;
                case 2:
                    //语音动画:
                    AnimationDrawable voiceAnim = (AnimationDrawable) mBinding.includedRichMedia.ivVoice.getDrawable();
                    mAnims.put("" + baseQuestion.getUgcView().getFileUrl(), voiceAnim);
                    mStatus.put("" + baseQuestion.getUgcView().getFileUrl(), AudioPlayStatus.STOPED);
                    mBinding.tvKnowUploading.setText("她发来了语音");
                    mBinding.includedRichMedia.ivVoice.setVisibility(View.VISIBLE);
                    // The clip length is narrowed to int for the AudioBean, and playback starts at
                    // once without a tap.
                    int time = (int) baseQuestion.getUgcView().getTime();
                    mAudioPlayer.start(new AudioBean(baseQuestion.getUgcView().getFileUrl(), "" + baseQuestion.getUgcView().getFileUrl(), time));
                    break;
                case 3:
                    //视频
                    mBinding.tvKnowUploading.setText("她发来了视频");
                    mBinding.includedRichMedia.layoutVideo.setVisibility(View.VISIBLE);
                    ImageLoaderManager.getInstance().loadImage(mActivity, baseQuestion.getUgcView().getFirstImagePath(), mBinding.includedRichMedia.ivVideoCover);
                    //判断播放器管理是否为空,如果不为空,播放视频
                    if (mVideoPlayerManager != null && mBinding.includedRichMedia.videoView != null && !TextUtils.isEmpty(baseQuestion.getUgcView().getFileUrl())) {

                        //判断缓存是否存在，并且返回缓存地址或原地址
                        mvideoUrl = VideoFileCache.getCachePath(baseQuestion.getUgcView().getFileUrl());

                        // Comparing the two strings tells whether the cache was hit.
                        videoLog(mvideoUrl, baseQuestion.getUgcView().getFileUrl());

                        //播放器加载数据,播放视频
                        mVideoPlayerManager.release();

                        mVideoPlayerManager.playVideo(mBinding.includedRichMedia.videoView, mvideoUrl);
                    }

                    break;
            }
        } else {
            //文本信息
            mBinding.tvKnowUploading.setText("她发来了一段话");
            mBinding.includedRichMedia.tvContent.setVisibility(View.VISIBLE);
            mBinding.includedRichMedia.tvContent.setText(baseQuestion.getQuestionContent());

            // Reading time is 5000 ms for texts under 20 characters, plus 200 ms per character
            // from 20 up; a 35-character text waits 5000 + 200 × 15 = 8000 ms before the round
            // ends.
            int aa = 5000;
            if (baseQuestion.getQuestionContent().length() >= 20) {
                aa = aa + (200 * (baseQuestion.getQuestionContent().length() - 20));
            }
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(MSG_TO_NEXT_PAGE, aa);
            }
        }

    }

    /**
     * @param mvideoUrl1   buffer的地址
     * @param mvideoUrl2   vodvideo的地址
     * 埋点统计
     * 缓存命中1，缓存未命中2
     * 埋点统计缓存命中率 =cache1/ (cache1+cache2）*100%
     */
    private void videoLog(String mvideoUrl1,String mvideoUrl2) {
        // Equal strings mean no cached file was found, logged as 2 (miss); a different path is a
        // hit, logged as 1.
        if(mvideoUrl1.equals(mvideoUrl2))
            UmsAgentApiManager.onVideoLog(mStepType,2);
        else
            UmsAgentApiManager.onVideoLog(mStepType,1);

    }

    /**
     * Holds the holder weakly and drops messages once it has been collected; the branches
     * themselves use the outer fields directly.
     */
    private class MyHandler extends Handler {
        private WeakReference<Fast33OneToOneKnowEachHolder> holderWeakReference;

        public MyHandler(Fast33OneToOneKnowEachHolder holder) {
            holderWeakReference = new WeakReference<>(holder);
        }

        @Override
        public void handleMessage(Message msg) {
            Fast33OneToOneKnowEachHolder holder = holderWeakReference.get();
            if (holder == null) {
                return;
            }
            switch (msg.what) {
                case MSG_DELAY_SHOW_GIRL_MEDIA:
                    //如果进行第二个动画,那么把正在等待第一阶段完成的点点删掉
                    mHandler.removeMessages(MSG_DOT_ANIM);
                    mBinding.tvKnowUploading.setVisibility(View.GONE);
                    mBinding.llKonwReadyGirl.setVisibility(View.VISIBLE);
                    // Her side counts as ready as soon as her card shows.
                    isGirlReady = true;//这里可以直接认为是女生头像已经出现

                    //初始化拉伸的头像框动画动画
                    initExpandAnim();
                    judgeIsGirlAndBoyAllReady();

                    if (mFastQa33Listener != null) {
                        // Tells the listener that the reveal has happened.
                        mFastQa33Listener.onSend();
                    }
                    break;
                case MSG_DOT_ANIM:
                    //如果每次将要开始进行点点动画,那么就将下一个点点消息移除
                    mHandler.removeMessages(MSG_DOT_ANIM);
                    handlerDotAnim();
                    break;
                case MSG_URGE:
                    urgeCheck();
                    break;
                case MSG_ALL_READY:
                    //启动具体的过程动画
                    valueAnimator.start();
                    handleBoyHasSelectTag();
                    //让女生的头像框的左下角消失
                    mBinding.llKonwReadyGirl.setVisibility(View.GONE);
                    //男生头像和文字消失
                    mBinding.ivKnowBoyHead.setVisibility(View.GONE);
                    mBinding.tvKnow1v1Customize.setVisibility(View.GONE);
                    break;
                case MSG_TO_NEXT_PAGE:
                    // hasRoundOver limits roundOver to a single call even when the text timer and
                    // media end events both fire.
                    if (mFastQa33Listener != null && !hasRoundOver) {
                        //不让点媒体了
                        mBinding.includedRichMedia.layoutMediaContent.setClickable(false);
                        mBinding.includedRichMedia.ivVideoPlay.setClickable(false);
                        mBinding.includedRichMedia.ivVideoCover.setClickable(false);
                        mFastQa33Listener.roundOver();
                        hasRoundOver = true;
                    }
                    break;
                default:

                    break;
            }
        }
    }

    /**
     * 标签选择结果，0 为失败
     *
     * @param result
     */
    public void chooseResult(int result) {
        // Only 0 is reported, as a failure toast; any other value counts as success and is
        // ignored.
        switch (result) {
            case 0:
                ToolsUtil.showToast("标签选择失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void onVideoSizeChangedMainThread(int width, int height) {
        Log.e("TAG", "onVideoSizeChangedMainThread");
    }

    @Override
    public void onVideoPreparedMainThread() {
        Log.e("TAG", "onVideoPreparedMainThread");
        // The loading indicator stays visible from prepare until rendering starts.
        mBinding.includedRichMedia.videoLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVideoRenderingStart() {
        Log.e("TAG", "onVideoRenderingStart");

            if(mHandler!=null) {
                // Once frames render, any pending next-page message is dropped, so the round waits
                // for completion instead.
                mHandler.removeMessages(MSG_TO_NEXT_PAGE);
            }

        //渲染开始，提示图消失
        mBinding.includedRichMedia.ivVideoCover.setVisibility(View.GONE);
        mBinding.includedRichMedia.ivVideoPlay.setVisibility(View.GONE);
        mBinding.includedRichMedia.videoLoading.setVisibility(View.GONE);
    }

    @Override
    public void onVideoCompletionMainThread() {
        Log.e("TAG", "onVideoCompletionMainThread");
        //播放完成，提示图出现，可以点击播放
        mBinding.includedRichMedia.ivVideoCover.setVisibility(View.VISIBLE);
        mBinding.includedRichMedia.ivVideoPlay.setVisibility(View.VISIBLE);
        if(mHandler!=null) {
            mHandler.sendEmptyMessage(MSG_TO_NEXT_PAGE);
        }
    }

    @Override
    public void onErrorMainThread(int what, String extra) {
        Log.e("TAG", "onErrorMainThread");
        // Stops playback on error; no next-page message is sent from here.
        mBinding.includedRichMedia.videoView.stop();
    }

    @Override
    public void onVideoStoppedMainThread() {
        Log.e("TAG", "onVideoStoppedMainThread");
    }

    @Override
    public void audioPlayStatus(AudioPlayStatus audioPlayStatus, AudioBean audio) {
        // Status is stored for every clip, even those without a registered animation.
        mStatus.put(audio.getPath(), audioPlayStatus);
        if (mAnims != null && mAnims.containsKey(audio.getPath())) {
            switch (audioPlayStatus) {
                case PLAYING:
                    // Playing cancels any pending next-page message so the round does not end
                    // mid-clip.
                    mAnims.get(audio.getPath()).start();
                    mHandler.removeMessages(MSG_TO_NEXT_PAGE);
                    Log.e("TAG", "audio.getLength():" + audio.getLength());
                    break;
                case STOPED:
                case PAUSE:
                    // Frame 0 resets the wave to its rest image before it stops; stop or pause
                    // then ends the round.
                    mAnims.get(audio.getPath()).selectDrawable(0);
                    mAnims.get(audio.getPath()).stop();

                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(MSG_TO_NEXT_PAGE);
                    }
                    break;
            }
        }
    }

    @Override
    public void onError(AudioPlayError audioPlayError, AudioBean audio) {
        // An error counts as stopped: only the wave is reset and a toast is shown.
        mStatus.put(audio.getPath(), AudioPlayStatus.STOPED);
        if (mAnims != null && mAnims.containsKey(audio.getPath())) {
            mAnims.get(audio.getPath()).selectDrawable(0);
            mAnims.get(audio.getPath()).stop();
        }
        ToolsUtil.showToast("播放错误");
    }

    public void startOpenLockAnim(long duration) {
        // Switches the title to the open style immediately, with no animation.
        changeTitleStyle();
    }

    private void changeTitleStyle() {
        mBinding.tvKnowTitle.setBackgroundResource(R.mipmap.bg_33_1v1_hope_title_open);
        mBinding.ivLockTop.setVisibility(View.GONE);
        mBinding.tvKnowTitle.setTextColor(Color.parseColor("#ffffff"));
    }

    /***
     * 启用动画效果
     *
     * @param scaleUp 放大倍数
     * @param scaleDown 缩小倍数
     * @param degree 动画旋转角度
     * @param duration 动画执行时间
     */
    private void startMyOpenLockAnim(final View view, float scaleUp, float scaleDown, float degree, long duration) {
        // A null view is ignored.
        if (view == null) {
            return;
        }

        // Scale keyframes run from 1 at the start, to scaleUp at 25%, to scaleDown from 50% to
        // 75%, and back to 1 at the end, the same on both axes.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.25f, scaleUp), Keyframe.ofFloat(0.5f, scaleDown), Keyframe.ofFloat(0.75f, scaleDown), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.25f, scaleUp), Keyframe.ofFloat(0.5f, scaleDown), Keyframe.ofFloat(0.75f, scaleDown), Keyframe.ofFloat(1f, 1f));
        Property<View, Float> property = View.ROTATION;
        // Rotation swings between -degree and +degree every tenth of the duration and returns to 0
        // at the end.
        PropertyValuesHolder pvhRotate = PropertyValuesHolder.ofKeyframe(property,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.1f, -degree),
                Keyframe.ofFloat(.2f, degree),
                Keyframe.ofFloat(.3f, -degree),
                Keyframe.ofFloat(.4f, degree),
                Keyframe.ofFloat(.5f, -degree),
                Keyframe.ofFloat(.6f, degree),
                Keyframe.ofFloat(.7f, -degree),
                Keyframe.ofFloat(.8f, degree),
                Keyframe.ofFloat(.9f, -degree),
                Keyframe.ofFloat(1f, 0));
        // A one-element array lets the end listener clear the reference it captured.
        final ObjectAnimator[] objectAnimator = {ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY, pvhRotate)};
        objectAnimator[0].setDuration(duration);
        objectAnimator[0].start();
        // A listener added right after start still receives the end event, because the animation
        // finishes on later frames.
        objectAnimator[0].addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.clearAnimation();
                objectAnimator[0] = null;
                // The title switches to the open style only after the shake finishes.
                changeTitleStyle();
            }
        });
    }

    public void setFastQa33Listener(FastQa33Listener fastQa33Listener) {
        mFastQa33Listener = fastQa33Listener;
    }

    public void setSimpleUserInfo(SimpleUserInfo simpleUserInfo) {
        // A null info leaves both avatars and her name untouched.
        mSimpleUserInfo = simpleUserInfo;
        if (mSimpleUserInfo != null) {
            setUserInfoToUI();
            setMenDataToUI();
        }
    }

    /**
     * 设置男生头像
     */
    private void setMenDataToUI() {
        // A default avatar URL means the bundled head image goes into both of the boy's avatar
        // views instead of the URL.
        if (StringUtils.isDefaultIconUrl(UserUtil.getUserHeadIcon())) {
            ImageLoaderManager.getInstance().loadImage(mActivity, R.mipmap.icon_33_1v1_head, mBinding.ivKnowBoyHead,
                    R.mipmap.icon_33_1v1_head, R.mipmap.icon_33_1v1_head);
            ImageLoaderManager.getInstance().loadImage(mActivity, R.mipmap.icon_33_1v1_head, mBinding.ivKnowBoyHeadSelect,
                    R.mipmap.icon_33_1v1_head, R.mipmap.icon_33_1v1_head);
        } else {
            ImageLoaderManager.getInstance().loadImage(mActivity, UserUtil.getUserHeadIcon(),
                    mBinding.ivKnowBoyHead, R.mipmap.icon_33_1v1_head, R.mipmap.icon_33_1v1_head);
            ImageLoaderManager.getInstance().loadImage(mActivity, UserUtil.getUserHeadIcon(),
                    mBinding.ivKnowBoyHeadSelect, R.mipmap.icon_33_1v1_head, R.mipmap.icon_33_1v1_head);
        }
    }

    /**
     * 显示女生头像信息
     */
    private void setUserInfoToUI() {
        mBinding.gUserInfo.setVisibility(View.VISIBLE);
        ImageLoaderManager.getInstance().loadImage(mActivity, mSimpleUserInfo.getUserIcon(), mBinding.ivKnowHead,
                R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
        mBinding.tvKnowGirlName.setText(mSimpleUserInfo.getNickName());
        // Appending "" turns the int age into text, so setText takes the string form and not the
        // resource-id overload.
        mBinding.tvKnowGirlSexAge.setText(mSimpleUserInfo.getAge() + "");
    }
}
