/*
 * A LinearLayoutManager whose smooth scrolls run at a speed set through scrollFactor. Each
 * smoothScrollToPosition call builds a new LinearSmoothScroller whose speed per pixel is
 * scrollFactor / density milliseconds, so a setter call takes effect on the next smooth scroll.
 */
package com.yy.leopard.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    private float scrollFactor = 0.01f;
    /**
     * Kept to read the display density in the speed setters.
     */
    private Context context;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return ScrollSpeedLinearLayoutManger.this
                                .computeScrollVectorForPosition(targetPosition);
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return scrollFactor / displayMetrics.density;
                    }

                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        return super.calculateTimeForScrolling(dx);
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    public void setNormalSpeed() {
        scrollFactor = context.getResources().getDisplayMetrics().density * 0.3f;
    }

    public void setSlowSpeed() {
        scrollFactor = context.getResources().getDisplayMetrics().density * 0.03f;
    }

}
