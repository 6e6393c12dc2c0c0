package com.dalmerel.net;

import java.io.IOException;

/**
 * A failed request: the HTTP status, or one of the client's own codes (1: no network, 0: the
 * connection failed), with a message.
 */
public class HttpException extends IOException {

    private final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
