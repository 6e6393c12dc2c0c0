/*
 * Shows a fast Q&A review inside one chat message as a nested vertical list of bubbles.
 * refreshView reads the QaReviewInfo attached to the message, flattens each question, answer and
 * follow-up into FastQaChat rows in mData, and refreshes the inner adapter once. The inner adapter
 * binds each row to one of five layouts, and for voice rows it registers the row's wave animation
 * in mAnims. The audio player reports status changes back through audioPlayStatus and onError,
 * which update mStatus and start or stop the matching animation. Both maps are keyed by file path
 * and emptied by recycle.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.play.AudioPlayError;
import com.example.audiorecorder.play.AudioPlayStatus;
import com.example.audiorecorder.play.AudioPlayStatusListenerV2;
import com.example.audiorecorder.play.AudioPlayer;
import com.dalmerel.common.util.CollectionUtils;
import com.renmevo.engine.core.adapter.BaseMultiItemAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.fastqa.boy.bean.FastQaChat;
import com.yy.leopard.business.game.entity.DramaAppendView;
import com.yy.leopard.business.game.entity.DramaQaView;
import com.yy.leopard.business.game.entity.QaReviewInfo;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.databinding.ChatItemGirlFastQaHolderBinding;
import com.yy.leopard.widget.FullScreenVideoAct;
import com.yy.leopard.widget.MTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快问快答
 */
public class ChatItemGirlFastQaHolder extends ChatBaseHolder<ChatItemGirlFastQaHolderBinding>
        implements AudioPlayStatusListenerV2 {
    /**
     * Wave animation for each voice row, keyed by audio file URL; a row's entry is replaced each
     * time it is bound or its background is reset.
     */
    private Map<String, AnimationDrawable> mAnims;
    /**
     * Last known playback status for each audio file URL; the adapter reads it on click to choose
     * stop or start, and on bind to restore the animation.
     */
    private Map<String, AudioPlayStatus> mStatus;
    /**
     * Player shared with the enclosing chat list; this holder only calls start and stop on it and
     * receives its callbacks.
     */
    private AudioPlayer mAudioPlayer;
    /**
     * Single flag for the whole holder, not per row: set when any wave animation starts and
     * cleared when any stops, so bind-time restores check one shared value.
     */
    private boolean isRunning;
    /**
     * Backing list owned by mAdapter; refreshView changes it in place, so the same instance must
     * be kept rather than reassigned.
     */
    private List<FastQaChat> mData;
    private final MyAdapter mAdapter;

    public ChatItemGirlFastQaHolder(AudioPlayer audioPlayer) {
        super(R.layout.chat_item_girl_fast_qa_holder);
        mAudioPlayer = audioPlayer;
        // Inner list is vertical and not reversed, so rows appear top to bottom in the order
        // refreshView adds them.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAnims = new HashMap<>();
        mStatus = new HashMap<>();
        mData = new ArrayList<>();
        mAdapter = new MyAdapter(mData);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void refreshView() {
        // With no review info the method returns before clearing, so rows from an earlier bind
        // stay on screen.
        QaReviewInfo qaReviewInfo = getData().getExtObject(QaReviewInfo.class);
        if (qaReviewInfo == null) {
            return;
        }
        mData.clear();
        for (DramaQaView dramaQaView : qaReviewInfo.getDramaQaViewList()) {
            // getIsCurrentUser() == 1 means the current user answered: the question comes from the
            // other side and the answer is the user's own. Any other value treats the user as the
            // asker.
            if (dramaQaView.getIsCurrentUser() == 1) {
                // 【男】-问+答+追问
                addBoyQuestion(dramaQaView.getQuestionContent());
                addAnswer(true, dramaQaView);
                addAppend(dramaQaView.getAppendViewArrayList());
            } else {
                // 【女】-问+答+追问
                addGirlQuestion(dramaQaView);
                addAnswer(false, dramaQaView);
                addAppend(dramaQaView.getAppendViewArrayList());
            }
        }
        // Notified once after the whole rebuild rather than per insert.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 女孩提问的文字+多媒体
     */
    private void addGirlQuestion(DramaQaView dramaQaView) {
        // Text and media are independent: a question can yield zero, one or two rows.
        if (!TextUtils.isEmpty(dramaQaView.getQuestionContent())) {
            FastQaChat fastQaChat = new FastQaChat();
            fastQaChat.setSendBySelf(true);
            fastQaChat.setAvatar(UserUtil.getUserHeadIcon());
            fastQaChat.setContent(dramaQaView.getQuestionContent());
            mData.add(fastQaChat);
        }
        if (dramaQaView.getqMediaUgc() != null) {
            FastQaChat fastQaChat = new FastQaChat();
            fastQaChat.setSendBySelf(true);
            fastQaChat.setAvatar(UserUtil.getUserHeadIcon());
            fastQaChat.setAnsFile(dramaQaView.getqMediaUgc());
            if (!TextUtils.isEmpty(dramaQaView.getQuestionContent())) {
                // Order 1 places the media before the text. Example: with mData = [A], the text
                // makes [A, T]; inserting at size() - 1 = 1 gives [A, M, T]. This index is only
                // valid because the text row was just appended, which is why the branch requires
                // non-empty question text.
                if (dramaQaView.getqMediaOrder() == 1) {
                    // 排在前
                    mData.add(mData.size() - 1, fastQaChat);
                } else {
                    // 排在后
                    mData.add(fastQaChat);
                }
            } else {
                // Without text there is nothing to order against, so the media is simply appended.
                mData.add(fastQaChat);
            }
        }
    }

    private void addAnswer(boolean sendBySelf, DramaQaView dramaQaView) {
        // Type 0 with non-empty text gives a text bubble. Otherwise, including type 0 with empty
        // text, the method falls through to the media check. If both fail, no answer row is added.
        if (dramaQaView.getAnswerType() == 0 && !TextUtils.isEmpty(dramaQaView.getAnswerContent())) {
            FastQaChat fastQaChat = new FastQaChat();
            fastQaChat.setSendBySelf(sendBySelf);
            // The avatar follows sendBySelf: the current user's icon for their own answer,
            // otherwise the message's avatar for the other side.
            fastQaChat.setAvatar(sendBySelf ? UserUtil.getUserHeadIcon() : getData().getAvatar());
            fastQaChat.setContent(dramaQaView.getAnswerContent());
            mData.add(fastQaChat);
        } else if (dramaQaView.getAnswerUgcView() != null) {
            FastQaChat fastQaChat = new FastQaChat();
            fastQaChat.setSendBySelf(sendBySelf);
            fastQaChat.setAvatar(sendBySelf ? UserUtil.getUserHeadIcon() : getData().getAvatar());
            fastQaChat.setAnsFile(dramaQaView.getAnswerUgcView());
            mData.add(fastQaChat);
        }
    }

    /**
     * The other side's question is text only; an empty string adds no row.
     */
    private void addBoyQuestion(String questionContent) {
        if (!TextUtils.isEmpty(questionContent)) {
            FastQaChat fastQaChat = new FastQaChat();
            fastQaChat.setSendBySelf(false);
            fastQaChat.setAvatar(getData().getAvatar());
            fastQaChat.setContent(questionContent);
            mData.add(fastQaChat);
        }
    }

    private void addAppend(List<DramaAppendView> dramaAppendViews) {
        if (CollectionUtils.isEmpty(dramaAppendViews)) {
            return;
        }
        for (DramaAppendView dramaAppendView : dramaAppendViews) {
            // Follow-ups are always shown as the current user's bubbles. Type 0 with text becomes
            // a text row. Any entry with a non-empty URL becomes a media row. Entries with neither
            // are dropped.
            if (dramaAppendView.getType() == 0 && !TextUtils.isEmpty(dramaAppendView.getContent())) {
                // 文本
                FastQaChat fastQaChat = new FastQaChat();
                fastQaChat.setSendBySelf(true);
                fastQaChat.setAvatar(UserUtil.getUserHeadIcon());
                fastQaChat.setContent(dramaAppendView.getContent());
                mData.add(fastQaChat);
            } else if (!TextUtils.isEmpty(dramaAppendView.getUrl())) {
                FastQaChat fastQaChat = new FastQaChat();
                fastQaChat.setSendBySelf(true);
                fastQaChat.setAvatar(UserUtil.getUserHeadIcon());
                fastQaChat.setMediaDesc(dramaAppendView.getMediaDesc());
                MultiMediaBean multiMediaBean = new MultiMediaBean();
                // The follow-up's type is copied into the media bean so the row can be bound as
                // image, audio or video.
                multiMediaBean.setType(dramaAppendView.getType());
                multiMediaBean.setFileUrl(dramaAppendView.getUrl());
                multiMediaBean.setFirstImagePath(dramaAppendView.getFirstImagePath());
                multiMediaBean.setTime(dramaAppendView.getTime());
                fastQaChat.setAnsFile(multiMediaBean);
                mData.add(fastQaChat);
            }
        }
    }

    @Override
    public void audioPlayStatus(AudioPlayStatus audioPlayStatus, AudioBean audioBean) {
        // Every reported status is recorded, but only PLAYING, STOPED and PAUSE change the
        // animation. A path with no registered animation yields null, which the helpers ignore.
        mStatus.put(audioBean.getPath(), audioPlayStatus);
        switch (audioPlayStatus) {
            case PLAYING:
                startAudioAnim(mAnims.get(audioBean.getPath()));
                break;
            case STOPED:
            case PAUSE:
                stopAudioAnim(mAnims.get(audioBean.getPath()));
                break;
        }
    }

    /**
     * A null drawable is skipped so callbacks for rows that were never bound, or were recycled, do
     * nothing.
     */
    private void startAudioAnim(AnimationDrawable drawable) {
        if (drawable != null) {
            drawable.start();
            isRunning = true;
        }
    }

    private void stopAudioAnim(AnimationDrawable drawable) {
        if (drawable != null) {
            // Frame 0 is selected before stopping so the wave rests on its first frame and does
            // not freeze mid-cycle.
            drawable.selectDrawable(0);
            drawable.stop();
            isRunning = false;
        }
    }

    @Override
    public void onError(AudioPlayError audioPlayError, AudioBean audioBean) {
        // A failed play is recorded as STOPED so the next click on that row starts playback again
        // instead of calling stop.
        mStatus.put(audioBean.getPath(), AudioPlayStatus.STOPED);
        stopAudioAnim(mAnims.get(audioBean.getPath()));
        ToolsUtil.showToast("播放错误");
    }

    @Override
    public void recycle() {
        // Dropping both maps forgets every row's animation and status; the next bind registers
        // them again as STOPED.
        mAnims.clear();
        mStatus.clear();
    }

    private class MyAdapter extends BaseMultiItemAdapter<FastQaChat, BaseViewHolder> {
        public MyAdapter(List<FastQaChat> data) {
            super(data);
            // Only five item types are registered. Text can be left or right, while image, audio
            // and video have right-side layouts only.
            addItemType(FastQaChat.ANSTYPE.TEXT_LEFT, R.layout.chat_item_text_left_holder);
            addItemType(FastQaChat.ANSTYPE.TEXT_RIGHT, R.layout.chat_item_text_right_holder);
            addItemType(FastQaChat.ANSTYPE.IMAGE, R.layout.chat_item_image_right_holder);
            addItemType(FastQaChat.ANSTYPE.AUDIO, R.layout.chat_item_voice_right_holder);
            addItemType(FastQaChat.ANSTYPE.VIDEO, R.layout.chat_item_video_right_holder);
        }

        @Override
        protected void convert(BaseViewHolder helper, FastQaChat item) {
            // A row whose type matches none of the cases is left with its layout unbound.
            switch (item.getItemType()) {
                case FastQaChat.ANSTYPE.TEXT_LEFT:
                    convertTextLeft(helper, item);
                    break;
                case FastQaChat.ANSTYPE.TEXT_RIGHT:
                    convertTextRight(helper, item);
                    break;
                case FastQaChat.ANSTYPE.IMAGE:
                    convertImageRight(helper, item);
                    break;
                case FastQaChat.ANSTYPE.AUDIO:
                    convertAudioRight(helper, item);
                    break;
                case FastQaChat.ANSTYPE.VIDEO:
                    convertVideoRight(helper, item);
                    break;
            }
        }

        private void convertVideoRight(BaseViewHolder helper, FastQaChat item) {
            setMyPortrait(item.getAvatar(), helper, helper.getView(R.id.iv_portrait_chat_base),
                    helper.getView(R.id.iv_portrait_official_chat_base));
            // The first frame is shown as a rounded thumbnail with corner radius 20; the video
            // itself loads only on click.
            ImageLoaderManager.getInstance().loadRoundImage(UIUtils.getContext(),
                    item.getAnsFile().getFirstImagePath(), helper.getView(R.id.iv_content),
                    0, 0, 20);
            helper.getView(R.id.video_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full-screen player for this single file, starting at position 0.
                    FullScreenVideoAct.startAtPosition(getActivity(), item.getAnsFile().getFileUrl(),
                            item.getAnsFile().getFirstImagePath(), 0);
                }
            });
        }

        private void convertAudioRight(BaseViewHolder helper, FastQaChat item) {
            setMyPortrait(item.getAvatar(), helper, helper.getView(R.id.iv_portrait_chat_base),
                    helper.getView(R.id.iv_portrait_official_chat_base));
            // Duration is the bean's time value with a double-prime mark appended, e.g. 12 becomes
            // 12″.
            helper.setText(R.id.tv_time, item.getAnsFile().getTime() + "″");
            // The wave is the view's background, so the cast requires the layout to give
            // voice_wave an animation-list background.
            final AnimationDrawable background = (AnimationDrawable) helper.getView(R.id.voice_wave).getBackground();
            // The key is built by string concatenation, so a null URL is stored under the key
            // "null".
            mAnims.put("" + item.getAnsFile().getFileUrl(), background);
            // A row with no recorded status starts as STOPED; a known status is kept across binds.
            if (!mStatus.containsKey("" + item.getAnsFile().getFileUrl())) {
                mStatus.put("" + item.getAnsFile().getFileUrl(), AudioPlayStatus.STOPED);
            }
            helper.getView(R.id.voice_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Playback is keyed by the file URL, and the holder's adapter position is
                    // passed as the second AudioBean argument. The player's later callbacks update
                    // mStatus under the path they report.
                    if (mStatus.get(item.getAnsFile().getFileUrl()) == AudioPlayStatus.PLAYING) {
                        mAudioPlayer.stop();
                    } else {
                        mAudioPlayer.start(new AudioBean(item.getAnsFile().getFileUrl(), "" + getAdapterPosition()));
                    }
                }
            });
            // 根据播放状态恢复语音动画
            switch (mStatus.get(item.getAnsFile().getFileUrl())) {
                case PLAYING:
                    // Restart only if no wave is running. The 100 ms delay lets the freshly bound
                    // view attach before its drawable starts.
                    if (!isRunning) {
                        helper.getView(R.id.voice_wave).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startAudioAnim(mAnims.get(item.getAnsFile().getFileUrl()));
                            }
                        }, 100);
                    }
                    break;
                case PAUSE:
                case STOPED:
                    // Only when a wave is running: the row is stopped and given a fresh copy of
                    // the animation resource, and the new drawable replaces the map entry so later
                    // callbacks drive the drawable actually shown.
                    if (isRunning) {
                        helper.getView(R.id.voice_wave).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stopAudioAnim(mAnims.get(item.getAnsFile().getFileUrl()));
                                helper.getView(R.id.voice_wave).setBackground(null);
                                helper.getView(R.id.voice_wave).setBackgroundResource(R.drawable.anim_chat_voice_right);
                                mAnims.put(item.getAnsFile().getFileUrl(), (AnimationDrawable) helper.getView(R.id.voice_wave).getBackground());
                            }
                        }, 100);
                    }
                    break;
            }
        }

        private void convertImageRight(BaseViewHolder helper, FastQaChat item) {
            setMyPortrait(item.getAvatar(), helper, helper.getView(R.id.iv_portrait_chat_base),
                    helper.getView(R.id.iv_portrait_official_chat_base));

            // An empty media description shows a plain image. A non-empty one switches to the
            // location layout, with the description as its caption.
            if (TextUtils.isEmpty(item.getMediaDesc())) {
                helper.setVisible(R.id.iv_content, true);
                helper.setVisible(R.id.iv_location, false);
                helper.setVisible(R.id.tv_location, false);
                ImageLoaderManager.getInstance().loadRoundImage(getActivity(),
                        item.getAnsFile().getFileUrl(), helper.getView(R.id.iv_content), 0, 0, 20);
            } else {
                helper.setVisible(R.id.iv_content, false);
                helper.setVisible(R.id.iv_location, true);
                helper.setVisible(R.id.tv_location, true);
                ImageLoaderManager.getInstance().loadRoundImage(getActivity(),
                        item.getAnsFile().getFileUrl(), helper.getView(R.id.iv_location), 0, 0, 20);
                helper.setText(R.id.tv_location, item.getMediaDesc());
            }
            // The click opens a one-item viewer at index 0. The listener is set on iv_content,
            // which is hidden when the location layout is shown.
            helper.getView(R.id.iv_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> imageList = new ArrayList<>();
                    imageList.add(item.getAnsFile().getFileUrl());
                    BigPhotoShowActivity.openActivity(getActivity(), imageList, 0, getOtherUid());
                }
            });
        }

        private void convertTextRight(BaseViewHolder helper, FastQaChat item) {
            setMyPortrait(item.getAvatar(), helper, helper.getView(R.id.iv_portrait_chat_base),
                    helper.getView(R.id.iv_portrait_official_chat_base));
            setContentText((TextView) helper.getView(R.id.tv_content), item.getContent());
        }

        protected void setMyPortrait(String headIcon, BaseViewHolder helper,
                                     ImageView imageView, View officialPortrait) {
            // Placeholder and error icons match the current user's own sex, since this portrait is
            // the user's.
            ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(),
                    headIcon, imageView,
                    UserUtil.isMan() ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default,
                    UserUtil.isMan() ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default);

            // The official badge depends on the current user's uid being in the constant map, not
            // on the row's data.
            if (UserUtil.isInConstantMap(UserUtil.getUid())) {
                officialPortrait.setVisibility(View.VISIBLE);
            } else {
                officialPortrait.setVisibility(View.GONE);
            }
            if (UserUtil.isVip()) {
                helper.setVisible(R.id.iv_portrait_chat_base_bg, true);
            } else {
                helper.setVisible(R.id.iv_portrait_chat_base_bg, false);
            }
        }

        private void convertTextLeft(BaseViewHolder helper, FastQaChat item) {
            setOtherPortrait(item.getAvatar(), helper, helper.getView(R.id.iv_portrait_chat_base),
                    helper.getView(R.id.tv_label_chat_base),
                    helper.getView(R.id.iv_portrait_official_chat_base),
                    getOtherUid());
            setContentText((MTextView) helper.getView(R.id.tv_content), item.getContent());
        }

        protected void setOtherPortrait(String headIcon, BaseViewHolder helper,
                                        ImageView ivPortrait, TextView labelPortrait,
                                        View officialPortrait, String otherUid) {
            // Placeholder icons use the opposite sex to the current user, as this portrait belongs
            // to the chat partner.
            ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), headIcon, ivPortrait,
                    UserUtil.isMan() ? R.mipmap.icon_woman_default : R.mipmap.icon_man_default,
                    UserUtil.isMan() ? R.mipmap.icon_woman_default : R.mipmap.icon_man_default);
            ivPortrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Parses otherUid as a long on click, so a non-numeric uid would throw
                    // NumberFormatException.
                    openSpaceActivity(Long.parseLong(otherUid));
                }
            });
            if (otherIsVip()) {
                helper.setVisible(R.id.iv_portrait_chat_base_bg, true);
            } else {
                helper.setVisible(R.id.iv_portrait_chat_base_bg, false);
            }
            // Official accounts show the badge and skip the relation label entirely.
            if (UserUtil.isInConstantMap(Long.parseLong(otherUid))) {
                officialPortrait.setVisibility(View.VISIBLE);
            } else {
                officialPortrait.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mMessageInboxBean.getRelationTag())) {
                    labelPortrait.setVisibility(View.VISIBLE);
                    labelPortrait.setText(mMessageInboxBean.getRelationTag());
                    int resId = mMessageInboxBean.getRelationLevel();
                    // The label background is found by resource name from the relation level, e.g.
                    // level 3 looks up icon_friend_user_label_level_3. getIdentifier returns 0
                    // when no such drawable exists, and the fallback below then uses level 10.
                    int drawableId = getActivity().getResources()
                            .getIdentifier("icon_friend_user_label_level_" + resId, "drawable",
                                    getActivity().getPackageName());
                    labelPortrait.setBackgroundResource(drawableId > 0 ? drawableId : R.drawable.icon_friend_user_label_level_10);
                } else {
                    // INVISIBLE rather than GONE keeps the label's space reserved when there is no
                    // relation tag.
                    labelPortrait.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
