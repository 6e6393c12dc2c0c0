package com.example.audiorecorder.play;

/**
 * Playback progress: position and duration in ms, and their ratio (0~1).
 */
public interface AudioProgressListener {

    void progress(int now, int total, float percentage);
}
