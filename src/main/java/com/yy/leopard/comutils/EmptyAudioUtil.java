package com.yy.leopard.comutils;

import com.yy.leopard.config.EmptyAudioConfig;

import java.util.List;

/**
 * Tells a recording with a voice from an empty (silent) one.
 */
public class EmptyAudioUtil {

    /**
     * True when some sample is louder than the configured threshold (EmptyAudioConfig.holdNum),
     * false for an empty or silent recording.
     */
    public static boolean checkAudio(List<short[]> samples) {
        if (samples == null) {
            return false;
        }
        for (short[] chunk : samples) {
            if (chunk == null) {
                continue;
            }
            for (short s : chunk) {
                if (Math.abs((int) s) > EmptyAudioConfig.holdNum) {
                    return true;
                }
            }
        }
        return false;
    }
}
