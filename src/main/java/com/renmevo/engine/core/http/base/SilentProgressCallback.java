/*
 * EngineCallback whose progress hook does nothing, so progress is never reported. The tag from the
 * constructor is only stored.
 */
package com.renmevo.engine.core.http.base;

import com.renmevo.engine.core.http.base.listener.EngineCallback;

/**
 * 静默式
 */

public class SilentProgressCallback extends EngineCallback {

    private String tag;

    public SilentProgressCallback(String tag) {
        this.tag = tag;
    }

    @Override
    public void onProgress(long progress, long total, boolean done) {
        /**
         *不作任何制提操作
         */
    }
}
