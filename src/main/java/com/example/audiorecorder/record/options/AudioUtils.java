package com.example.audiorecorder.record.options;

/**
 * PCM helpers.
 */
public class AudioUtils {

    /**
     * 16-bit little-endian PCM bytes as samples; an odd last byte is dropped.
     */
    public static short[] toShortArray(byte[] src) {
        short[] dst = new short[src.length / 2];
        for (int i = 0; i < dst.length; i++) {
            dst[i] = (short) ((src[i * 2] & 0xff) | (src[i * 2 + 1] << 8));
        }
        return dst;
    }
}
