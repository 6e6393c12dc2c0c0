/*
 * Shows a chat message as a conversation-style list of quick Q&A answers, each row pairing a
 * question with a text, image or audio answer and the two users' portraits. refreshView swaps in
 * the message's FastQaExt entries and clears the audio maps, which the adapter's convert calls
 * refill as rows bind. Audio plays through the AudioPlayer passed in. As the player's status
 * listener, this holder keeps mStatus and each row's wave animation in step, keyed by file URL.
 * Portrait taps open the profile page of the current user or of the message's receiver.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.play.AudioPlayError;
import com.example.audiorecorder.play.AudioPlayStatus;
import com.example.audiorecorder.play.AudioPlayStatusListenerV2;
import com.example.audiorecorder.play.AudioPlayer;
import com.renmevo.engine.core.adapter.BaseMultiItemAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.game.entity.QaInfo;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.msg.chat.bean.FastQaExt;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.databinding.ChatItemFastQaListHolderBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatItemFastQaListHolder extends ChatBaseHolder<ChatItemFastQaListHolderBinding> implements AudioPlayStatusListenerV2 {

    /**
     * Bound once to qas; refreshView changes qas in place, so the adapter keeps reading the same
     * list.
     */
    private final MyAdapter myAdapter;
    private List<QaInfo> qas;
    private AudioPlayer mAudioPlayer;
    /**
     * Wave animation per audio file URL, rebuilt on each bind; callbacks act only on URLs found
     * here.
     */
    private Map<String, AnimationDrawable> mAnims;
    /**
     * Play status per audio file URL, set to STOPED on bind and updated by the player's callbacks.
     */
    private Map<String, AudioPlayStatus> mStatus;

    public ChatItemFastQaListHolder(AudioPlayer audioPlayer) {
        super(R.layout.chat_item_fast_qa_list_holder);
        mAudioPlayer = audioPlayer;
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        qas = new ArrayList<>();
        mAnims = new HashMap<>();
        mStatus = new HashMap<>();
        myAdapter = new MyAdapter(qas);
        mBinding.recyclerView.setAdapter(myAdapter);
    }

    @Override
    public void refreshView() {
        // Clearing the maps with the list drops the previous message's audio entries before the
        // rows rebind.
        qas.clear();
        mAnims.clear();
        mStatus.clear();
        qas.addAll(getData().getExtObject(FastQaExt.class).getFastQa());
        myAdapter.notifyDataSetChanged();
    }

    private class MyAdapter extends BaseMultiItemAdapter<QaInfo, BaseViewHolder> {


        public MyAdapter(List<QaInfo> data) {
            // Only answer types 0, 4, 1 and 2 have layouts here, and 0 and 4 share the text row.
            super(data);
            addItemType(0, R.layout.chat_item_fast_qa_text_list);
            addItemType(4, R.layout.chat_item_fast_qa_text_list);
            addItemType(1, R.layout.chat_item_fast_qa_image_list);
            addItemType(2, R.layout.chat_item_fast_qa_audio_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, QaInfo item) {
            helper.setText(R.id.tv_question, item.getQueName());
            // Both portrait listeners are set for every row type, so each registered layout must
            // contain iv_portrait and iv_portrait2.
            helper.getView(R.id.iv_portrait).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSpaceActivity(UserUtil.getUid());
                }
            });
            helper.getView(R.id.iv_portrait2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // receiveId is a string parsed to a long on tap; a non-numeric value throws
                    // NumberFormatException.
                    openSpaceActivity(Long.parseLong(ChatItemFastQaListHolder.this.getData().getReceiveId()));
                }
            });
            // Type 3 has no case or layout here, so only the question and the portrait listeners
            // would be set for it.
            switch (item.getAnsType()) {
                case 0://类型：0-文本，1-图片，2-音频，3-视频
                case 4:
                    convertText(helper, item);
                    break;
                case 1://图片
                    convertImage(helper, item);
                    break;
                case 2://音频
                    convertAudio(helper, item);
                    break;
            }
        }
    }

    private void convertText(BaseViewHolder helper, QaInfo item) {
        helper.setText(R.id.tv_answer, item.getAnsInfo());
        // Every convert method loads both portraits: the current user's icon from UserInfoCache
        // and the message's avatar.
        ImageLoaderManager.getInstance().loadCircleImage(getActivity(), UserInfoCache.getInstance().getUserInfo().getUserIcon(), (ImageView) helper.getView(R.id.iv_portrait), 0, 0);
        ImageLoaderManager.getInstance().loadCircleImage(getActivity(), getData().getAvatar(), (ImageView) helper.getView(R.id.iv_portrait2), 0, 0);
    }

    private void convertAudio(BaseViewHolder helper, QaInfo item) {
        ImageLoaderManager.getInstance().loadCircleImage(getActivity(), UserInfoCache.getInstance().getUserInfo().getUserIcon(), (ImageView) helper.getView(R.id.iv_portrait), 0, 0);
        ImageLoaderManager.getInstance().loadCircleImage(getActivity(), getData().getAvatar(), (ImageView) helper.getView(R.id.iv_portrait2), 0, 0);
        ImageView imageView = helper.getView(R.id.voice_wave);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        // The duration is the raw time value with a seconds mark appended, e.g. 12 becomes 12″.
        helper.setText(R.id.tv_time, item.getAnsFile().getTime() + "″");
        // fileUrl + "" keys match the AudioBean path that the player reports back.
        mAnims.put(item.getAnsFile().getFileUrl() + "", animationDrawable);
        mStatus.put(item.getAnsFile().getFileUrl() + "", AudioPlayStatus.STOPED);
        helper.getView(R.id.voice_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a clip marked PLAYING stops it; any other status starts it through the
                // shared player.
                if (mStatus.get(item.getAnsFile().getFileUrl()) == AudioPlayStatus.PLAYING) {
                    mAudioPlayer.stop();
                } else {
                    // The second argument is this chat holder's position, shared by every clip in
                    // the message.
                    AudioBean audioBean = new AudioBean(item.getAnsFile().getFileUrl(), getAdapterPosition() + "");
                    mAudioPlayer.start(audioBean);
                }
            }
        });
    }

    private void convertImage(BaseViewHolder helper, QaInfo item) {
        ImageLoaderManager.getInstance().loadCircleImage(getActivity(), UserInfoCache.getInstance().getUserInfo().getUserIcon(), (ImageView) helper.getView(R.id.iv_portrait), 0, 0);
        ImageLoaderManager.getInstance().loadCircleImage(getActivity(), getData().getAvatar(), (ImageView) helper.getView(R.id.iv_portrait2), 0, 0);
        // The answer image gets rounded corners (radius argument 20), unlike the circular
        // portraits.
        ImageLoaderManager.getInstance().loadRoundImage(getActivity(), item.getAnsFile().getFileUrl(), (ImageView) helper.getView(R.id.iv_answer), 0, 0, 20);
        helper.getView(R.id.iv_answer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(item.getAnsFile().getFileUrl());
                // The viewer gets the single image at index 0 and the receiver's id.
                BigPhotoShowActivity.openActivity(getActivity(), imageList, 0, getData().getReceiveId());
            }
        });
    }

    @Override
    public void audioPlayStatus(AudioPlayStatus audioPlayStatus, AudioBean audioBean) {
        // Callbacks for clips this holder never bound are skipped.
        if (mAnims.get(audioBean.getPath()) == null) {
            return;
        }
        mStatus.put(audioBean.getPath(), audioPlayStatus);
        // Statuses other than PLAYING, STOPED and PAUSE are recorded but do not change the
        // animation.
        switch (audioPlayStatus) {
            case PLAYING:
                mAnims.get(audioBean.getPath()).start();
                break;
            case STOPED:
            case PAUSE:
                // Selecting frame 0 before stopping leaves the wave on its resting image.
                mAnims.get(audioBean.getPath()).selectDrawable(0);
                mAnims.get(audioBean.getPath()).stop();
                break;
        }
    }

    @Override
    public void onError(AudioPlayError audioRecorderError, AudioBean audioBean) {
        if (mAnims.get(audioBean.getPath()) == null) {
            return;
        }
        // Errors count as stopped, so a later tap retries playback.
        mStatus.put(audioBean.getPath(), AudioPlayStatus.STOPED);
        mAnims.get(audioBean.getPath()).selectDrawable(0);
        mAnims.get(audioBean.getPath()).stop();
        ToolsUtil.showToast("播放错误");
    }
}
