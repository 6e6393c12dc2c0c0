/*
 * Multi-type adapter for question-and-answer cards. The layout comes from the item type: photo,
 * text, video and voice each have their own, and choose reuses the text layout. convert labels the
 * first card in the data list "相互认识" and every other card "异性期待". init then wires views by
 * getAnswerType(): text opens TextActivity, photo loads the image and opens BigPhotoShowActivity,
 * voice toggles the shared AudioPlayer with an animated icon, and video shows a cover and opens
 * FullScreenVideoAct. Each tap also reports onQaCardClick with mUid. mActivity and mUid come only
 * from setters, so they must be set before rows bind and before taps arrive.
 */
package com.yy.leopard.business.space.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.play.AudioPlayError;
import com.example.audiorecorder.play.AudioPlayStatus;
import com.example.audiorecorder.play.AudioPlayStatusListener;
import com.example.audiorecorder.play.AudioPlayer;
import com.renmevo.engine.core.adapter.BaseMultiItemAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.game.entity.DramaQaView;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.space.activity.TextActivity;
import com.yy.leopard.widget.FullScreenVideoAct;

import java.util.ArrayList;
import java.util.List;

public class FastQaCardAdapter extends BaseMultiItemAdapter<DramaQaView, BaseViewHolder> {

    //文字
    public static final int TYPE_TEXT = 0;
    //图片
    public static final int TYPE_PHOTO = 1;
    //语音
    public static final int TYPE_VOICE = 2;
    //视频
    public static final int TYPE_VIDEO = 3;
    //选择
    public static final int TYPE_CHOOSE = 4;
    /**
     * The owner passes in one player that every voice card and the video card use, so starting or
     * stopping from any card acts on the same player.
     */
    private AudioPlayer mAudioPlayer;
    private String mUid;

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * No constructor assigns this field; setmActivity must run before binding, because image
     * loading and every click handler use it.
     */
    private Activity mActivity;

    public FastQaCardAdapter(@Nullable List<DramaQaView> data, AudioPlayer audioPlayer) {
        super(data);
        addItemType(TYPE_PHOTO, R.layout.layout_qa_type_photo);
        addItemType(TYPE_TEXT, R.layout.layout_qa_type_text);
        // Choose items reuse the text layout rather than having one of their own.
        addItemType(TYPE_CHOOSE, R.layout.layout_qa_type_text);
        addItemType(TYPE_VIDEO, R.layout.layout_qa_type_video);
        addItemType(TYPE_VOICE, R.layout.layout_qa_type_voice);
        mAudioPlayer = audioPlayer;
    }

    public void setUid(String uid) {
        mUid = uid;
    }

    @Override
    protected void convert(BaseViewHolder helper, DramaQaView item) {

        // The index comes from indexOf on the data list, so it relies on equals. If an equal item
        // appears earlier in the list, that earlier index is used for both the label and the voice
        // id.
        int position = getData().indexOf(item);
        if (position == 0) {
            helper.setText(R.id.tv_card_type, "相互认识");
        } else {
            helper.setText(R.id.tv_card_type, "异性期待");
        }
        init(helper, item, position);

    }

    /**
     * 初始化卡片
     *
     * @param helper
     * @param item
     */
    private void init(BaseViewHolder helper, DramaQaView item, int position) {
        // The switch reads getAnswerType(), not the item type that picked the layout. Cases 4 to 7
        // bind nothing, and values outside 0 to 7 also bind nothing.
        switch (item.getAnswerType()) {
            case 0:
                //文字
                helper.setText(R.id.tv_text, item.getQuestionContent());
                helper.getView(R.id.layout_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextActivity.openActivity(mActivity, item.getQuestionContent());
                        UmsAgentApiManager.onQaCardClick(mUid, 2);
                    }
                });
                break;
            case 1:
                //图片
                ImageLoaderManager.getInstance().loadImage(mActivity, item.getqMediaUgc().getFileUrl(), (ImageView) helper.getView(R.id.iv_life_photo));
                helper.getView(R.id.layout_photo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A one-element list opened at index 0 shows just this card's photo in the
                        // viewer.
                        ArrayList<String> imgs = new ArrayList<>();
                        imgs.add(item.getqMediaUgc().getFileUrl());
                        BigPhotoShowActivity.openActivity(mActivity, imgs, 0, mUid);
                        UmsAgentApiManager.onQaCardClick(mUid, 2);
                    }
                });
                break;
            case 2:
                //语音
                helper.getView(R.id.layout_voice).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The drawable is taken from iv_voice at tap time, so that view must hold
                        // an AnimationDrawable for the cast to succeed.
                        AnimationDrawable drawable = (AnimationDrawable) ((ImageView) helper.getView(R.id.iv_voice)).getDrawable();
                        // This checks whether the shared player is playing anything, not this
                        // card. A tap while another card plays only stops playback, and a second
                        // tap starts this card. Playback is keyed by position as text, so the
                        // third card uses "2".
                        if (mAudioPlayer.isPlaying()) {
                            mAudioPlayer.stop();
                            drawable.stop();
                        } else {
                            mAudioPlayer.start(new AudioBean(item.getqMediaUgc().getFileUrl(), position + ""));
                        }

                        // A listener is registered on each tap after start or stop is called. It
                        // starts this card's animation on PLAYING and stops it on STOPED or PAUSE.
                        mAudioPlayer.setAudioPlayStatusListener(new AudioPlayStatusListener() {
                            @Override
                            public void audioPlayStatus(AudioPlayStatus audioPlayStatus, String path) {
                                switch (audioPlayStatus) {
                                    case PLAYING:
                                        drawable.start();
                                        break;
                                    case STOPED:
                                    case PAUSE:
                                        drawable.stop();
                                        break;
                                }
                            }

                            @Override
                            public void onError(AudioPlayError audioPlayError, String Path) {
                                // A playback error only shows the "播放错误" toast.
                                ToolsUtil.showToast("播放错误");

                            }
                        });
                        UmsAgentApiManager.onQaCardClick(mUid, 2);
                    }
                });
                break;
            case 3:
                //视频
                ImageLoaderManager.getInstance().loadImage(mActivity, item.getqMediaUgc().getFirstImagePath(), (ImageView) helper.getView(R.id.iv_video));
                helper.getView(R.id.layout_video).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The video opens at position 0 with the cover image, and then any audio
                        // still playing is stopped; this is the only place the player is
                        // null-checked.
                        FullScreenVideoAct.startAtPosition(mActivity, item.getqMediaUgc().getFileUrl(), item.getqMediaUgc().getFirstImagePath(), 0);
                        if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
                            mAudioPlayer.stop();
                        }

                        UmsAgentApiManager.onQaCardClick(mUid, 2);
                    }
                });
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                break;
        }
    }
}
