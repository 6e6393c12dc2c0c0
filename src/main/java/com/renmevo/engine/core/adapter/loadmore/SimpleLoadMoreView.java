/*
 * Concrete load-more footer that points the base class's status handling at one bundled layout and
 * its loading, failure and end child views.
 */
package com.renmevo.engine.core.adapter.loadmore;

import android.support.annotation.IdRes;

import com.renmevo.engine.R;

/**
 * Simple LoadMore view
 */
public final class SimpleLoadMoreView extends BaseLoadMoreView {

    @Override
    public int getLoadMoreLayoutId() {
        return R.layout.brvah_quick_view_load_more;
    }

    @Override
    protected @IdRes int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected @IdRes int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected @IdRes int getLoadEndViewId() {
        // A real resource id here turns on end-view handling in the base class.
        return R.id.load_more_load_end_view;
    }

}
