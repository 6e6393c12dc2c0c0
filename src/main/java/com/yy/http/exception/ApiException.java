package com.yy.http.exception;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Failure of a request as the callbacks see it: an HTTP status code, or one of the codes below.
 */
public class ApiException extends Exception {

    /** Anything not listed below. */
    public static final int UNKNOWN = 1000;
    /** The connection failed or broke. */
    public static final int NETWORK_ERROR = 1002;
    /** The server did not answer in time. */
    public static final int TIMEOUT_ERROR = 1005;

    private final int code;

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Wraps any error of a request; an ApiException is passed on as it is.
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException(TIMEOUT_ERROR, "网络连接超时", e);
        }
        if (e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败", e);
        }
        return new ApiException(UNKNOWN, String.valueOf(e.getMessage()), e);
    }
}
