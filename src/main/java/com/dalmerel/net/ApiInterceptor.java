/*
 * Abstract base for hooks around an API call: each method returns its input unchanged and
 * onResponse does nothing, so a subclass overrides only the steps it needs.
 */
package com.dalmerel.net;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 接口拦截器
 */
public abstract class ApiInterceptor {

    protected static final String TAG = "ApiInterceptor";

    /**
     * 转换参数值
     *
     * @param key   参数key
     * @param value 参数值
     * @return 新参数值
     */
    protected String transformValue(String key, String value) {
        return value;
    }

    protected Request processRequest(Request request) {
        return request;
    }

    protected Response processResponse(Response response) {
        return response;
    }

    protected void onResponse(Response response) {

    }


}
