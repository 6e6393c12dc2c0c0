/*
 * Holds the load-more footer's current status and, in applyState, sets the visibility of three
 * child views in a holder to match it. Subclasses supply the layout and the ids of the loading,
 * failure and end views. Callers pass a status constant to setStatus and then call applyState so
 * the change shows. An end view id of 0 means there is no end view: its visibility is never
 * touched, and isLoadMoreEndGone always reports true.
 */
package com.renmevo.engine.core.adapter.loadmore;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import com.renmevo.engine.core.adapter.BaseViewHolder;

/**
 * 上拉加载更多
 */
public abstract class BaseLoadMoreView {
    /**
     * Status codes 1 to 4 are read by applyState's switch; any other value passed to setStatus
     * leaves every view as it was.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_FAIL = 2;
    public static final int STATUS_LOAD_END = 3;
    public static final int STATUS_COMPLETE = 4;

    /** 加载更多状态 */
    private int loadMoreStatus = STATUS_LOADING;
    /**
     * Whether the end state should be hidden; isLoadMoreEndGone ignores it when the end view id is
     * 0.
     */
    private boolean loadMoreEndGone = false;

    /** 显示加载布局 */
    public abstract @LayoutRes int getLoadMoreLayoutId();

    /**
     * 加载中的布局ID
     */
    protected abstract @IdRes int getLoadingViewId();

    /**
     * 加载失败布局ID
     */
    protected abstract @IdRes int getLoadFailViewId();

    /**
     * 加载完成布局id
     */
    protected abstract @IdRes int getLoadEndViewId();

    /**
     * Each status shows its own view and hides the other two; complete hides all three. Call this
     * again after every setStatus for the change to show.
     */
    public void applyState(BaseViewHolder holder) {
        switch (loadMoreStatus) {
            // 加载中
            case STATUS_LOADING:
                setLoadingViewGone(holder, false);
                setFailViewGone(holder, true);
                setEndViewGone(holder, true);
                break;
            // 加载失败
            case STATUS_LOAD_FAIL:
                setLoadingViewGone(holder, true);
                setFailViewGone(holder, false);
                setEndViewGone(holder, true);
                break;
            // 没有更多
            case STATUS_LOAD_END:
                setLoadingViewGone(holder, true);
                setFailViewGone(holder, true);
                setEndViewGone(holder, false);
                break;
            // 本页完成
            case STATUS_COMPLETE:
                setLoadingViewGone(holder, true);
                setFailViewGone(holder, true);
                setEndViewGone(holder, true);
                break;
        }
    }

    private void setEndViewGone(BaseViewHolder holder, boolean gone) {
        // An id of 0 marks an absent end view, so the call to setGone is skipped.
        if (getLoadEndViewId() != 0) {
            holder.setGone(getLoadEndViewId(), gone);
        }
    }

    public final boolean isLoadMoreEndGone() {
        if (getLoadEndViewId() == 0) {
            return true;
        } else {
            return loadMoreEndGone;
        }
    }

    private void setLoadingViewGone(BaseViewHolder holder, boolean gone) {
        holder.setGone(getLoadingViewId(), gone);
    }

    private void setFailViewGone(BaseViewHolder holder, boolean gone) {
        holder.setGone(getLoadFailViewId(), gone);
    }

    public int getStatus() {
        return loadMoreStatus;
    }

    public void setStatus(int status) {
        this.loadMoreStatus = status;
    }

    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.loadMoreEndGone = loadMoreEndGone;
    }

    @Deprecated
    public boolean isEndGoneFlag() {
        return loadMoreEndGone;
    }
}
