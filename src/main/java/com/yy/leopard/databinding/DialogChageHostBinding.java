/*
 * Binds the change-host dialog layout to its root ConstraintLayout and one RecyclerView. bind()
 * checks the root's layout tag, then the constructor takes both views from the 2-slot array that
 * mapBindings fills. With no variables and no observed fields, pendingFlags is the only state:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;

public class DialogChageHostBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // The single child takes slot 1, and slot 0 is the root. Adding a view means adding an
        // entry here and raising the count passed to mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recycler_change_host, 1);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView changeHostRecycler;
    /**
     * Replaced by 0x1 when the constructor calls invalidateAll, so the -1 start value is never
     * read as dirty bits.
     */
    private long pendingFlags = -1L;

    public DialogChageHostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: bindings[0] is the root ConstraintLayout and bindings[1] is
        // recycler_change_host.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, so bind() rejects this view from now on. setRootTag links
        // the binding to the root.
        this.rootLayout.setTag(null);
        this.changeHostRecycler = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Marks the binding dirty under the shared lock, then schedules executeBindings.
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to 0 under the lock, so a concurrent invalidateAll is not lost between
        // the read and the reset.
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    public static DialogChageHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChageHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogChageHostBinding>inflate(inflater, R.layout.dialog_chage_host, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogChageHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChageHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_chage_host, null, false), bindingComponent);
    }

    @NonNull
    public static DialogChageHostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChageHostBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes only on this exact tag. A wrong layout or an already-bound view with a null tag
        // throws here.
        if (!"layout/dialog_chage_host_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChageHostBinding(bindingComponent, view);
    }
}
