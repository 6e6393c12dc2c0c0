package com.example.audiorecorder.record.options;

/**
 * Where to record from; the recorder records the microphone.
 */
public enum AudioSource {
    MIC
}
