/*
 * Hands out one shared CompressUtils through a holder class, created on the first getInstance
 * call.
 */
package com.yy.leopard.compress;

import com.renmevo.engine.core.compress.Compressor;
import com.renmevo.engine.core.compress.LuBanCompressor;

public class CompressUtils {

    private Compressor display;

    private static final class SingletonHolder {
        private static final CompressUtils INSTANCE = new CompressUtils();
    }

    public static CompressUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Builds the LuBan compressor on first use and returns the same one afterwards.
     */
    public Compressor getDisplay() {
        if (display != null) {
            return display;
        }
        display = new LuBanCompressor();
        return display;
    }
}
