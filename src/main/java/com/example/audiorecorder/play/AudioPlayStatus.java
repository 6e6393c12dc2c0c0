package com.example.audiorecorder.play;

/**
 * The states AudioPlayer goes through: idle, preparing, playing, paused, stopped.
 */
public enum AudioPlayStatus {
    IDEL,
    PREPARE,
    PLAYING,
    PAUSE,
    STOPED
}
