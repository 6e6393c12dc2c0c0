package com.yy.leopard.business.cose.fragment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The cose list's two-column grid. Scrolling can be switched off while the list is being
 * refreshed and back on once the new page arrived.
 */
public class CoseLayoutManager extends GridLayoutManager {
    private boolean canScroll = true;

    public CoseLayoutManager(Context context) {
        super(context, 2);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean canScrollVertically() {
        return canScroll && super.canScrollVertically();
    }
}
