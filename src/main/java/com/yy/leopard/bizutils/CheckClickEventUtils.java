package com.yy.leopard.bizutils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Where a touch landed.
 */
public class CheckClickEventUtils {

    /**
     * Whether the touch lies inside the view's area on screen.
     */
    public static boolean isTouchInView(MotionEvent ev, View view) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = ev.getRawX();
        float y = ev.getRawY();
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }
}
