/*
 * Blocks repeat clicks on the same view. One static timestamp and view id are shared by every
 * caller, so a click on the last recorded view id within spaceTime ms returns true and leaves that
 * state unchanged.
 */
package com.yy.leopard.bizutils.singleclick;

import android.view.View;

/**
 * 防快速双击,相同视图、间隔之内，被认为是双击
 */
public final class XClickUtil {
    private static long lastClickTime;
    private static int lastClickViewId;

    /** 判断是否是双击 */
    public static boolean isFastDoubleClick(View v, long spaceTime) {
        int viewId = v.getId();
        long currentTime = System.currentTimeMillis();
        long intervalTime = currentTime - lastClickTime;
        //判断是否是双击
        if (Math.abs(intervalTime) < spaceTime && viewId == lastClickViewId) {
            return true;
        }
        lastClickTime = currentTime;
        lastClickViewId = viewId;
        return false;
    }
}
