/*
 * Shows a chat message listing quick Q&A answers in a nested RecyclerView, each row a question
 * plus a text, image, audio or video answer. refreshView replaces the adapter's list with the
 * message's FastQaExt entries and clears the audio maps, which the adapter's convert calls refill
 * as rows bind. Audio rows start playback on the AudioPlayer passed in. This holder is also the
 * player's status listener: audioPlayStatus and onError update mStatus and the wave animations,
 * keyed by file URL. Image and video rows open full-screen viewers on tap.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.game.entity.QaInfo;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.msg.chat.bean.FastQaExt;
import com.yy.leopard.databinding.ChatItemFastQaHolderBinding;
import com.yy.leopard.widget.DashedLineItemDecoration;
import com.yy.leopard.widget.FullScreenVideoAct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatItemFastQaHolder extends ChatBaseHolder<ChatItemFastQaHolderBinding> implements AudioPlayStatusListenerV2 {

    /**
     * Bound once to qas in the constructor; refreshView changes qas in place, so the adapter keeps
     * reading the same list.
     */
    private final MyAdapter myAdapter;
    private List<QaInfo> qas;
    private AudioPlayer mAudioPlayer;
    /**
     * Wave animation per audio file URL, filled as audio rows bind; status callbacks for URLs
     * missing here are ignored.
     */
    private Map<String, AnimationDrawable> mAnims;
    /**
     * Last known play status per audio file URL, set to STOPED on bind; taps read it to choose
     * between stop and start.
     */
    private Map<String, AudioPlayStatus> mStatus;

    public ChatItemFastQaHolder(AudioPlayer audioPlayer) {
        super(R.layout.chat_item_fast_qa_holder);
        mAudioPlayer = audioPlayer;
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Draws dashed separators in #DEE1E7 between answer rows, with sizes given in dp and
        // converted to pixels.
        mBinding.recyclerView.addItemDecoration(new DashedLineItemDecoration(UIUtils.dpToPx(1) / 2, UIUtils.dpToPx(2), UIUtils.dpToPx(1), Color.parseColor("#DEE1E7"), true));
        qas = new ArrayList<>();
        mAnims = new HashMap<>();
        mStatus = new HashMap<>();
        myAdapter = new MyAdapter(qas);
        mBinding.recyclerView.setAdapter(myAdapter);
    }

    @Override
    public void refreshView() {
        // The maps are cleared together with the list because rows re-register their URLs when
        // they rebind after notifyDataSetChanged; otherwise entries from the previous message
        // would linger.
        qas.clear();
        mAnims.clear();
        mStatus.clear();
        qas.addAll(getData().getExtObject(FastQaExt.class).getFastQa());
        myAdapter.notifyDataSetChanged();
        // Men see manView with a 4 dp top margin on the content; everyone else sees womanView with
        // 20 dp.
        if (UserUtil.isMan()) {
            mBinding.manView.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.contentLayout.getLayoutParams();
            layoutParams.topMargin = UIUtils.dpToPx(4);
            mBinding.contentLayout.setLayoutParams(layoutParams);
        } else {
            mBinding.womanView.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.contentLayout.getLayoutParams();
            layoutParams.topMargin = UIUtils.dpToPx(20);
            mBinding.contentLayout.setLayoutParams(layoutParams);
        }
    }

    private class MyAdapter extends BaseMultiItemAdapter<QaInfo, BaseViewHolder> {


        public MyAdapter(List<QaInfo> data) {
            super(data);
            // The type keys match the answer types handled in convert, and 0 and 4 share the text
            // layout.
            addItemType(0, R.layout.chat_item_fast_qa_text);
            addItemType(4, R.layout.chat_item_fast_qa_text);
            addItemType(1, R.layout.chat_item_fast_qa_image);
            addItemType(2, R.layout.chat_item_fast_qa_audio);
            addItemType(3, R.layout.chat_item_fast_qa_video);
        }

        @Override
        protected void convert(BaseViewHolder helper, QaInfo item) {
            helper.setText(R.id.tv_question, item.getQueName());
            helper.setVisible(R.id.view1, UserUtil.isMan());
            helper.setVisible(R.id.view2, UserUtil.isMan());
            // An answer type outside 0 to 4 leaves the row with only its question set.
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
                case 3://视频
                    convertVideo(helper, item);
                    break;
            }

        }
    }

    private void convertText(BaseViewHolder helper, QaInfo item) {
        helper.setText(R.id.tv_answer, item.getAnsInfo());
        TextView textView = helper.getView(R.id.tv_answer);
        // The collapsed line limit comes from the layout; it is kept so a reused view starts collapsed again.
        Integer collapsedLines = (Integer) textView.getTag(R.id.tv_answer);
        if (collapsedLines == null) {
            collapsedLines = textView.getMaxLines();
            textView.setTag(R.id.tv_answer, collapsedLines);
        }
        textView.setMaxLines(collapsedLines);
        // The line count is known only after layout, so the check is posted; the more button
        // appears when the text needs more than 2 lines.
        textView.post(new Runnable() {
            @Override
            public void run() {
                helper.setVisible(R.id.more, textView.getLineCount() > 2);
            }
        });
        helper.getView(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping more lifts the line limit; the next bind restores the collapsed limit
                // from the tag.
                textView.setMaxLines(Integer.MAX_VALUE);
                helper.setVisible(R.id.more, false);
            }
        });
    }

    private void convertAudio(BaseViewHolder helper, QaInfo item) {
        ImageView imageView = helper.getView(R.id.iv_wave);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        // Keys use fileUrl + "" so that they match the AudioBean path the player reports in its
        // status callbacks.
        mAnims.put(item.getAnsFile().getFileUrl() + "", animationDrawable);
        mStatus.put(item.getAnsFile().getFileUrl() + "", AudioPlayStatus.STOPED);
        helper.getView(R.id.fl_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PLAYING means this clip is the one playing, so a tap stops it; any other status
                // starts it from the beginning through the player.
                if (mStatus.get(item.getAnsFile().getFileUrl()) == AudioPlayStatus.PLAYING) {
                    mAudioPlayer.stop();
                } else {
                    // getAdapterPosition() is called on this chat holder, not on the inner row, so
                    // every clip in one message gets the same second argument.
                    AudioBean audioBean = new AudioBean(item.getAnsFile().getFileUrl(), getAdapterPosition() + "");
                    mAudioPlayer.start(audioBean);
                }
            }
        });
    }

    private void convertImage(BaseViewHolder helper, QaInfo item) {
        // The answer image is loaded at full width and height into the row's image view.
        ImageLoaderManager.getInstance().loadImage(getActivity(), item.getAnsFile().getFileUrl(), (ImageView) helper.getView(R.id.iv_answer), 0, 0);
        helper.getView(R.id.iv_answer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(item.getAnsFile().getFileUrl());
                // Opens the photo viewer on a one-image list at index 0, passing the id from
                // getOtherUid().
                BigPhotoShowActivity.openActivity(getActivity(), imageList, 0, getOtherUid());
            }
        });
    }

    @Override
    public void audioPlayStatus(AudioPlayStatus audioPlayStatus, AudioBean audioBean) {
        // Callbacks can arrive for any clip the player handles, so a path this holder never bound
        // is skipped.
        if (mAnims.get(audioBean.getPath()) == null) {
            return;
        }
        mStatus.put(audioBean.getPath(), audioPlayStatus);
        // Statuses other than PLAYING, STOPED and PAUSE update mStatus but leave the animation
        // unchanged.
        switch (audioPlayStatus) {
            case PLAYING:
                mAnims.get(audioBean.getPath()).start();
                break;
            case STOPED:
            case PAUSE:
                // Frame 0 is selected before stopping so that the wave rests on its first image
                // rather than mid-cycle.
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
        // An error counts as a stop, so the next tap starts the clip again.
        mStatus.put(audioBean.getPath(), AudioPlayStatus.STOPED);
        mAnims.get(audioBean.getPath()).selectDrawable(0);
        mAnims.get(audioBean.getPath()).stop();
        ToolsUtil.showToast("播放错误");
    }

    private void convertVideo(BaseViewHolder helper, QaInfo item) {
        // Video rows show the first-frame image as a thumbnail; a tap plays the file full screen
        // from position 0.
        ImageLoaderManager.getInstance().loadImage(getActivity(), item.getAnsFile().getFirstImagePath(),
                (ImageView) helper.getView(R.id.iv_answer), 0, 0);
        helper.getView(R.id.iv_answer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FullScreenVideoAct.startAtPosition(getActivity(), item.getAnsFile().getFileUrl(), item.getAnsFile().getFirstImagePath(), 0);
            }
        });
    }
}
