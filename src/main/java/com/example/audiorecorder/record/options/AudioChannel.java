package com.example.audiorecorder.record.options;

/**
 * Channels to record; the recorder records mono.
 */
public enum AudioChannel {
    MONO
}
