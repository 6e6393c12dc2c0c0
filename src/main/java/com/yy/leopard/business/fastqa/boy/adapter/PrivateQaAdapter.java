/*
 * Shows a list of BlindDateBean messages as chat rows. getItemViewType maps each bean's item type
 * to an ITypeBlindDate view type, and onCreateViewHolder turns that into one of six holder
 * classes. A full bind gives the bean and an activity provider to holders that extend
 * AnswerBaseHolder. Partial binds that carry an audio play status or error go only to holders that
 * implement AudioPlayStatusListenerV2, without rebinding the row. The caller supplies the audio
 * player and video manager, which are shared by every audio or video holder this adapter creates.
 */
package com.yy.leopard.business.fastqa.boy.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.play.AudioPlayError;
import com.example.audiorecorder.play.AudioPlayStatus;
import com.example.audiorecorder.play.AudioPlayStatusListenerV2;
import com.example.audiorecorder.play.AudioPlayer;
import com.dalmerel.common.util.CollectionUtils;
import com.yy.leopard.business.fastqa.boy.bean.BlindDateBean;
import com.yy.leopard.business.fastqa.boy.bean.ITypeBlindDate;
import com.yy.leopard.business.fastqa.boy.holder.AnswerBaseHolder;
import com.yy.leopard.business.fastqa.boy.holder.PrivateQaAudioHolder;
import com.yy.leopard.business.fastqa.boy.holder.PrivateQaImageHolder;
import com.yy.leopard.business.fastqa.boy.holder.PrivateQaTextLeftHolder;
import com.yy.leopard.business.fastqa.boy.holder.PrivateQaTextRightHolder;
import com.yy.leopard.business.fastqa.boy.holder.PrivateQaVideoHolder;
import com.yy.leopard.business.fastqa.boy.holder.PrivateQaWaitHolder;
import com.yy.leopard.business.msg.chat.inter.GetActivityListener;
import com.yy.leopard.widget.videoplayermanager.manager.VideoPlayerManager;

import java.util.List;

public class PrivateQaAdapter extends RecyclerView.Adapter {
    private List<BlindDateBean> mData;
    private AudioPlayer mAudioPlayer;
    private FragmentActivity mActivity;
    private VideoPlayerManager mVideoPlayerManager;
    private VideoListener mVideoListener;
    /**
     * Created once in the constructor and given to every holder on each full bind.
     */
    private GetActivityListener getActivityListener;



    public PrivateQaAdapter(FragmentActivity activity, List<BlindDateBean> data, AudioPlayer audioPlayer,
            VideoPlayerManager videoPlayerManager) {
        mData = data;
        mAudioPlayer = audioPlayer;
        mActivity = activity;
        mVideoPlayerManager = videoPlayerManager;
        // Reads the mActivity field each time it is asked, rather than a copy taken when the
        // listener was built.
        getActivityListener = new GetActivityListener() {
            @Override
            public FragmentActivity getActivity() {
                return mActivity;
            }
        };
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each of the six values that getItemViewType can return has a case here.
        switch (viewType) {
            case ITypeBlindDate.TEXT_LEFT:
                return new PrivateQaTextLeftHolder();
            case ITypeBlindDate.TEXT_RIGHT:
                return new PrivateQaTextRightHolder();
            case ITypeBlindDate.IMAGE_LEFT:
                return new PrivateQaImageHolder();
            case ITypeBlindDate.AUDIO_LEFT:
                // All audio holders share the single player given to the constructor.
                return new PrivateQaAudioHolder(mAudioPlayer);
                case ITypeBlindDate.VIDEO_LEFT:
                // The video listener is read when the holder is built, so setVideoListener reaches
                // only holders created after it is called; before that they receive null.
                return new PrivateQaVideoHolder(mVideoListener, mVideoPlayerManager);
            case ITypeBlindDate.WAIT:
                return new PrivateQaWaitHolder();
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The activity provider is attached before the data, so it is already in place when
        // setData runs. Holders that do not extend AnswerBaseHolder get no data.
        if (holder instanceof AnswerBaseHolder) {
            AnswerBaseHolder answerBaseHolder = (AnswerBaseHolder) holder;
            answerBaseHolder.setGetActivityListener(getActivityListener);
            answerBaseHolder.setData(mData.get(position));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Only the first payload is looked at; with [AudioPlayStatus, other] just the status is
        // applied. An empty list or an unrecognised payload goes to super, which in RecyclerView
        // falls back to the full two-argument bind.
        if (!CollectionUtils.isEmpty(payloads)) {
            Object payload = payloads.get(0);
            if (payload instanceof AudioPlayStatus) {
                // A new empty AudioBean is passed with the status. If the holder does not
                // implement the interface, the payload is dropped and no rebind happens.
                if (holder instanceof AudioPlayStatusListenerV2) {
                    ((AudioPlayStatusListenerV2) holder).audioPlayStatus((AudioPlayStatus) payload, new AudioBean());
                }
            } else if (payload instanceof AudioPlayError) {
                // Handled like a status payload: only listener holders receive it, again with an
                // empty AudioBean.
                if (holder instanceof AudioPlayStatusListenerV2) {
                    ((AudioPlayStatusListenerV2) holder).onError((AudioPlayError) payload, new AudioBean());
                }
            }else {
                super.onBindViewHolder(holder, position, payloads);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }


    }

    @Override
    public int getItemViewType(int position) {
        // TEXT becomes a right or left text row depending on isSendBySelf, and AUDIO, IMAGE and
        // VIDEO map to their *_LEFT types. EMOJI, URGE, GIFT_PACKAGE and any unlisted file type
        // use the default text rule. For example, an urge bean (type 5) not sent by self gives
        // TEXT_LEFT (1). The two numbering schemes differ, with TEXT at 0 but TEXT_LEFT at 1, so
        // values must go through this mapping.
        switch (mData.get(position).getItemType()) {
            case BlindDateBean.ANSTYPE.TEXT:
                return mData.get(position).isSendBySelf() ? ITypeBlindDate.TEXT_RIGHT : ITypeBlindDate.TEXT_LEFT;
            case BlindDateBean.ANSTYPE.AUDIO:
                return ITypeBlindDate.AUDIO_LEFT;
            case BlindDateBean.ANSTYPE.IMAGE:
                return ITypeBlindDate.IMAGE_LEFT;
            case BlindDateBean.ANSTYPE.VIDEO:
                return ITypeBlindDate.VIDEO_LEFT;
            case BlindDateBean.ANSTYPE.WAIT:
                return ITypeBlindDate.WAIT;
            default:
                return mData.get(position).isSendBySelf() ? ITypeBlindDate.TEXT_RIGHT : ITypeBlindDate.TEXT_LEFT;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data exists.
        return mData == null ? 0 : mData.size();
    }


    public void setVideoListener(VideoListener videoListener) {
        mVideoListener = videoListener;
    }

    /**
     * Given to video holders when they are created; see onCreateViewHolder for when a newly set
     * listener takes effect.
     */
    public interface VideoListener {
        void onStart(int view);

        void onStop(int view);

        void onPause(int view);

    }
}
