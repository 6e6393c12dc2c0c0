package com.yy.http.callback;

/**
 * Callback of a download: onProgress while bytes arrive (totalSize is -1 when the server does not
 * tell the length), then onSuccess with the saved file's path.
 */
public abstract class DownloadCallback<T> extends RequestCallback<T> {

    public abstract void onProgress(long currentSize, long totalSize, boolean done);

    @Override
    public void onComplete() {
    }
}
