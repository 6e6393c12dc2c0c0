/*
 * Reports the adapter position of the page a PagerSnapHelper snaps to, either on every scroll
 * frame or only when scrolling settles. Each report compares the new position with the last one
 * stored, so a repeated position is never reported twice. The first position found is only stored,
 * not reported, unless notifyOnInitialize was set.
 */
package com.yy.leopard.widget;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 选择性监听支持{@link android.support.v7.widget.PagerSnapHelper}的{@link RecyclerView}的SnapPositionChange事件
 */
public class SnapPagerScrollListener extends RecyclerView.OnScrollListener {

    @IntDef({TYPE_ALWAYS, TYPE_IDLE})
    public @interface Type {
    }

    /**
     * 实时监听Snap位置改变，会在快速切换的时候大量调用
     */
    public static final int TYPE_ALWAYS = 0;

    /**
     * 静止状态监听Snap位置改变，Scroll过程中不会监听
     */
    public static final int TYPE_IDLE   = 1;

    /**
     * Last position seen, or NO_POSITION (-1) before any has been found.
     */
    private int                snappedPosition;

    private int                snapType;
    /**
     * Holds the notifyOnInitialize flag: whether the very first position found is passed to the
     * listener.
     */
    private boolean            notifyOnIdle;

    private PagerSnapHelper    snapHelper;
    private OnChangeListener   listener;

    public SnapPagerScrollListener(PagerSnapHelper snapHelper, @Type int snapType, boolean notifyOnInitialize, OnChangeListener onChangeListener) {
        this.snapHelper = snapHelper;
        this.snapType = snapType;
        this.notifyOnIdle = notifyOnInitialize;
        this.listener = onChangeListener;
        this.snappedPosition = -1;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (snapType == TYPE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifySnapped(findSnapPosition(recyclerView));
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // In TYPE_IDLE mode, scrolling is still watched until a first position is known, so a
        // baseline exists before any idle report.
        if (snapType == TYPE_ALWAYS || !hasSnappedPosition()) {
            notifySnapped(findSnapPosition(recyclerView));
        }
    }

    /**
     * Returns NO_POSITION when there is no layout manager or the helper finds no snap view, for
     * example with an empty list.
     */
    private int findSnapPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return RecyclerView.NO_POSITION;

        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) return RecyclerView.NO_POSITION;

        return layoutManager.getPosition(snapView);
    }

    private void notifySnapped(int snappedPosition) {
        int lastSnappedPosition = this.snappedPosition;
        // For example, with the flag off, a first position of 2 is only stored and a later 3 is
        // reported. Once a position is known, a later NO_POSITION is also reported and stored.
        if (lastSnappedPosition != snappedPosition) {
            if (notifyOnIdle && !hasSnappedPosition()) {
                listener.onSnapped(snappedPosition);
            } else if (hasSnappedPosition()) {
                listener.onSnapped(snappedPosition);
            }
            this.snappedPosition = snappedPosition;
        }
    }

    private boolean hasSnappedPosition() {
        return snappedPosition != RecyclerView.NO_POSITION;
    }

    public interface OnChangeListener {
        void onSnapped(int snappedPosition);
    }
}
