package com.yy.leopard.bizutils.doubleClick;

import android.view.View;

/**
 * 双击监听
 */

abstract public class DoubleClickListener implements View.OnClickListener {
    /**
     * Per instance, so each listener keeps its own timestamp rather than sharing one across views.
     */
    private long lastClickTime;
    private static final long DOUBLE_TIME = 500;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        long spaceTime = currentTime - lastClickTime;
        // The first click compares against zero and so never counts as a double click.
        if (spaceTime < DOUBLE_TIME) {
            onDoubleClick(v);
        }
        lastClickTime = currentTime;

    }

    abstract public void onDoubleClick(View view);
}
