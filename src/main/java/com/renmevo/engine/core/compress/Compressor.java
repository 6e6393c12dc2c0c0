package com.renmevo.engine.core.compress;

import android.content.Context;

import java.io.File;

/**
 * 压缩组件
 */
public interface Compressor {

    /**
     * 批量压缩
     *
     * @param context
     * @param files
     * @param listener
     */
    void compressAll(Context context, File[] files, EmptyCompressListener listener);

    /**
     * 压缩
     *
     * @param context
     * @param file
     */
    void compress(Context context, File file, EmptyCompressListener listener);

    /**
     * Listeners are typed as EmptyCompressListener rather than CompressListener, so callers pass
     * that class or a subclass.
     */
    void compressVideo(Context context, File[] files, EmptyCompressListener listener);
}
