package com.yy.http.request;

import com.yy.http.HttpManager;
import com.yy.http.utils.HttpMediaType;

/**
 * What a request starts from: the manager that sends it, its url and the media type that picks its
 * server.
 */
public class RequestBuilder {

    final HttpManager manager;
    final String url;
    final HttpMediaType mediaType;

    public RequestBuilder(HttpManager manager, String url, HttpMediaType mediaType) {
        this.manager = manager;
        this.url = url;
        this.mediaType = mediaType;
    }
}
