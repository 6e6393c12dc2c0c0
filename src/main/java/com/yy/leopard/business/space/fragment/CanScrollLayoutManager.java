/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at runtime through
 * setCanScroll, while horizontal scrolling keeps the parent's behavior.
 */
package com.yy.leopard.business.space.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

/**
 * 描述：可控制垂直方向上是否可以滚动
 */
public class CanScrollLayoutManager extends LinearLayoutManager {
    /**
     * Starts true, so the manager acts like a plain LinearLayoutManager until setCanScroll(false)
     * is called.
     */
    private boolean canScroll = true;//默认可以滚动

    public CanScrollLayoutManager(Context context) {
        super(context);
    }

    public CanScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CanScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold, so the flag alone cannot enable vertical scrolling when the parent's
        // orientation is horizontal.
        return canScroll && super.canScrollVertically();
    }

    /**
     * 水平方向保持默认行为
     */
    @Override
    public boolean canScrollHorizontally() {
        return super.canScrollHorizontally();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
