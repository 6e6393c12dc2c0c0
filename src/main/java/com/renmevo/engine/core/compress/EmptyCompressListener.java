/*
 * No-op CompressListener, so callers override only the callbacks they need, as compressAll's
 * per-file listener does.
 */
package com.renmevo.engine.core.compress;

import java.io.File;

public class EmptyCompressListener implements CompressListener {

    @Override
    public void onSuccess(File f) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onBatchSuccess(File[] files) {

    }
}
