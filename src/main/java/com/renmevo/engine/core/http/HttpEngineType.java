package com.renmevo.engine.core.http;

/**
 * The kinds of HttpEngine; an engine's getType() is the name() of one of these.
 */
public enum HttpEngineType {
    /** OkHttpEngine, on OkHttp and the RxJava based HttpManager. */
    OKHTTP_RETRIFT
}
