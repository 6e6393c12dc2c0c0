/*
 * Smooth scroller that stops with the target item aligned to the start edge of the list.
 */
package com.yy.leopard.business.square;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {

    TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference()
    {
        // −1 is the value of SNAP_TO_START, so horizontal scrolls also align to the start.
        return -1;
    }


}
