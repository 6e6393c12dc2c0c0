/*
 * Receives the start, the result file or the failure of one compression run.
 */
package com.renmevo.engine.core.luban;

import java.io.File;

/**
 * ImageCompressor的结果回调，都在主线程
 */
public interface ImageCompressCallback {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable throwable);
}
