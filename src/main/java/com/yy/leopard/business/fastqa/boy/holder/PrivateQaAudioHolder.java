/*
 * Binds a voice answer row: it shows the duration and an optional description, and a tap starts or
 * stops the answer's file on an AudioPlayer passed in by the creator. The playing flag changes
 * only through showPlaying. The player's status and error callbacks drive showPlaying, so a tap
 * chooses start or stop from the last state the player reported, not from earlier taps.
 */
package com.yy.leopard.business.fastqa.boy.holder;

import android.text.TextUtils;
import android.view.View;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.play.AudioPlayError;
import com.example.audiorecorder.play.AudioPlayStatus;
import com.example.audiorecorder.play.AudioPlayStatusListenerV2;
import com.example.audiorecorder.play.AudioPlayer;
import com.yy.leopard.R;
import com.yy.leopard.business.fastqa.boy.bean.BlindDateBean;
import com.yy.leopard.databinding.HolderPrivateQaAudioBinding;

/**
 * A voice answer of the girl. A tap plays it through the list's shared player (tagged with the
 * row's position, so the player's status comes back to this row as a payload) or stops it.
 */
public class PrivateQaAudioHolder extends AnswerBaseHolder<HolderPrivateQaAudioBinding, BlindDateBean> implements AudioPlayStatusListenerV2 {

    /**
     * Shared with the rest of the list and possibly null, in which case taps do nothing.
     */
    private AudioPlayer mAudioPlayer;
    /**
     * Mirrors the selected state of the animation icon; only showPlaying writes it.
     */
    private boolean isPlaying;

    public PrivateQaAudioHolder(AudioPlayer audioPlayer) {
        super(R.layout.holder_private_qa_audio);
        mAudioPlayer = audioPlayer;
    }

    @Override
    public void refreshView() {
        if (getData() == null || getData().getAnsFile() == null) {
            return;
        }
        final String url = getData().getAnsFile().getFileUrl();
        mBinding.tvVoiceTime.setText(getData().getAnsFile().getTime() + "″");
        mBinding.tvMediaDesc.setText(getData().getMediaDesc());
        mBinding.tvMediaDesc.setVisibility(TextUtils.isEmpty(getData().getMediaDesc()) ? View.GONE : View.VISIBLE);
        // Every rebind starts as not playing, so a recycled row never keeps an earlier row's
        // animation; a later PLAYING status turns it back on.
        showPlaying(false);
        mBinding.layoutVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null player or an empty url makes the tap a no-op rather than an error.
                if (mAudioPlayer == null || TextUtils.isEmpty(url)) {
                    return;
                }
                if (isPlaying) {
                    mAudioPlayer.stop();
                } else {
                    // The key is the adapter position as text, e.g. the row at position 3 starts a
                    // bean keyed "3".
                    mAudioPlayer.start(new AudioBean(url, String.valueOf(getAdapterPosition())));
                }
            }
        });
    }

    private void showPlaying(boolean playing) {
        isPlaying = playing;
        mBinding.ivVoiceAnim.setSelected(playing);
    }

    @Override
    public void audioPlayStatus(AudioPlayStatus audioPlayStatus, AudioBean audioBean) {
        // Any status other than PLAYING clears the flag, so the next tap starts playback again.
        showPlaying(audioPlayStatus == AudioPlayStatus.PLAYING);
    }

    @Override
    public void onError(AudioPlayError audioPlayError, AudioBean audioBean) {
        // After an error the row shows as stopped, and the next tap tries to start again.
        showPlaying(false);
    }

    /**
     * These rows have no portrait view.
     */
    @Override
    public View getPortraitView() {
        return null;
    }
}
