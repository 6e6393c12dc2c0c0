/*
 * Gives the activity_get_integral layout's views to callers as typed fields, so they do not have
 * to look each one up by id. Every inflate and bind factory ends in the constructor. The
 * constructor maps the view tree into an array once, copies each slot into its field and then
 * marks the binding dirty. The layout has no variables or observable fields to bind. As a result
 * the dirty flag only moves between 1 after invalidateAll and 0 after executeBindings.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;

public class ActivityGetIntegralBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivGold;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvExtra;
    @NonNull
    public final TextView tvIntegral;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Each value is a slot in the array that mapBindings returns, and slot 0 is kept for the
        // root. The five ids therefore take slots 1 to 5, and the array size passed to mapBindings
        // is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_gold, 2);
        sViewsWithIds.put(R.id.tv_integral, 3);
        sViewsWithIds.put(R.id.tv_extra, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    public ActivityGetIntegralBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit for a moment, until invalidateAll at the end of the constructor sets
        // the flags to exactly 1.
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each cast assumes the layout declares that view type at that id; a different type throws
        // ClassCastException while the binding is being built.
        this.ivBg = ((ImageView) bindings[1]);
        this.ivGold = ((ImageView) bindings[2]);
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        // Clears the root's plain tag once mapBindings has read it, so the layout tag checked in
        // bind no longer sits on the root view.
        this.mboundView0.setTag(null);
        this.tvConfirm = ((TextView) bindings[5]);
        this.tvExtra = ((TextView) bindings[4]);
        this.tvIntegral = ((TextView) bindings[3]);
        // Stores this binding on the root view, so the data binding library can later get the
        // binding back from the view alone.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityGetIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent and passes everything else through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGetIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id and returns the base type,
        // which is why the cast is needed. With attachToRoot true the new view is also added to
        // root.
        return (ActivityGetIntegralBinding) DataBindingUtil.inflate(inflater, R.layout.activity_get_integral, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGetIntegralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGetIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then sends the view through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.activity_get_integral, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGetIntegralBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGetIntegralBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match this string exactly. A null tag or a view from another layout throws,
        // and the message includes the tag it found.
        if (!"layout/activity_get_integral_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityGetIntegralBinding(bindingComponent, view);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read
            // under the same lock.
            this.mDirtyFlags = 1L;
        }

        // Called outside the synchronized block, so the rebind request is made without holding the
        // lock.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // The superclass was given 0 observable fields, so no local field id exists and no
                // change is ever reported.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the pending state to 0; there are no bound expressions to write into the
            // views.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
