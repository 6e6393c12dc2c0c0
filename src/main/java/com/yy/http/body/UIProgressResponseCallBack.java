/*
 * Moves each upload progress report from the thread that writes the request to the main thread,
 * where subclasses receive it through onUIResponseProgress.
 */
package com.yy.http.body;

import android.os.Handler;
import android.os.Looper;

/**
 * Progress callback that hands each progress step to onUIResponseProgress on the main thread.
 */
public abstract class UIProgressResponseCallBack implements ProgressResponseCallBack {

    /**
     * Bound to the main Looper at construction, so an instance can be created on any thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onResponseProgress(final long bytesWritten, final long contentLength, final boolean done) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onUIResponseProgress(bytesWritten, contentLength, done);
            }
        });
    }

    public abstract void onUIResponseProgress(long bytesWritten, long contentLength, boolean done);
}
