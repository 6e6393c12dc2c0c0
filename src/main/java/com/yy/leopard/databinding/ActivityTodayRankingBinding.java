/*
 * Holds typed references to the views of the activity_today_ranking layout under a FrameLayout
 * root: a NavigationBar, a banner image, a SwipeRefreshLayout, a RecyclerView, and an empty-state
 * layout with a tips text. viewIdIndexes gives each id a slot from 1 to 6, and mapBindings fills a
 * 7-slot array with the root in slot 0. The constructor casts each slot into its field. Nothing is
 * bound to data, so invalidateAll, hasPendingBindings and executeBindings only manage one dirty
 * bit.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;

public class ActivityTodayRankingBinding extends ViewDataBinding {
	 @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	 /**
	  * Slots must agree with the casts in the constructor: for example R.id.recycler maps to 4,
	  * and recycler reads bindings[4].
	  */
	 @Nullable
    private static final android.util.SparseIntArray viewIdIndexes;
	 static {
	 	viewIdIndexes = new SparseIntArray();
    	viewIdIndexes.put(R.id.navigation_bar, 1);
    	viewIdIndexes.put(R.id.iv_banner, 2);
    	viewIdIndexes.put(R.id.swipe_refresh_layout, 3);
    	viewIdIndexes.put(R.id.recycler, 4);
    	viewIdIndexes.put(R.id.empty_layout, 5);
    	viewIdIndexes.put(R.id.tv_tips, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout emptyLayout;
    @NonNull
    public final android.widget.ImageView bannerImage;
    /**
     * The constructor's cast throws ClassCastException if the layout declares a view of another
     * type under this id.
     */
    @NonNull
    public final com.yy.leopard.widget.NavigationBar navigationBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final android.widget.TextView tipsText;

	public ActivityTodayRankingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
       super(bindingComponent, root, 0);
            // The length 7 is the root plus the six mapped ids.
            final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdIndexes);
        this.emptyLayout = (android.widget.LinearLayout) bindings[5];
        this.bannerImage = (android.widget.ImageView) bindings[2];
        this.navigationBar = (com.yy.leopard.widget.NavigationBar) bindings[1];
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[4];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's layout tag means a later bind call on this view fails its tag check.
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        this.tipsText = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Sets only bit 0, so executeBindings runs one pass that just clears it.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

	/**
	 * Accepts any id and reports it as set without storing anything, since no variables are
	 * declared.
	 */
	@Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    /**
     * Consumes the pending flag under the lock. No view is updated because nothing in the layout
     * is bound to data.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	/**
	 * Every bit is set until the constructor's invalidateAll narrows it to 0x1.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityTodayRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTodayRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTodayRankingBinding>inflate(inflater, R.layout.activity_today_ranking, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTodayRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTodayRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_today_ranking, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTodayRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws if the view does not carry the "layout/activity_today_ranking_0" tag, which covers a
     * view from another layout and one already bound by this class.
     */
    @NonNull
    public static ActivityTodayRankingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
	    if (!"layout/activity_today_ranking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	    }
	    return new ActivityTodayRankingBinding(bindingComponent, view);
    }

}
