package com.yy.util.util;

/**
 * Keeps plain numbers (user ids) out of request paths.
 */
public class SecurityUtil {

    private static final long MASK_KEY = 0x5DEECE66DL;

    /**
     * value XOR a fixed key, in base 36: the same value always gives the same text, and the
     * server gets the value back with the same key.
     */
    public static String mask(long value) {
        return Long.toString(value ^ MASK_KEY, 36);
    }
}
