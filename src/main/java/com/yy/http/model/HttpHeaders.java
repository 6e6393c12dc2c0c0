package com.yy.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Headers sent with requests, in the order they were put.
 */
public class HttpHeaders {

    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
