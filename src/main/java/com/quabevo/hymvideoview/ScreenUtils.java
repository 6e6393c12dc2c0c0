package com.quabevo.hymvideoview;

import android.content.Context;

/**
 * Screen sizes for laying out video views.
 */
public class ScreenUtils {

    /** The screen width in pixels, read from context's display metrics. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
