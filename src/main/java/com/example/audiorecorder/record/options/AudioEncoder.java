package com.example.audiorecorder.record.options;

/**
 * Encoder asked for by the caller.
 */
public enum AudioEncoder {
    AAC,
    AMR_NB
}
