/*
 * Callbacks for the result of compressing one file or a batch, plus a failure callback.
 */
package com.renmevo.engine.core.compress;

import java.io.File;

public interface CompressListener {

    void onSuccess(File f);

    void onError();

    void onBatchSuccess(File[] files);
}
