package com.yy.util.util;

import android.content.Context;

/**
 * Screen sizes.
 */
public class ScreenUtils {

    /** The screen height in pixels, read from context's display metrics. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
