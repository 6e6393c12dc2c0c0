/*
 * A LinearLayoutManager whose smooth scrolls keep the scroller's default speed per pixel but limit
 * how long a long scroll takes. Each smoothScrollToPosition call builds a new LinearSmoothScroller
 * that clamps the distance before delegating the timing to the library.
 */
package com.yy.leopard.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger2 extends LinearLayoutManager {
    private float scrollFactor = 0.01f;
    private Context context;

    public ScrollSpeedLinearLayoutManger2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return ScrollSpeedLinearLayoutManger2.this
                                .computeScrollVectorForPosition(targetPosition);
                    }

                    // 滚动时长以1000像素为上限
                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        // A 5000 px distance is timed as 1000 px, so long jumps take as long as a
                        // 1000 px scroll; distances up to 1000 are timed as given.
                        if(dx > 1000)dx=1000;
                        return super.calculateTimeForScrolling( dx);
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
