/*
 * Wraps an inflated layout_favor_timer tree and exposes three id-bearing child views as public
 * fields, keeping the root LinearLayout private. The bind overloads validate the root tag and
 * construct the binding, and the constructor fills the fields in one mapBindings pass that uses
 * the id-to-slot table built in the static block. The instance-locked dirty-flag field is the only
 * state: invalidateAll sets it, and executeBindings only clears it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * DataBinding Code
 */
public class LayoutFavorTimerBinding extends ViewDataBinding {

    /**
     * Binds layout_favor_timer: 3 views found by id, and no variables, so the class only hands out
     * view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Holds three entries built in the static block: ll_timer in slot 1, tv_time in slot 2 and
     * tv_more in slot 3.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Root view from slot 0; it is private and used only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout llTimer;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvMore;
    /**
     * Starts at -1 and is set to 1 by the invalidateAll call at the end of the constructor.
     */
    private long dirtyFlags = -1L;

    public LayoutFavorTimerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots are the root plus three ids; for example, R.id.tv_time maps to 2 and becomes
        // tvTime.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string that bind checked on the root.
        this.mboundView0.setTag(null);
        // A view whose class in the XML differs from the cast type makes the constructor throw a
        // ClassCastException.
        this.llTimer = (LinearLayout) bindings[1];
        this.tvTime = (TextView) bindings[2];
        this.tvMore = (TextView) bindings[3];
        // Stores the binding on the root so code that holds only that view can find it.
        setRootTag(root);
        // Sets the pending flag and schedules a rebind right after construction.
        invalidateAll();
    }

    @NonNull
    public static LayoutFavorTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutFavorTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the matching binding; attachToRoot
        // decides whether the tree joins root.
        return (LayoutFavorTimerBinding) DataBindingUtil.inflate(inflater, R.layout.layout_favor_timer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutFavorTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutFavorTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.layout_favor_timer, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutFavorTimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutFavorTimerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with any other tag, or a null tag, makes bind throw a RuntimeException.
        if (!"layout/layout_favor_timer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutFavorTimerBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock, matching the synchronized read in hasPendingBindings.
            this.dirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; it does not run it in this call.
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
        // The layout declares no variables, so nothing is stored and every id returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags to 0 under the lock; there are no expressions to apply to the views.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        // No included layouts are bound here.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_timer, 1);
        viewIdMap.put(R.id.tv_time, 2);
        viewIdMap.put(R.id.tv_more, 3);
    }
}
