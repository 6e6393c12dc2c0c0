package com.yy.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters sent with requests, in the order they were put; a later value replaces an earlier one
 * under the same key.
 */
public class HttpParams {

    private final LinkedHashMap<String, Object> params = new LinkedHashMap<>();

    public void put(String key, Object value) {
        if (key != null) {
            params.put(key, value);
        }
    }

    /**
     * Adds every parameter of other.
     */
    public void put(HttpParams other) {
        if (other != null && other != this) {
            params.putAll(other.params);
        }
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
