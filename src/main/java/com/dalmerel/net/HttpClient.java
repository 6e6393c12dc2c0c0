/*
 * Declares a client whose calls take a URL plus a method name, either blocking and returning the
 * body as a String or running asynchronously and reporting through a Callback<String>.
 * Interceptors are registered per method, and cancel takes a tag string.
 */
package com.dalmerel.net;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * 网络请求客户端
 */
public interface HttpClient {

    void addInterceptor(String method, ApiInterceptor apiInterceptor, boolean policyDefault);

    String post(String url, String method, Map<String, Object> params) throws IOException;

    String request(String url, String method, String type, boolean test) throws IOException;

    String request(String url, String method, Map<String, Object> params) throws IOException;

    void postAsync(String url, String method, Map<String, Object> params, Callback<String> callback);

    void requestAsync(String url, String method, Map<String, Object> params, Callback<String> callback);

    void requestAsync(String url, String method, String type, Callback<String> callback);

    void cancel(String tag);

    /**
     * Sends a single File; uploadFiles takes its files as a list of strings instead.
     */
    void upload(String url, String method, Map<String, Object> params, File file, Callback<String> callback);

    void uploadFiles(String url, String method, Map<String, Object> params, List<String> files, Callback<String> callback);
}
