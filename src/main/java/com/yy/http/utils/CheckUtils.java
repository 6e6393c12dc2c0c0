package com.yy.http.utils;

public class CheckUtils {

    private CheckUtils() {
    }

    /**
     * Returns obj; throws NullPointerException with message when it is null.
     */
    public static <T> T checkNotNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }
}
