/*
 * Exposes the activity_future_expect layout's audioIdView, colorEggView, contentLayout and
 * descText as typed fields. The static map numbers these ids 1 to 4, in the order the constructor
 * reads them from the result of mapBindings. Slot 0 holds the root, which is kept private as
 * mboundView0. Callers get an instance through inflate or bind, and bind refuses a view whose tag
 * is not this layout's root marker. The layout declares no variables, so setVariable stores
 * nothing and executeBindings only resets the dirty flag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * DataBinding Code
 */
public class ActivityFutureExpectBinding extends ViewDataBinding {

    /**
     * Binds activity_future_expect: 4 views found by id, and no variables, so the class only hands
     * out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView colorEggView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView audioIdView;
    @NonNull
    public final TextView descText;
    /**
     * Nonzero while a rebind is pending: -1 at first, 0x1 after invalidateAll, and 0 after
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityFutureExpectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Example: descText's id maps to 4 in viewIdMap, so its view lands in bindings[4] of this
        // five-slot array.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.audioIdView = (TextView) bindings[1];
        this.colorEggView = (ImageView) bindings[2];
        this.contentLayout = (LinearLayout) bindings[3];
        this.descText = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and requests a rebind, so hasPendingBindings stays true until
        // the first executeBindings.
        invalidateAll();
    }

    @NonNull
    public static ActivityFutureExpectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFutureExpectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The returned binding is cast to this class; DataBindingUtil chooses it from the layout
        // id passed here.
        return (ActivityFutureExpectBinding) DataBindingUtil.inflate(inflater, R.layout.activity_future_expect, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFutureExpectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFutureExpectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_future_expect, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFutureExpectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFutureExpectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Checks the tag before building anything, so a wrong view fails with its actual tag in
        // the message rather than with a cast error later.
        if (!"layout/activity_future_expect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFutureExpectBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to act on; returning false leaves
        // the dirty flag untouched.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Taking the lock makes the reset visible to hasPendingBindings on any thread.
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.audio_id_view, 1);
        viewIdMap.put(R.id.color_egg_view, 2);
        viewIdMap.put(R.id.content_layout, 3);
        viewIdMap.put(R.id.desc_text, 4);
    }
}
