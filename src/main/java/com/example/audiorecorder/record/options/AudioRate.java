package com.example.audiorecorder.record.options;

/**
 * Sample rate to record at; the recorder records 16 kHz.
 */
public enum AudioRate {
    RATE_16000
}
