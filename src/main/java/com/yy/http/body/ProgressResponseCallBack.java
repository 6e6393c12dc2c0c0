package com.yy.http.body;

/**
 * Progress of an upload: bytes written of the content length; done is true once with the last
 * call. Called on the thread that writes the request.
 */
public interface ProgressResponseCallBack {

    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
