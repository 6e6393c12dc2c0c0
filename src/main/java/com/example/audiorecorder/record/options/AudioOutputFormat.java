package com.example.audiorecorder.record.options;

/**
 * Output format asked for by the caller.
 */
public enum AudioOutputFormat {
    AAC_ADTS,
    AMR_NB
}
