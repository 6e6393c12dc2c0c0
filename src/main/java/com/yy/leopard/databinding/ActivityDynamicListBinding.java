/*
 * Wraps the activity_dynamic_list layout, whose LinearLayout root holds a single RecyclerView
 * exposed as rvDynamicList. The inflate and bind methods all reach the constructor, which finds
 * that list through the viewIds table. A single dirty bit tracks pending rebinds, and
 * executeBindings only clears it.
 */
package com.yy.leopard.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yy.leopard.R;

public class ActivityDynamicListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        // The RecyclerView's id takes slot 1 of the bindings array; slot 0 is the root.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.rv_dynamic_list, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rvDynamicList;
    private long dirtyFlags = -1L;

    public ActivityDynamicListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots in total: the root and the one mapped list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // After the tag is cleared, a second bind on this root fails its tag check.
        this.rootLayout.setTag(null);
        this.rvDynamicList = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 alone marks the binding as pending until executeBindings resets it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag under the same lock that hasPendingBindings reads it with, so that
        // method returns false afterwards.
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityDynamicListBinding>inflate(inflater, R.layout.activity_dynamic_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so nothing is attached, and bind validates the root.
        return bind(inflater.inflate(R.layout.activity_dynamic_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDynamicListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDynamicListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root's tag is exactly
        // layout/activity_dynamic_list_0; a null tag fails too.
        if (!"layout/activity_dynamic_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDynamicListBinding(bindingComponent, view);
    }
}
