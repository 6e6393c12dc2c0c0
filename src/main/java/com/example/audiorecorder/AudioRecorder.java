/*
 * Collects recording options through chained setters and launches the recording screen for a
 * result. Each setter writes into one AudioRecorderOptions instance and returns this builder.
 * start puts that instance in the intent under AUDIO_OPTIONS, which the screen reads back as a
 * serializable extra. The screen hands its chosen recording back under AUDIO_RESULT, with the
 * given request code, to the caller's result callback.
 */
package com.example.audiorecorder;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.example.audiorecorder.record.options.AudioChannel;
import com.example.audiorecorder.record.options.AudioEncoder;
import com.example.audiorecorder.record.options.AudioOutputFormat;
import com.example.audiorecorder.record.options.AudioRate;
import com.example.audiorecorder.record.options.AudioRecorderOptions;
import com.example.audiorecorder.record.options.AudioSource;

public class AudioRecorder {

    public static final String AUDIO_OPTIONS = "AUDIO_OPTIONS";
    public static final String AUDIO_RESULT = "AUDIO_RESULT";

    /**
     * Shared by every setter and both start overloads, so options set before one start call carry
     * over to later calls on the same builder.
     */
    private AudioRecorderOptions options;

    public AudioRecorder() {
        options = new AudioRecorderOptions();
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AudioRecorderActivity.class);
        intent.putExtra(AUDIO_OPTIONS, options);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Sends the result back to the fragment, which must be attached so that getActivity supplies a
     * context for the intent.
     */
    public void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), AudioRecorderActivity.class);
        intent.putExtra(AUDIO_OPTIONS, options);
        fragment.startActivityForResult(intent, requestCode);
    }

    public AudioRecorder audioChannel(AudioChannel audioChannel) {
        options.setAudioChannel(audioChannel);
        return this;
    }

    public AudioRecorder audioSource(AudioSource audioSource) {
        options.setAudioSource(audioSource);
        return this;
    }

    public AudioRecorder encoder(AudioEncoder encoder) {
        options.setEncoder(encoder);
        return this;
    }

    public AudioRecorder filePath(String filePath) {
        options.setFilePath(filePath);
        return this;
    }

    public AudioRecorder maxLength(int maxLength) {
        options.setMaxLength(maxLength);
        return this;
    }

    public AudioRecorder outputFormat(AudioOutputFormat outputFormat) {
        options.setOutputFormat(outputFormat);
        return this;
    }

    public AudioRecorder rate(AudioRate audioRate) {
        options.setAudioRate(audioRate);
        return this;
    }
}
