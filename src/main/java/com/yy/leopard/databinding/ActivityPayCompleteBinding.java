/*
 * Binds activity_pay_complete to an object with a public navigation bar field and a private
 * LinearLayout root. A one-entry static table puts the navigation bar id in slot 1. mapBindings
 * fills a two-slot array with the root in slot 0, and the constructor casts both. Nothing is bound
 * to data, so the flag methods only set and clear flag 0. Instances come from inflate or bind, and
 * bind checks the layout tag first.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;

public class ActivityPayCompleteBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1; the size 2 in the constructor counts this slot plus the root's slot 0.
        sViewsWithIds.put(R.id.navigation_bar, 1);
    }

    /**
     * -1L leaves the binding pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final com.yy.leopard.widget.NavigationBar navigationBar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPayCompleteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] binds = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.navigationBar = (com.yy.leopard.widget.NavigationBar) binds[1];
        this.mboundView0 = (android.widget.LinearLayout) binds[0];
        // Once cleared, the layout tag no longer matches, so bind on this root throws.
        this.mboundView0.setTag(null);
        // Records the binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only flag 0 exists; it is set under the lock and a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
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
     * Stores nothing; returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags under the lock, which ends the pending state; no view values change.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityPayCompleteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayCompleteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPayCompleteBinding>inflate(inflater, com.yy.leopard.R.layout.activity_pay_complete, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPayCompleteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent and attachToRoot false, the root's layout params are not resolved before
     * bind checks the tag.
     */
    @NonNull
    public static ActivityPayCompleteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.yy.leopard.R.layout.activity_pay_complete, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPayCompleteBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException quoting the tag unless it matches this layout's tag string.
     */
    @NonNull
    public static ActivityPayCompleteBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_pay_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayCompleteBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
