package com.example.audiorecorder.play;

/**
 * Why AudioPlayer could not play: no path given, or the player failed after its retries.
 */
public enum AudioPlayError {
    PATH_ERROR,
    ERROR
}
