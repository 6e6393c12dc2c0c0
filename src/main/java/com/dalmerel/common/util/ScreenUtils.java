package com.dalmerel.common.util;

/**
 * Screen sizes and dp conversion, read from the application's display metrics.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return UIUtils.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(float dp) {
        return (int) (dp * UIUtils.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
