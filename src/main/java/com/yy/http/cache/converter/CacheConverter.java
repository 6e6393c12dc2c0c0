package com.yy.http.cache.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Turns a response body, from the network or from the HTTP cache, into the text the callbacks
 * receive. The charset is the one the body's content type names, UTF-8 otherwise.
 */
public class CacheConverter {

    public String convert(ResponseBody body) throws IOException {
        try {
            return body.string();
        } finally {
            body.close();
        }
    }
}
