/*
 * Binds the activity_welfare layout, whose root is a RelativeLayout, by checking the root tag,
 * having mapBindings fill six slots and copying them into public fields. These are the root plus
 * five id-tagged views: a SwipeRefreshLayout, a RecyclerView, a second RelativeLayout, an
 * ImageView and a TextView. No variables or observed fields exist, so the one dirty bit only
 * tracks that a rebind is pending, and executeBindings clears it without touching any view.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityWelfareBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    /**
     * The start value -1 means dirty before construction completes; invalidateAll then sets the
     * single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    
    @NonNull
    public final android.widget.ImageView ivBack;
    
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    
    @NonNull
    public final android.widget.RelativeLayout titleLayout;
    
    @NonNull
    public final android.widget.TextView tvRules;
    
    static {
        // No included layouts in this layout.
        sIncludes = null;
        // The slots for these ids run from 1 to 5, and the root takes 0, which gives the array
        // size of 6 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.yy.leopard.R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(com.yy.leopard.R.id.recycler, 2);
        sViewsWithIds.put(com.yy.leopard.R.id.title_layout, 3);
        sViewsWithIds.put(com.yy.leopard.R.id.iv_back, 4);
        sViewsWithIds.put(com.yy.leopard.R.id.tv_rules, 5);
    }
    
    public ActivityWelfareBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so change callbacks are never routed here.
        super(bindingComponent, root, 0);
        // Must run before the root tag is cleared below, because it reads the tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[4];
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout tag; setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.titleLayout = (android.widget.RelativeLayout) bindings[3];
        this.tvRules = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Schedules the first bind once every field has been set.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask because 0x1 is its only bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, although the layout has none.
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, every call returns false.
        switch (localFieldId) {
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock; that is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id selects the binding class inside DataBindingUtil, so the cast matches this
        // layout.
        return ((ActivityWelfareBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.yy.leopard.R.layout.activity_welfare, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind, where the tag is checked.
        return bind(inflater.inflate(com.yy.leopard.R.layout.activity_welfare, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWelfareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWelfareBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view that does not carry this tag, a null tag included, causes a RuntimeException
        // naming the tag it found.
        if (!"layout/activity_welfare_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWelfareBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
