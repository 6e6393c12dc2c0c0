package com.example.audiorecorder.record.inters;

/**
 * Recording status: 1 started, 2 stopped; errors -1 during a call, -2 recorder failure, -3 no
 * audio source (usually a missing permission).
 */
public interface RecordStatusListener {

    void recordStatus(int status);

    void error(int errorCode);
}
