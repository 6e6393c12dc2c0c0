/*
 * Runs one private question-and-answer round of a one-to-one chat and shows it as a timed
 * conversation in a RecyclerView. Each round's data either lists the girl's questions, which are
 * queued and revealed one by one after their delays, or lets the boy ask. Either way the round
 * reaches a chooser whose pick adds the boy's reply and queues the girl's answers. A main-thread
 * Handler drives every timed step: revealing queued items, nudging the user, pausing before the
 * next round and polling media on the last round. Shared state, namely the row list, the two
 * queues, the current pending item and the next round id, ties these steps together, and recycle
 * cancels all pending steps.
 */
package com.yy.leopard.business.fastqa.boy.holder;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Property;
import android.view.View;
import android.widget.FrameLayout;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.play.AudioPlayError;
import com.example.audiorecorder.play.AudioPlayStatus;
import com.example.audiorecorder.play.AudioPlayStatusListenerV2;
import com.example.audiorecorder.play.AudioPlayer;
import com.dalmerel.common.util.CollectionUtils;
import com.dalmerel.common.util.ScreenUtils;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.fastqa.boy.activity.FastQaActivity;
import com.yy.leopard.business.fastqa.boy.adapter.PrivateQaAdapter;
import com.yy.leopard.business.fastqa.boy.bean.Answer;
import com.yy.leopard.business.fastqa.boy.bean.AppendAnswer;
import com.yy.leopard.business.fastqa.boy.bean.BaseQuestion;
import com.yy.leopard.business.fastqa.boy.bean.BlindDateBean;
import com.yy.leopard.business.fastqa.boy.response.GetUser1v1DramaResponse;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.msg.favor.swpie.AnimationUtils;
import com.yy.leopard.business.user.bean.SimpleUserInfo;
import com.yy.leopard.cache.VideoFileCache;
import com.yy.leopard.databinding.HolderFastQaPrivateQaBinding;
import com.yy.leopard.widget.SimpleAnimatorListener;
import com.yy.leopard.widget.videoplayermanager.manager.SingleVideoPlayerManager;
import com.yy.leopard.widget.videoplayermanager.manager.VideoPlayerManager;
import com.yy.util.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * getData() is the current round's response. Each refreshView with non-null data starts one round,
 * and a round ends through RoundOverListener or PrivateQaListener.leave.
 */
public class FastQaPrivateQaHolder extends BaseHolder<GetUser1v1DramaResponse> {
    private HolderFastQaPrivateQaBinding mBinding;

    private FastQaActivity mActivity;
    private LinearLayoutManager mLayoutManager;
    private List<BlindDateBean> mList;
    private PrivateQaChooseHolder mChooseHolder;
    /**
     * Queue of the girl's question items for a girl-asks round, taken from the front by
     * startQueWait; refilled by getGirlAskQue.
     */
    public List<BlindDateBean> girlAskQues;
    /**
     * Queue of the girl's follow-up items shown after the boy chooses, taken from the front by
     * startAppendWait; cleared and refilled on each choice.
     */
    public List<BlindDateBean> girlAppend;
    private final int MSG_WAIT_QUE = 100;//等待女生追问
    private final int MSG_WAIT_APPEND = 101;//等待女秒出追问
    private final int MSG_URGE = 103;//催答
    private final int MSG_MEDIA_CHECK = 104;//检查声音
    private final int MSG_NEXT_DELAY = 105;//进入下轮前的延时
    /**
     * Milliseconds before each nudge; the first firing nudges and re-arms, the second leaves, so
     * an idle chooser is left after about 60 seconds.
     */
    private final int URGE_DELAY_TIME = 30000;//催答延时

    /**
     * Bound to the main looper so every delayed step can touch views directly; each message kind
     * maps to one step of the round flow.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WAIT_QUE:
                    onWaitQueEnd();
                    break;
                case MSG_WAIT_APPEND:
                    onWaitAppendEnd();
                    break;
                case MSG_URGE:
                    urgeCheck();
                    break;
                case MSG_MEDIA_CHECK:
                    checkMediaStatus();
                    break;
                case MSG_NEXT_DELAY:
                    nextDramaId();
                    break;
            }
        }
    };
    /**
     * Hands the saved next round id to the round listener; the id comes from showChoose when the
     * question has no answers, or from the boy's choice.
     */
    private void nextDramaId(){
        if (mRoundOverListener!=null){
            mRoundOverListener.onRoundOver(mNextDramaId);
        }
    }

    private PrivateQaAdapter mQaAdapter;
    private PrivateQaListener mPrivateQaListener;
    /**
     * Id of the round to load next, written before MSG_NEXT_DELAY is sent and read when it fires.
     */
    private String mNextDramaId;

    /**
     * Nudges sent in the current round; reset to 0 by refreshView so each round gets one nudge
     * before leaving.
     */
    private int urgeCount = 0;

    public FastQaPrivateQaHolder(FastQaActivity activity) {
        this.mActivity = activity;
    }



    private AudioPlayer mAudioPlayer;
    private AudioPlayStatus mAudioPlayStatus;

    private VideoPlayerManager mVideoPlayerManager;

    private boolean mIsNotShowInFragment;


    public boolean ismIsNotShowInFragment() {
        return mIsNotShowInFragment;
    }

    public void setmIsNotShowInFragment(boolean mIsNotShowInFragment) {
        this.mIsNotShowInFragment = mIsNotShowInFragment;
    }

    /**
     * First call (urgeCount 0) shows a toast, vibrates for 500 ms and re-arms itself for another
     * 30 s; the next call, if the choice is still pending, asks the listener to leave. A vibrator
     * failure is only printed so the nudge still counts.
     */
    private void urgeCheck() {
        if (urgeCount > 0) {
            if (mPrivateQaListener != null) {
                mPrivateQaListener.leave();
            }
        } else {
            ToolsUtil.showToast("她催了你一下");
            try {
                Vibrator vibrator = (Vibrator) mActivity.getSystemService(mActivity.VIBRATOR_SERVICE);
                vibrator.vibrate(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
            urgeCount++;
            mHandler.sendEmptyMessageDelayed(MSG_URGE, URGE_DELAY_TIME);
        }
    }

    /**
     * Round counter, incremented per refreshView that starts a round, and sent with every
     * chat-content report.
     */
    private int step;

    /**
     * Needs initView to have run, since it writes to the binding; the stored info also supplies
     * the partner id for reports and queued answers. The user's own icon falls back to the bundled
     * head image when UserUtil reports a default icon URL.
     */
    public void setUserInfo(SimpleUserInfo userInfo) {
        mUserInfo = userInfo;
        mBinding.userInfoLayout.setVisibility(View.VISIBLE);
        ImageLoaderManager.getInstance().loadImage(mActivity, userInfo.getUserIcon(), mBinding.ivUserIcon, R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
        if (!StringUtils.isDefaultIconUrl(UserUtil.getUserHeadIcon())) {
            ImageLoaderManager.getInstance().loadImage(mActivity, UserUtil.getUserHeadIcon(), mBinding.ivMyIcon, R.mipmap.icon_33_1v1_head, R.mipmap.icon_33_1v1_head);
        } else {
            ImageLoaderManager.getInstance().loadImage(mActivity, R.mipmap.icon_33_1v1_head, mBinding.ivMyIcon, R.mipmap.icon_33_1v1_head, R.mipmap.icon_33_1v1_head);
        }
        mBinding.tvNickName.setText(userInfo.getNickName());
        mBinding.tvAge.setText(userInfo.getAge() + "");
    }

    /**
     * Fires when the pending follow-up's delay ends and then chains to the next follow-up, so the
     * queue plays out one item per delay.
     */
    private void onWaitAppendEnd() {
        if (mCurrentGirlTalk != null) {
            // Emoji items are never added as rows and got no placeholder; they play once as a
            // half-speed overlay animation loaded from an asset folder and JSON of the same name
            // as the content.
            if (mCurrentGirlTalk.getItemType() == BlindDateBean.ANSTYPE.EMOJI) {
                mBinding.emojiAnimView.setVisibility(View.VISIBLE);
                mBinding.emojiAnimView.setImageAssetsFolder(mCurrentGirlTalk.getContent() + "/");
                mBinding.emojiAnimView.setAnimation(mCurrentGirlTalk.getContent() + ".json");
                mBinding.emojiAnimView.setSpeed(0.5f);
                mBinding.emojiAnimView.playAnimation();
            } else {
                // Drops the waiting placeholder that onWaitAdd appended, relying on it still being
                // the last row.
                mList.remove(mList.size() - 1);
                // Auto-play is flagged only for audio or video and only while the app is in the
                // foreground, so nothing starts playing in the background.
                if ("foreground".equals(LeopardApp.getInstance().getAppBackFrontState())) {
                    mCurrentGirlTalk.setPlay(mCurrentGirlTalk.getItemType() == BlindDateBean.ANSTYPE.AUDIO || mCurrentGirlTalk.getItemType() == BlindDateBean.ANSTYPE.VIDEO);
                }
                // Points the video at the local cache path computed for its URL; the caching was
                // started when the item was queued.
                if (mCurrentGirlTalk.getItemType() == BlindDateBean.ANSTYPE.VIDEO) {
                    String fileUrl = mCurrentGirlTalk.getAnsFile().getFileUrl();
                    String cachePath = VideoFileCache.getCachePath(fileUrl);
                    mCurrentGirlTalk.getAnsFile().setFileUrl(cachePath);
                    videoLog(cachePath, fileUrl);
                }
                mList.add(mCurrentGirlTalk);
                xq1v1ContentShow(mCurrentGirlTalk);
                // Cleared so a later null check treats the item as consumed.
                mCurrentGirlTalk = null;
                mQaAdapter.notifyDataSetChanged();
                mBinding.emptyView.setVisibility(CollectionUtils.isEmpty(mList) ? View.VISIBLE : View.GONE);
                scrollToBottom();
                if (mPrivateQaListener != null) {
                    mPrivateQaListener.onSend();
                }
            }
            startAppendWait();
        }

    }

    /**
     * Reports one shown message: sender and receiver swap between the user's uid and the partner
     * id by isSendBySelf, and the content is the file URL for media or the text otherwise.
     */
    private void xq1v1ContentShow(BlindDateBean blindDateBean) {
        String fromId = blindDateBean.isSendBySelf() ? "" + UserUtil.getUid() : getUserId();
        String toId = blindDateBean.isSendBySelf() ? getUserId() : "" + UserUtil.getUid();
        String msgContent = blindDateBean.getAnsFile() == null ? blindDateBean.getContent() : blindDateBean.getAnsFile().getFileUrl();//内容（文字内容或者media的内容）
        UmsAgentApiManager.reportChatContent(getUserId(), fromId, toId, step, msgContent);
    }

    /**
     * Partner id as text, or an empty string before setUserInfo has been called.
     */
    @NonNull
    private String getUserId() {
        return mUserInfo != null ? String.valueOf(mUserInfo.getUserId()) : "";
    }

    /**
     * Skipped on an empty list, where the last adapter index would be -1; the 60 ms post lets the
     * adapter lay out the new rows before the smooth scroll targets the last one.
     */
    private void scrollToBottom() {
        if (!CollectionUtils.isEmpty(mList)) {
            mBinding.recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.recyclerView.getLayoutManager().smoothScrollToPosition(mBinding.recyclerView, null, mQaAdapter.getItemCount() - 1);
                }
            }, 60);
        }
    }

    private SimpleUserInfo mUserInfo;
    private BlindDateBean mCurrentGirlTalk;

    /**
     * When no follow-ups remain, waits 2 s and then reports the round over with mNextDramaId.
     * Otherwise takes the head item and schedules its reveal after getDelayTime seconds, for
     * example 3 becomes 3000 ms.
     */
    private void startAppendWait() {
        if (CollectionUtils.isEmpty(girlAppend)) {
            mHandler.sendEmptyMessageDelayed(MSG_NEXT_DELAY, 2000);
        } else {
            mCurrentGirlTalk = girlAppend.remove(0);
            if (mCurrentGirlTalk.getItemType() == BlindDateBean.ANSTYPE.EMOJI) {
                mHandler.sendEmptyMessageDelayed(MSG_WAIT_APPEND, mCurrentGirlTalk.getDelayTime() * 1000);
            } else {
                // Non-emoji items show a waiting placeholder row during the delay; emoji items get
                // none.
                onWaitAdd();
                mHandler.sendEmptyMessageDelayed(MSG_WAIT_APPEND, mCurrentGirlTalk.getDelayTime() * 1000);
                if (mCurrentGirlTalk.getItemType() == BlindDateBean.ANSTYPE.VIDEO) {
                    // Starts caching the video now so the reveal can switch to the cached path.
                    VideoFileCache.cacheVideo(mCurrentGirlTalk.getAnsFile().getFileUrl());
                }
            }
        }
    }

    /**
     * The placeholder carries only the wait flag and the pending item's delay, and is replaced by
     * the real item when the delay ends.
     */
    private void onWaitAdd() {
        if (mCurrentGirlTalk != null) {
            BlindDateBean temp = new BlindDateBean();
            temp.setWait(true);
            temp.setDelayTime(mCurrentGirlTalk.getDelayTime());
            mList.add(temp);
            mQaAdapter.notifyDataSetChanged();
            mBinding.emptyView.setVisibility(CollectionUtils.isEmpty(mList) ? View.VISIBLE : View.GONE);
            scrollToBottom();
        }
    }

    /**
     * Reports 2 when the path returned by the cache equals the original URL and 1 when it differs.
     */
    private void videoLog(String videoUrl, String fileUrl) {
        // 视频缓存统计
        if (videoUrl.equals(fileUrl)) {
            UmsAgentApiManager.reportVideoPlay(3, 2);
        } else {
            UmsAgentApiManager.reportVideoPlay(3, 1);
        }
    }

    /**
     * Same reveal steps as onWaitAppendEnd, but continues the question queue, which leads to the
     * chooser once it is empty.
     */
    private void onWaitQueEnd() {
        if (mCurrentGirlTalk != null) {
            if (mCurrentGirlTalk.getItemType() == BlindDateBean.ANSTYPE.EMOJI) {
                mBinding.emojiAnimView.setVisibility(View.VISIBLE);
                mBinding.emojiAnimView.setImageAssetsFolder(mCurrentGirlTalk.getContent() + "/");
                mBinding.emojiAnimView.setAnimation(mCurrentGirlTalk.getContent() + ".json");
                mBinding.emojiAnimView.setSpeed(0.5f);
                mBinding.emojiAnimView.playAnimation();
            } else {
                mList.remove(mList.size() - 1);
                if ("foreground".equals(LeopardApp.getInstance().getAppBackFrontState())) {
                    mCurrentGirlTalk.setPlay(mCurrentGirlTalk.getItemType() == BlindDateBean.ANSTYPE.AUDIO || mCurrentGirlTalk.getItemType() == BlindDateBean.ANSTYPE.VIDEO);
                }
                if (mCurrentGirlTalk.getItemType() == BlindDateBean.ANSTYPE.VIDEO) {
                    String fileUrl = mCurrentGirlTalk.getAnsFile().getFileUrl();
                    String cachePath = VideoFileCache.getCachePath(fileUrl);
                    mCurrentGirlTalk.getAnsFile().setFileUrl(cachePath);
                    videoLog(cachePath, fileUrl);
                }
                mList.add(mCurrentGirlTalk);
                xq1v1ContentShow(mCurrentGirlTalk);
                mCurrentGirlTalk = null;
                mQaAdapter.notifyDataSetChanged();
                mBinding.emptyView.setVisibility(CollectionUtils.isEmpty(mList) ? View.VISIBLE : View.GONE);
                scrollToBottom();
                if (mPrivateQaListener != null) {
                    mPrivateQaListener.onSend();
                }
            }
            // Runs for emoji too; the emoji's pending reference is overwritten by the next
            // dequeue.
            startQueWait();
        }
    }

    /**
     * Question items are shown one per delay in queue order, with a placeholder row for each
     * non-emoji item, and the chooser appears only after the last one.
     */
    private void startQueWait() {
        if (CollectionUtils.isEmpty(girlAskQues)) {
            showChoose();
        } else {
            mCurrentGirlTalk = girlAskQues.remove(0);
            if (mCurrentGirlTalk.getItemType() == BlindDateBean.ANSTYPE.EMOJI) {
                mHandler.sendEmptyMessageDelayed(MSG_WAIT_QUE, mCurrentGirlTalk.getDelayTime() * 1000);
            } else {
                onWaitAdd();
                mHandler.sendEmptyMessageDelayed(MSG_WAIT_QUE, mCurrentGirlTalk.getDelayTime() * 1000);

                if (mCurrentGirlTalk.getItemType() == BlindDateBean.ANSTYPE.VIDEO) {
                    VideoFileCache.cacheVideo(mCurrentGirlTalk.getAnsFile().getFileUrl());
                }
            }
        }
    }

    /**
     * Boy-asks rounds with no questions end by leaving. Girl-asks rounds read the first answer
     * group of the first question: an empty answer list means no reply is possible, so the round
     * moves on to its next id after 2 s; missing groups end by leaving.
     */
    private void showChoose() {
        if (getData().isBoyAsk()){
            if (CollectionUtils.isEmpty(getData().getBaseQuestionList())){
                if (mPrivateQaListener!=null){
                    mPrivateQaListener.leave();
                }
                return;
            }
        }else {
            BaseQuestion baseQuestion = getData().getBaseQuestionList().get(0);
            if (baseQuestion != null && !CollectionUtils.isEmpty(baseQuestion.getAnswerGroups())) {
                if (CollectionUtils.isEmpty(baseQuestion.getAnswerGroups().get(0).getAnswerList())) {
                    //说明答不上来,走到结束
                    //保存下一次返回的id
                    mNextDramaId = baseQuestion.getAnswerGroups().get(0).getNextDramaId();
                    mHandler.sendEmptyMessageDelayed(MSG_NEXT_DELAY, 2000);
                    return;
                }
            }else {
                if (mPrivateQaListener!=null){
                    mPrivateQaListener.leave();
                }
                return;
            }
        }
        // Reached only when there is something to choose.
        addChooseHolder();
    }

    /**
     * The chooser is built and attached once, 296 dp wide, and then reused; each call feeds it the
     * current round and arms the first nudge.
     */
    private void addChooseHolder() {
        if (mChooseHolder == null) {
            mChooseHolder = new PrivateQaChooseHolder(mActivity);
            mChooseHolder.setChooseListener(new PrivateQaChooseHolder.OnChooseListener() {
                @Override
                public void onChoose(String content, String nextDramaId, Answer answer, String questionId) {
                    // A pick cancels the pending nudge and blanks the chooser until the next
                    // round.
                    mHandler.removeMessages(MSG_URGE);
                    mChooseHolder.setData(null);
                    mNextDramaId = nextDramaId;
                    if (mPrivateQaListener != null) {
                        mPrivateQaListener.choose(answer, getData().getQueFor(), content, questionId);
                    }
                    BlindDateBean blindDateBean = new BlindDateBean();
                    blindDateBean.setContent(content);
                    blindDateBean.setSendBySelf(true);
                    mList.add(blindDateBean);
                    xq1v1ContentShow(blindDateBean);
                    mQaAdapter.notifyDataSetChanged();
                    mBinding.emptyView.setVisibility(CollectionUtils.isEmpty(mList) ? View.VISIBLE : View.GONE);
                    scrollToBottom();
                    if (mPrivateQaListener != null) {
                        mPrivateQaListener.onSend();
                    }
                    // Follow-ups from an earlier pick are dropped so only this answer's items
                    // play.
                    girlAppend.clear();

                    // When the boy asked, the girl's direct answer is queued first and its
                    // follow-ups after it; when she asked, only her follow-ups are queued. An
                    // answer file type of 4 marks an item as emoji.
                    if (getData().isBoyAsk()) {
                        BlindDateBean blindDateBean1 = new BlindDateBean();
                        blindDateBean1.setUserId(getUserId());
                        blindDateBean1.setSendBySelf(false);
                        blindDateBean1.setContent(answer.getContent());
                        blindDateBean1.setAnsFile(answer.getAnswer());
                        blindDateBean1.setEmoji(answer.getFileType() == 4);
                        blindDateBean1.setDelayTime(answer.getDelayTime());
                        blindDateBean1.setMediaDesc(answer.getMediaDesc());
                        girlAppend.add(blindDateBean1);
                        for (AppendAnswer appendAnswer : answer.getAppendAnswer()) {
                            BlindDateBean blindDateBean2 = new BlindDateBean();
                            blindDateBean2.setSendBySelf(false);
                            blindDateBean2.setUserId(getUserId());
                            blindDateBean2.setContent(appendAnswer.getContent());
                            blindDateBean2.setAnsFile(appendAnswer.getAnswer());
                            blindDateBean2.setEmoji(appendAnswer.getFileType() == 4);
                            blindDateBean2.setDelayTime(appendAnswer.getDelayTime());
                            blindDateBean2.setMediaDesc(appendAnswer.getMediaDesc());
                            girlAppend.add(blindDateBean2);
                        }
                        // Starts the follow-up chain, which ends by moving on to the next round.
                        startAppendWait();
                    } else {
                        for (AppendAnswer appendAnswer : answer.getAppendAnswer()) {
                            BlindDateBean blindDateBean1 = new BlindDateBean();
                            blindDateBean1.setSendBySelf(false);
                            blindDateBean1.setUserId(getUserId());
                            blindDateBean1.setContent(appendAnswer.getContent());
                            blindDateBean1.setAnsFile(appendAnswer.getAnswer());
                            blindDateBean1.setEmoji(appendAnswer.getFileType() == 4);
                            blindDateBean1.setDelayTime(appendAnswer.getDelayTime());
                            blindDateBean1.setMediaDesc(appendAnswer.getMediaDesc());
                            girlAppend.add(blindDateBean1);
                        }
                        startAppendWait();
                    }

                }
            });
            mBinding.chooseContainer.addView(mChooseHolder.getRootView(), new FrameLayout.LayoutParams(ScreenUtils.dp2px(296), FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        mChooseHolder.setData(getData());
        mHandler.sendEmptyMessageDelayed(MSG_URGE, URGE_DELAY_TIME);
        scrollToBottom();
    }

    @Override
    protected View initView() {
        // Sets up the list, queues, players and listeners once; the queues and row list exist only
        // after this has run.
        mBinding = (HolderFastQaPrivateQaBinding) inflate(R.layout.holder_fast_qa_private_qa);

        mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);

        girlAskQues = new ArrayList<>();
        girlAppend = new ArrayList<>();

        mAudioPlayer = new AudioPlayer();
        mVideoPlayerManager = SingleVideoPlayerManager.getInstance();
        // Player callbacks hop to the RecyclerView's thread. The row to refresh is the audio tag
        // parsed as an adapter position, and the status or error is passed as payload; a tag that
        // does not parse is printed and skipped.
        mAudioPlayer.setAudioPlayStatusListenerV2(new AudioPlayStatusListenerV2() {
            @Override
            public void audioPlayStatus(final AudioPlayStatus status, final AudioBean audio) {
                mAudioPlayStatus = status;
                mBinding.recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Notifying while the RecyclerView computes layout is not allowed, so that
                        // update is skipped.
                        if (!mBinding.recyclerView.isComputingLayout()) {
                            try {
                                mQaAdapter.notifyItemChanged(Integer.parseInt(audio.getTag()), status);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Starting audio stops any video, and starting video stops audio, so only
                        // one medium plays at a time.
                        if (status == AudioPlayStatus.PLAYING && mVideoPlayerManager != null) {
                            mVideoPlayerManager.stopPlayback();
                        }
                    }
                });
            }

            @Override
            public void onError(final AudioPlayError error, final AudioBean audio) {
                // After an error the status is recorded as stopped so the last-round media check
                // does not keep waiting on it.
                mAudioPlayStatus = AudioPlayStatus.STOPED;
                mBinding.recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mBinding.recyclerView.isComputingLayout()) {
                            try {
                                mQaAdapter.notifyItemChanged(Integer.parseInt(audio.getTag()), error);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
        mList = new ArrayList<>();
        mQaAdapter = new PrivateQaAdapter(mActivity, mList, mAudioPlayer, mVideoPlayerManager);
        // Tracks which row's video is playing: its position on start, -1 on stop or pause.
        mQaAdapter.setVideoListener(new PrivateQaAdapter.VideoListener() {
            @Override
            public void onStart(int position) {
                mCurrentPlayingVideoPosition = position;
                if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
                    mAudioPlayer.stop();
                }
            }

            @Override
            public void onStop(int position) {
                mCurrentPlayingVideoPosition = -1;
            }

            @Override
            public void onPause(int position) {
                mCurrentPlayingVideoPosition = -1;
            }
        });
        mBinding.recyclerView.setAdapter(mQaAdapter);
        // A playing video is stopped once its row scrolls outside the first-to-last visible range;
        // the check runs only for positions of 0 or more.
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mCurrentPlayingVideoPosition >= 0) {
                    if (mCurrentPlayingVideoPosition < mLayoutManager.findFirstVisibleItemPosition() || mCurrentPlayingVideoPosition > mLayoutManager.findLastVisibleItemPosition()) {
                        if (mVideoPlayerManager != null) {
                            mVideoPlayerManager.stopPlayback();
                        }
                        mCurrentPlayingVideoPosition = -1;
                    }
                }
            }
        });
        // When the emoji overlay ends it is cleared and hidden, ready for the next emoji.
        mBinding.emojiAnimView.addAnimatorListener(new AnimationUtils.AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.emojiAnimView.clearAnimation();
                mBinding.emojiAnimView.setImageDrawable(null);
                mBinding.emojiAnimView.setVisibility(View.GONE);
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        // A last round adds no rows; it waits 4 s and then polls the media before finishing.
        if (getData() == null) {
            return;
        }
        if (getData().getIsLast() == 1) {
            mHandler.sendEmptyMessageDelayed(MSG_MEDIA_CHECK, 4000);
            return;
        }
        // The step and nudge count change only for rounds that run the Q&A flow.
        step++;
        urgeCount = 0;
        mBinding.emptyView.setVisibility(CollectionUtils.isEmpty(mList) ? View.VISIBLE : View.GONE);
        if (getData().isBoyAsk()) {
            getBoyAskQue();
        } else {
            getGirlAskQue();
        }
    }

    @Override
    public void recycle() {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_WAIT_APPEND);
            mHandler.removeMessages(MSG_WAIT_QUE);
            mHandler.removeMessages(MSG_URGE);
            mHandler.removeMessages(MSG_MEDIA_CHECK);
            mHandler.removeMessages(MSG_NEXT_DELAY);
        }
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
        if (mVideoPlayerManager != null) {
            mVideoPlayerManager.stopPlayback();
        }

    }

    /**
     * Number of media polls so far; caps the last-round wait.
     */
    private int mediaCheckCount;
    /**
     * Adapter position of the playing video, or -1 after a stop, pause or scroll-out.
     */
    private int mCurrentPlayingVideoPosition;

    /**
     * Keeps polling each second while audio is playing or the video manager reports state 3, up to
     * 20 polls; after that, or once nothing plays, the holder finishes. For example, audio playing
     * for 6 s after the 4 s wait gives about 6 polls before finishing.
     */
    private void checkMediaStatus() {
        mediaCheckCount++;
        if (mediaCheckCount <= 20 && (mAudioPlayStatus == AudioPlayStatus.PLAYING || mVideoPlayerManager != null && mVideoPlayerManager.getPlayerState() == 3)) {
            mHandler.sendEmptyMessageDelayed(MSG_MEDIA_CHECK, 1000);
        } else {
            finishThis();
        }
    }

    /**
     * The listener gets the final response before recycle stops all timers and playback.
     */
    private void finishThis() {
        if (mRoundOverListener != null) {
            mRoundOverListener.onFinish(getData());
        }
        recycle();
    }

    /**
     * A boy-asks round has no girl questions to reveal, so it goes straight to the chooser checks.
     */
    private void getBoyAskQue() {
        showChoose();
    }

    /**
     * Builds the queue from the first question only: its text and its media item, each using the
     * question's delay. With mediaOrder 1 the media goes first, otherwise after the text. An empty
     * question list starts nothing.
     */
    private void getGirlAskQue() {
        List<BaseQuestion> baseQuestionList = getData().getBaseQuestionList();
        if (!CollectionUtils.isEmpty(baseQuestionList)) {
            girlAskQues.clear();
            BaseQuestion baseQuestion = baseQuestionList.get(0);
            if (!TextUtils.isEmpty(baseQuestion.getQuestionContent())) {
                BlindDateBean blindDateBean = new BlindDateBean();
                blindDateBean.setContent(baseQuestion.getQuestionContent());
                blindDateBean.setDelayTime(baseQuestion.getDelayTime());
                girlAskQues.add(blindDateBean);
            }
            if (baseQuestion.getUgcView() != null) {
                BlindDateBean blindDateBean = new BlindDateBean();
                blindDateBean.setAnsFile(baseQuestion.getUgcView());
                blindDateBean.setDelayTime(baseQuestion.getDelayTime());
                // Media of type 2 or 3 is flagged for auto-play.
                blindDateBean.setPlay(baseQuestion.getUgcView().getType() == 2 || baseQuestion.getUgcView().getType() == 3);
                if (baseQuestion.getMediaOrder() == 1) {
                    girlAskQues.add(0, blindDateBean);
                } else {
                    girlAskQues.add(blindDateBean);
                }
            }
            startQueWait();
        }
    }

    public void setRoundOverListener(RoundOverListener mRoundOverListener) {
        this.mRoundOverListener = mRoundOverListener;
    }

    public void setPrivateQaListener(PrivateQaListener mPrivateQaListener) {
        this.mPrivateQaListener = mPrivateQaListener;
    }

    private RoundOverListener mRoundOverListener;

    /**
     * onRoundOver asks for the round with the given id; onFinish ends the whole flow after a last
     * round.
     */
    public interface RoundOverListener {
        void onRoundOver(String nextDramaId);

        void onFinish(GetUser1v1DramaResponse response);
    }

    /**
     * choose reports the boy's pick with the question's queFor value; onSend fires after each row
     * added by a reveal or a pick.
     */
    public interface PrivateQaListener {

        void choose(Answer chooseAnswer, int queFor, String questionDesc, String questionId);//选择回答

        void leave();//用户离开

        void onSend();
    }

    /**
     * Switches the title straight to its final style.
     */
    public void startOpenLockAnim(final long allTime) {
        changeTitleStyle();
    }

    /**
     * Uses the title background image, hides the title icon and turns the text white.
     */
    private void changeTitleStyle() {
        mBinding.tvTitle.setBackgroundResource(R.mipmap.icon_private_qa_title_bg);
        mBinding.titleIcon.setVisibility(View.GONE);
        mBinding.tvTitle.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * @param view
     * @param scale1         第一次的缩放值
     * @param scale2         第二次的缩放值
     * @param rotation       晃动的角度
     * @param allTime        总的动画时长
     */
    private void startMyOpenLockAnim(final View view, float scale1, float scale2, float rotation, long allTime) {
        // Both scale axes go from 1 to scale1 at a quarter of the time, reach scale2 at half, hold
        // until three quarters, then return to 1. Rotation swings between -rotation and +rotation
        // every tenth of the time, nine swings from 0 back to 0. With allTime 1000, scale1 is
        // reached at 250 ms, scale2 holds from 500 to 750 ms, and each swing lasts 100 ms.
        if (view == null) {
            return;
        }
        PropertyValuesHolder holderScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.25f, scale1),
                Keyframe.ofFloat(0.5f, scale2), Keyframe.ofFloat(0.75f, scale2), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder holderScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.25f, scale1),
                Keyframe.ofFloat(0.5f, scale2), Keyframe.ofFloat(0.75f, scale2), Keyframe.ofFloat(1f, 1f));
        Property<View, Float> rotateProperty = View.ROTATION;
        // A one-slot array lets the end listener clear the animator reference from inside the
        // anonymous class.
        final ObjectAnimator[] animators = new ObjectAnimator[1];
        Keyframe kf0 = Keyframe.ofFloat(0f, 0f);//没有
        Keyframe kf1 = Keyframe.ofFloat(.10f, -rotation);//向左
        Keyframe kf2 = Keyframe.ofFloat(.20f, rotation);// 向右
        Keyframe kf3 = Keyframe.ofFloat(.30f, -rotation);//向左
        Keyframe kf4 = Keyframe.ofFloat(.40f, rotation);// 向右
        Keyframe kf5 = Keyframe.ofFloat(.50f, -rotation);//向左
        Keyframe kf6 = Keyframe.ofFloat(.60f, rotation);// 向右
        Keyframe kf7 = Keyframe.ofFloat(.70f, -rotation);//向左
        Keyframe kf8 = Keyframe.ofFloat(.80f, rotation);// 向右
        Keyframe kf9 = Keyframe.ofFloat(.90f, -rotation);//向左
        Keyframe kf10 = Keyframe.ofFloat(1f, 0f);//没有
        PropertyValuesHolder shake = PropertyValuesHolder.ofKeyframe(rotateProperty, kf0, kf1, kf2, kf3, kf4, kf5, kf6, kf7, kf8, kf9, kf10);
        animators[0] = ObjectAnimator.ofPropertyValuesHolder(view, holderScaleX, holderScaleY, shake);
        // The listener is added after start, and the title switches to its final style at the end.
        animators[0].setDuration(allTime);
        animators[0].start();
        animators[0].addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.clearAnimation();
                animators[0] = null;
                changeTitleStyle();
            }
        });




    }
}
