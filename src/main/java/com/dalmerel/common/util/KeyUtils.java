package com.dalmerel.common.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a string (a URL, say) into a stable key that is safe as an id or a file name.
 */
public class KeyUtils {

    /**
     * @return the lowercase hex MD5 of the value, or "" for null
     */
    public static String toKey(String value) {
        if (value == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(com.dalmerel.net.CharsetNames.UTF8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return String.valueOf(value.hashCode());
        }
    }
}
