/*
 * Binds the activity_my_certification layout, whose RelativeLayout root is exposed as a public
 * field. It also exposes a NavigationBar widget, a TextView, a SwipeRefreshLayout, a RecyclerView,
 * a ViewFlipper and an ImageView. The static table assigns slots 1 to 6, and mapBindings fills a
 * seven-slot array with the root at 0. The constructor then casts every slot into its field. Dirty
 * flags only mark a pending pass, since the binding has no variables and watches no fields.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;

public 
class ActivityMyCertificationBinding extends ViewDataBinding {
	
 	/**
 	 * Null because nothing is included, so views are found by id only.
 	 */
 	@Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndexes;
    static {
        includedLayouts = null;
        viewIdIndexes = new android.util.SparseIntArray();
                // Slot order: navigation_bar 1, title_tv 2, swipe_refresh_layout 3, recycler 4,
                // iv_guide 5, iv_two 6. The constructor must cast from the same indexes, so
                // ivGuide comes from bindings[5].
                viewIdIndexes.put(R.id.navigation_bar, 1);
        viewIdIndexes.put(R.id.title_tv, 2);
        viewIdIndexes.put(R.id.swipe_refresh_layout, 3);
        viewIdIndexes.put(R.id.recycler, 4);
        viewIdIndexes.put(R.id.iv_guide, 5);
        viewIdIndexes.put(R.id.iv_two, 6);
    }
    // views
    @NonNull
    public final android.widget.ViewFlipper ivGuide;
    @NonNull
    public final android.widget.ImageView ivTwo;
    @NonNull
    public final com.yy.leopard.widget.NavigationBar navigationBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    /**
     * The root from slot 0. Unlike the mapped views, it has no id entry in the table.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final android.widget.TextView titleTv;

    /**
     * No observable fields are registered, so false comes back for every id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Begins with every bit set, so a pass is pending from construction.
     */
    private long dirtyFlags = -1;

    public ActivityMyCertificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdIndexes);
        // The view at iv_guide is cast to ViewFlipper, so it must be one in the layout, or the
        // cast throws.
        this.ivGuide = (android.widget.ViewFlipper) bindings[5];
        this.ivTwo = (android.widget.ImageView) bindings[6];
        this.navigationBar = (com.yy.leopard.widget.NavigationBar) bindings[1];
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind required, before setRootTag stores this binding
        // on the root.
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        this.titleTv = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Narrows the flags to bit 1 under the lock and asks for a rebind pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps neither argument, returns true for any id and does not mark anything dirty.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Takes and clears the flags under the lock. With nothing bound, no view changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivityMyCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyCertificationBinding>inflate(inflater, R.layout.activity_my_certification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates a detached view, then runs it through bind so the tag check applies.
     */
    @NonNull
    public static ActivityMyCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_certification, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyCertificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws with the tag found when it is not the activity_my_certification marker, including
     * when it is null.
     */
    @NonNull
    public static ActivityMyCertificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_certification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyCertificationBinding(bindingComponent, view);
    }
}
