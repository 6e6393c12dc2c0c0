/*
 * Binds the activity_mi_ji layout, whose root is a ConstraintLayout, and exposes a ScrollView, a
 * LinearLayout and an ImageView from it as typed fields. The static table gives those three ids
 * slots 1 to 3, and mapBindings fills a four-slot array with the root at 0. The constructor then
 * casts each slot into its field. Dirty flags only record whether a pass is pending, since no
 * variable or observable field feeds any view.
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
class ActivityMiJiBinding extends ViewDataBinding {
	
 	/**
 	 * Null, as nothing is included, so each view is found by id only.
 	 */
 	@Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndexes;
    static {
        includedLayouts = null;
        // Slots run scrollView 1, container 2, icon_back 3. The constructor must read the same
        // numbers, so iconBack comes from bindings[3].
        viewIdIndexes = new android.util.SparseIntArray();
                viewIdIndexes.put(R.id.scrollView, 1);
        viewIdIndexes.put(R.id.container, 2);
        viewIdIndexes.put(R.id.icon_back, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.ImageView iconBack;
    @NonNull
    public final android.widget.ScrollView scrollView;

    /**
     * No observable fields are registered, so every id returns false and nothing marks the binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Starts at all bits set so a pass is pending until the first executeBindings run.
     */
    private long dirtyFlags = -1;
    /**
     * Slot 0, the root ConstraintLayout, which is kept private.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ActivityMiJiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus three mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndexes);
        this.container = (android.widget.LinearLayout) bindings[2];
        this.iconBack = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Removes the layout marker tag that bind checked, before setRootTag stores this binding
        // on the root.
        this.rootLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one flag bit under the lock, then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings zeroes the flags.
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
     * Accepts any id and value without keeping them and returns true, leaving the flags as they
     * were.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Clears the pending flags under the lock. No view is written, since nothing is bound.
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
    public static ActivityMiJiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMiJiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMiJiBinding>inflate(inflater, R.layout.activity_mi_ji, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMiJiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is inflated detached and then goes through bind, so a wrong tag still throws.
     */
    @NonNull
    public static ActivityMiJiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_mi_ji, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMiJiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null or different tag fails the equals on the literal and throws, with the tag found in
     * the message.
     */
    @NonNull
    public static ActivityMiJiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_mi_ji_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMiJiBinding(bindingComponent, view);
    }
}
