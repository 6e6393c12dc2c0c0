package com.yy.http.utils;

/**
 * Kind of content a request carries; it picks the server the request goes to (see
 * HttpDomainConfig): text to the base url, images, audio and video to their upload servers.
 */
public enum HttpMediaType {
    TEXT,
    IMAGE,
    AUDIO,
    VIDEO
}
