package com.renmevo.engine.core.http.base.listener;

import com.yy.http.exception.ApiException;

/**
 * Callback base whose start, error, result and cache-saved hooks do nothing by default. Only
 * onProgress must be implemented.
 */
public abstract class EngineCallback{
    public void onStart() {

    }

    public abstract void onProgress(long progress, long total, boolean done);

    public void onError(ApiException e) {

    }

    public void onResult(String result) {

    }


    public void onCacheSaved(String data) {

    }
}
