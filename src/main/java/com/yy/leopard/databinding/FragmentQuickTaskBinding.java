/*
 * Binds the fragment_quick_task layout by finding the root FrameLayout, an image and a
 * RecyclerView, and exposing all three as public fields. With no includes and no observed fields,
 * dirtyFlags is the only changing state. invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it. Instances come from the static inflate and bind methods.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yy.leopard.R;

public class FragmentQuickTaskBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Slots 1 and 2 hold the image and the list; with slot 0 for the root, that gives 3.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    @NonNull
    public final ImageView ivQuickTask;
    @NonNull
    public final RecyclerView recycler;
    /**
     * -1 marks the binding as pending until the first pass.
     */
    private long dirtyFlags = -1;
    /**
     * Public, so callers can use the root FrameLayout directly; it is the object in slot 0.
     */
    @NonNull
    public final FrameLayout rootLayout;

    static {
        VIEWS_WITH_IDS.put(R.id.iv_quick_task, 1);
        VIEWS_WITH_IDS.put(R.id.recycler, 2);
    }

    public FragmentQuickTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot array from this call feeds each cast below by index.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.ivQuickTask = (ImageView) bindings[1];
        this.recycler = (RecyclerView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // The tag is cleared, so bind will throw if given this root again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings zeroes the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resets the flags under the lock; no view setters follow.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentQuickTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentQuickTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                   DataBindingComponent bindingComponent) {
        // Inflates fragment_quick_task under root, attaching it only if attachToRoot is true.
        return DataBindingUtil.<FragmentQuickTaskBinding>inflate(inflater, R.layout.fragment_quick_task, root,
                attachToRoot, bindingComponent);
    }

    public static FragmentQuickTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentQuickTaskBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not applied before bind.
        return bind(inflater.inflate(R.layout.fragment_quick_task, null, false), bindingComponent);
    }

    public static FragmentQuickTaskBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentQuickTaskBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag.
        if (!"layout/fragment_quick_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQuickTaskBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
