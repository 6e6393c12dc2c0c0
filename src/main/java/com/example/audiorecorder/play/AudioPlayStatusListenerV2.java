package com.example.audiorecorder.play;

import com.example.audiorecorder.model.AudioBean;

/**
 * Status of AudioPlayer, told with the whole audio it concerns.
 */
public interface AudioPlayStatusListenerV2 {

    void audioPlayStatus(AudioPlayStatus audioPlayStatus, AudioBean audioBean);

    void onError(AudioPlayError audioPlayError, AudioBean audioBean);
}
