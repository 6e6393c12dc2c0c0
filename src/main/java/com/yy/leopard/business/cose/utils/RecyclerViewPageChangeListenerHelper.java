/*
 * Turns RecyclerView scroll callbacks into page-change events for a list paged by a SnapHelper.
 * Every scroll and every state change is forwarded to the listener. When scrolling settles, the
 * position of the snapped view is reported through onPageSelected, but only if it differs from the
 * position reported last.
 */
package com.yy.leopard.business.cose.utils;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {
    //记录上次选中位置
    private int oldPosition = -1;
    private SnapHelper snapHelper;
    private OnPageChangeListener onPageChangeListener;

    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, OnPageChangeListener onPageChangeListener) {
        this.snapHelper = snapHelper;
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (onPageChangeListener != null) {
            onPageChangeListener.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View snapView = snapHelper.findSnapView(layoutManager);
        // With no snap view, for example when the adapter is empty, the position falls back to 0.
        int position = 0;
        if (snapView != null) {
            position = layoutManager.getPosition(snapView);
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onScrollStateChanged(recyclerView, newState);
            // Only the idle state counts as a selection. oldPosition starts at -1, so the first
            // settle on page 0 or later fires; after that, settling on the same page twice, say
            // position 3, fires only once. oldPosition is updated only while a listener is set.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && oldPosition != position) {
                oldPosition = position;
                onPageChangeListener.onPageSelected(position);
            }
        }
    }


    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onScrolled(RecyclerView recyclerView, int dx, int dy) ;

        void onScrollStateChanged(RecyclerView recyclerView, int newState) ;

    }
}
