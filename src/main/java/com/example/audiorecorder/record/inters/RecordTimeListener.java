package com.example.audiorecorder.record.inters;

/**
 * The time recorded so far, in ms, once a second.
 */
public interface RecordTimeListener {

    void time(int time);
}
