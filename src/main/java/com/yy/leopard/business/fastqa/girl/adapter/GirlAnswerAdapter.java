/*
 * Binds the list of answered questions and picks a row layout from each item's type: text, image,
 * video, voice or choice, with image and video sharing one layout. Every row shows the question,
 * an optional extra reward, its review status and a retry link for rejected answers. The adapter
 * also listens to the shared AudioPlayer. Voice rows register their wave animation in mAnims under
 * the answer file url, and status callbacks look the animation up by the played bean's path to
 * start or reset it. mStatus holds the latest status and decides whether a tap stops or starts
 * playback.
 */
package com.yy.leopard.business.fastqa.girl.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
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
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.fastqa.girl.activity.FastQaGirlAnswerActivity;
import com.yy.leopard.business.fastqa.girl.response.QaViewsBean;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.msg.chat.ui.AdminChatActivity;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.widget.FullScreenVideoAct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GirlAnswerAdapter extends BaseMultiItemAdapter<QaViewsBean, BaseViewHolder> implements AudioPlayStatusListenerV2 {
    /**
     * These values are compared with each item's getItemType(); note that voice is 2 and video is
     * 3.
     */
    public static final int TEXT_TYPE = 0;
    public static final int IMAGE_TYPE = 1;
    public static final int VIDEO_TYPE = 3;
    public static final int VOICE_TYPE = 2;
    public static final int CHOOSE_TYPE = 4;


    private AudioPlayer mAudioPlayer;
    /**
     * The last status the player reported, shared by all rows.
     */
    private AudioPlayStatus mStatus;
    /**
     * Maps a voice file url to the wave drawable of the row view currently bound to it. A recycled
     * view's drawable is kept under only one url.
     */
    private Map<String, AnimationDrawable> mAnims = new HashMap<>();


    public GirlAnswerAdapter(List<QaViewsBean> data) {
        super(data);
        addItemType(TEXT_TYPE, R.layout.item_girl_answer_text);
        addItemType(IMAGE_TYPE, R.layout.item_girl_answer_image);
        addItemType(VIDEO_TYPE, R.layout.item_girl_answer_image);
        addItemType(VOICE_TYPE, R.layout.item_girl_answer_voice);
        addItemType(CHOOSE_TYPE, R.layout.item_girl_answer_choose);
    }


    @Override
    protected void convert(BaseViewHolder helper, QaViewsBean item) {
        // The reward text and good tag appear only when goodStatus is 1; for example, goodIntegral
        // 10 reads "额外奖励10积分".
        helper.setText(R.id.tv_question, item.getFastQA().getQueInfo())
                .setText(R.id.reward_score ,"额外奖励"+item.getFastQA().getGoodIntegral()+"积分")
                .setVisible(R.id.reward_score,item.getFastQA().getGoodStatus()==1)
                .setVisible(R.id.iv_good_tag,item.getFastQA().getGoodStatus()==1)
        ;

        helper.getView(R.id.ll_ask_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String,String> map = new HashMap<>();
                map.put("questionid",item.getFastQA().getQueId());
                UmsAgentApiManager.onEventWithMap("xq100QAMyAnswerPageRetryClick", map);

                // Reopens the answer screen for the same question; the logged map carries the
                // question id.
                FastQaGirlAnswerActivity.openActivity(mContext, item.getFastQA().getQueId(), item.getFastQA().getQueType(), true);
            }
        });
        // The activity marks at most one row. Once the bubble is tapped, the stored flag hides it
        // on every row, including rows already marked.
        if(item.isShowFirstGoodTag()&&!ShareUtil.getUserBoolean("user_click_good_answer",false)){
            helper.getView(R.id.ll_good_first_tag).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.ll_good_first_tag).setVisibility(View.GONE);
        }
        helper.getView(R.id.ll_good_first_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmsAgentApiManager.onEvent("xq100QABonusBubbleClick");
                AdminChatActivity.openActivity(mContext);
                helper.getView(R.id.ll_good_first_tag).setVisibility(View.GONE);
                // Saving the flag stops later binds and reloads from showing the bubble again.
                ShareUtil.saveUserBoolean("user_click_good_answer",true);
            }
        });

        // 设置回答状态,1为已领取，0为审核中，2为被拒绝，其他不显示

        if(item.getFastQA().getAnsStatus()==0){
            helper.setImageResource(R.id.tv_status,R.mipmap.icon_answer_status_verify);
            helper.setVisible(R.id.tv_status,true);
        }else if(item.getFastQA().getAnsStatus()==2){
            helper.setImageResource(R.id.tv_status,R.mipmap.icon_answer_status_unpass);
            helper.setVisible(R.id.tv_status,true);
        }else if(item.getFastQA().getAnsStatus()==1){
            helper.setImageResource(R.id.tv_status,R.mipmap.icon_answer_status_receive);
            helper.setVisible(R.id.tv_status,true);
        }else{
            helper.setVisible(R.id.tv_status,false);
        }
        // The retry link appears only for rejected answers (status 2).
        helper.setVisible(R.id.ll_ask_again,item.getFastQA().getAnsStatus()==2);
        switch (item.getItemType()) {
            case TEXT_TYPE:
                // Posted so it runs after the text set below has been laid out. Each bind resets
                // the limit to two lines, which undoes an earlier expand on a recycled view.
                helper.getView(R.id.tv_text).post(new Runnable() {
                    @Override
                    public void run() {
                        ((TextView) helper.getView(R.id.tv_text)).setMaxLines(2);
                        boolean more = ((TextView) helper.getView(R.id.tv_text)).getLineCount() > 2;
                        helper.setVisible(R.id.iv_text_more_tag, more).setVisible(R.id.tv_text_more_tag, more);
                    }
                });

                helper.getView(R.id.iv_text_more_tag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((TextView) helper.getView(R.id.tv_text)).setMaxLines(Integer.MAX_VALUE);
                        helper.setVisible(R.id.iv_text_more_tag, false).setVisible(R.id.tv_text_more_tag, false);
                    }
                });
                helper.setText(R.id.tv_text, item.getFastQA().getAnsInfo());
                break;
            case IMAGE_TYPE:
            case VIDEO_TYPE:
                QaViewsBean.FastQABean fastQABean = item.getFastQA();
                // If the answer data is missing, the image row is left unbound.
                if (fastQABean != null) {
                    MultiMediaBean multiMediaBean = fastQABean.getAnsFile();
                    if (multiMediaBean != null) {
                        String imagePath = multiMediaBean.getFileUrl();
                        // Videos show their first frame as the thumbnail; images show the file
                        // itself.
                        if (item.getItemType() == VIDEO_TYPE) {
                            imagePath = multiMediaBean.getFirstImagePath();
                        }
                        ImageLoaderManager.getInstance().loadRoundImage(mContext, imagePath, (ImageView) helper.getView(R.id.iv_image), 0, 0, 2);

                        helper.setVisible(R.id.iv_play_video, item.getItemType() == VIDEO_TYPE);
                        helper.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (item.getItemType() == VIDEO_TYPE) {
                                    FullScreenVideoAct.start(mContext, item.getFastQA().getAnsFile().getFileUrl(), item.getFastQA().getAnsFile().getFirstImagePath());
                                } else {
                                    ArrayList<String> images = new ArrayList<>();
                                    images.add(item.getFastQA().getAnsFile().getFileUrl());
                                    // The viewer opens on a one-image list at index 0.
                                    BigPhotoShowActivity.openActivity(mContext, images, 0, fastQABean.getUserId());
                                }
                            }
                        });
                    }
                }
                break;
            case VOICE_TYPE:
                AnimationDrawable mVoiceAnim = (AnimationDrawable) ((ImageView) helper.getView(R.id.iv_wave)).getDrawable();
                String voiceUrl = item.getFastQA().getAnsFile().getFileUrl();
                // If this recycled view's drawable was registered under another url, that entry is
                // dropped and the drawable reset to frame 0. This stops a callback for the old
                // clip from animating this row. For example, a view bound to url A now shows B:
                // get(B) does not return this drawable, so the A entry is removed and the
                // animation stopped.
                if (mAnims.get(voiceUrl) != mVoiceAnim && mAnims.values().remove(mVoiceAnim)) {
                    mVoiceAnim.selectDrawable(0);
                    mVoiceAnim.stop();
                }
                mAnims.put(voiceUrl, mVoiceAnim);
                helper.getView(R.id.fl_voice).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // mStatus is shared across rows, so while any clip plays, tapping any
                        // voice row stops playback rather than starting its own clip.
                        if (mStatus == AudioPlayStatus.PLAYING) {
                            mAudioPlayer.stop();
                        } else {
                            // The second AudioBean argument is this item's position in the data
                            // list, as a string.
                            mAudioPlayer.start(new AudioBean(item.getFastQA().getAnsFile().getFileUrl(), getData().indexOf(item) + ""));
                        }
                    }
                });
                break;
            case CHOOSE_TYPE:
                helper.setText(R.id.tv_choose, item.getFastQA().getAnsInfo());
                break;
        }
    }

    public void setAudioPlayer(AudioPlayer audioPlayer) {
        this.mAudioPlayer = audioPlayer;
    }

    @Override
    public void audioPlayStatus(AudioPlayStatus status, AudioBean bean) {
        // Stored before the lookup so the tap toggle stays correct even for clips with no bound
        // row.
        mStatus = status;
        // The lookup uses bean.getPath(), while rows register under the answer file url; if
        // nothing matches, no animation changes.
        if (mAnims.get(bean.getPath()) == null) {
            return;
        }
        switch (status) {
            case PLAYING:
                mAnims.get(bean.getPath()).start();
                break;
            case STOPED:
            case PAUSE:
                // Stopped and paused both reset the animation to its first frame.
                mAnims.get(bean.getPath()).selectDrawable(0);
                mAnims.get(bean.getPath()).stop();

                break;
            default:
                break;
        }
    }

    @Override
    public void onError(AudioPlayError error, AudioBean bean) {
        // Resets the animation but leaves mStatus as last reported.
        if (mAnims.get(bean.getPath()) != null) {
            mAnims.get(bean.getPath()).selectDrawable(0);
            mAnims.get(bean.getPath()).stop();
        }
        ToolsUtil.showToast("播放错误");
    }
}
