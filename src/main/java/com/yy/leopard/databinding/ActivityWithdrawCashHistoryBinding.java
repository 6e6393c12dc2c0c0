/*
 * Binds the activity_withdraw_cash_history layout. bind checks the root tag, mapBindings fills
 * five slots, and the constructor copies four id-tagged views (a NavigationBar, a
 * SwipeRefreshLayout, a RecyclerView and a TextView) into public fields, while the
 * ConstraintLayout root stays private. The layout has no variables or observed fields, so
 * invalidateAll and executeBindings only set and clear the one dirty bit 0x1.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityWithdrawCashHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    /**
     * The start value -1 marks the binding dirty until the constructor's invalidateAll sets the
     * mask to 0x1.
     */
    private long mDirtyFlags = -1L;
    
    @NonNull
    public final android.widget.TextView emptyView;
    
    /**
     * Private, so outside code reaches the root through getRoot().
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    
    @NonNull
    public final com.yy.leopard.widget.NavigationBar navigationBar;
    
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    
    static {
        // Nothing is included, so mapBindings has no include slots to fill.
        sIncludes = null;
        // Slots 1 to 4 are listed here and slot 0 is the root, hence the size of 5 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.yy.leopard.R.id.navigation_bar, 1);
        sViewsWithIds.put(com.yy.leopard.R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(com.yy.leopard.R.id.recycler, 3);
        sViewsWithIds.put(com.yy.leopard.R.id.empty_view, 4);
    }
    
    public ActivityWithdrawCashHistoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // The tags are read here, which is why the root tag is cleared only after this call.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyView = (android.widget.TextView) bindings[4];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // After the tag is cleared, setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);
        this.navigationBar = (com.yy.leopard.widget.NavigationBar) bindings[1];
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[3];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // Requests the first bind once all fields are set.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned directly, since 0x1 is the only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from invalidateAll until executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as set and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so the method always returns false.
        switch (localFieldId) {
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the mask under one lock; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityWithdrawCashHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawCashHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding class that matches this layout id, so the cast
        // holds.
        return ((ActivityWithdrawCashHistoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.yy.leopard.R.layout.activity_withdraw_cash_history, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static ActivityWithdrawCashHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawCashHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the view through bind.
        return bind(inflater.inflate(com.yy.leopard.R.layout.activity_withdraw_cash_history, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawCashHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawCashHistoryBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout's tag causes a RuntimeException that shows
        // the tag found.
        if (!"layout/activity_withdraw_cash_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawCashHistoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
