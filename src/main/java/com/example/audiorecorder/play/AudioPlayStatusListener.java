package com.example.audiorecorder.play;

/**
 * Status of AudioPlayer, told with the tag of the audio it concerns.
 */
public interface AudioPlayStatusListener {

    void audioPlayStatus(AudioPlayStatus audioPlayStatus, String tag);

    void onError(AudioPlayError audioPlayError, String tag);
}
