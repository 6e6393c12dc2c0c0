/*
 * A Serializable bean of recording settings, built with defaults and changed through setters
 * before recording; because it is Serializable, any field type added to it must be serializable
 * too (the enums and String here are). The other settings default to AAC in an ADTS file, mono,
 * microphone and 16 kHz.
 */
package com.example.audiorecorder.record.options;

import android.os.Environment;

import java.io.Serializable;

/**
 * What to record and where: the folder the files go to (by default "audiorecorder" on external
 * storage) and the longest recording in ms (by default 60000).
 */
public class AudioRecorderOptions implements Serializable {

    private int maxLength = 60 * 1000;
    /**
     * Read from external storage when the options object is built, not when a recording starts;
     * the path has no trailing separator.
     */
    private String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/audiorecorder";
    private AudioEncoder encoder = AudioEncoder.AAC;
    private AudioOutputFormat outputFormat = AudioOutputFormat.AAC_ADTS;
    private AudioChannel audioChannel = AudioChannel.MONO;
    private AudioSource audioSource = AudioSource.MIC;
    private AudioRate audioRate = AudioRate.RATE_16000;

    public int getMaxLength() {
        return maxLength;
    }

    /**
     * Stored as given, with no range check, so zero or a negative value is kept.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Stored as given; null is accepted here.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setEncoder(AudioEncoder encoder) {
        this.encoder = encoder;
    }

    public void setOutputFormat(AudioOutputFormat outputFormat) {
        this.outputFormat = outputFormat;
    }

    public void setAudioChannel(AudioChannel audioChannel) {
        this.audioChannel = audioChannel;
    }

    public void setAudioSource(AudioSource audioSource) {
        this.audioSource = audioSource;
    }

    public void setAudioRate(AudioRate audioRate) {
        this.audioRate = audioRate;
    }
}
