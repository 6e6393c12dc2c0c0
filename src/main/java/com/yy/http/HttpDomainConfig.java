package com.yy.http;

import com.yy.http.utils.HttpMediaType;

import okhttp3.HttpUrl;

/**
 * The servers requests go to: text requests to the base url, image, audio and video uploads to
 * their own servers (the base url while one of these is unset).
 */
public class HttpDomainConfig {

    private static final HttpDomainConfig INSTANCE = new HttpDomainConfig();

    private volatile String baseUrl;
    private volatile String imageUrl;
    private volatile String audioUrl;
    private volatile String videoUrl;

    private HttpDomainConfig() {
    }

    public static HttpDomainConfig getInstance() {
        return INSTANCE;
    }

    public HttpDomainConfig setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public HttpDomainConfig setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public HttpDomainConfig setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
        return this;
    }

    public HttpDomainConfig setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    private String serverFor(HttpMediaType type) {
        String server = null;
        if (type == HttpMediaType.IMAGE) {
            server = imageUrl;
        } else if (type == HttpMediaType.AUDIO) {
            server = audioUrl;
        } else if (type == HttpMediaType.VIDEO) {
            server = videoUrl;
        }
        return server == null || server.length() == 0 ? baseUrl : server;
    }

    /**
     * The full address of url: an absolute url stays as it is; a relative one is resolved against
     * the server of type the way a browser resolves a link ("/a" replaces the server's path).
     */
    public HttpUrl resolve(String url, HttpMediaType type) {
        HttpUrl absolute = HttpUrl.parse(url.trim());
        if (absolute != null) {
            return absolute;
        }
        String server = serverFor(type);
        HttpUrl base = server == null ? null : HttpUrl.parse(server);
        HttpUrl resolved = base == null ? null : base.resolve(url);
        if (resolved == null) {
            throw new IllegalArgumentException("no server for " + type + " to resolve " + url);
        }
        return resolved;
    }
}
