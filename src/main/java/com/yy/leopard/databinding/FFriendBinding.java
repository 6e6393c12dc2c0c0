/*
 * Wraps the inflated f_friend layout and exposes several container layouts, a list, a title bar
 * and a plain View as fields. Every inflate and bind route ends in the constructor, which fills a
 * nine-slot array from the view tree through viewIdMap and casts each slot to its declared type.
 * Field names do not all match the ids they come from. The dirty flag is set on construction and
 * cleared by executeBindings, with no view values written.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * DataBinding Code
 */
public class FFriendBinding extends ViewDataBinding {

    /**
     * Binds f_friend: 8 views found by id, and no variables, so the class only hands out view
     * references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final LinearLayout beckoningLayout;
    @NonNull
    public final LinearLayout emptyTipsLayout;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final LinearLayout femaleEmptyLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView titleContent;
    /**
     * Declared as a plain View, so only View methods are available without a further cast.
     */
    @NonNull
    public final View beckoningRedDot;
    /**
     * Pending-rebind marker: -1 initially, 1 after invalidateAll, 0 after executeBindings.
     */
    private long dirtyFlags = -1L;

    public FFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root plus eight registered ids gives the count of 9.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        // Slot 1 is filled from the rl_beckoning id, as registered in the static block, not from
        // an id matching this field's name.
        this.beckoningLayout = (LinearLayout) bindings[1];
        this.beckoningRedDot = (View) bindings[2];
        this.emptyTipsLayout = (LinearLayout) bindings[3];
        this.emptyView = (LinearLayout) bindings[4];
        this.femaleEmptyLayout = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after bind has checked it and mapping is done.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.titleContent = (TextView) bindings[7];
        this.titleLayout = (RelativeLayout) bindings[8];
        setRootTag(root);
        // Sets the flag to 1 and posts a rebind, so pending work is reported until it runs.
        invalidateAll();
    }

    @NonNull
    public static FFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // May attach to root; the cast depends on DataBindingUtil resolving f_friend to this
        // class.
        return (FFriendBinding) DataBindingUtil.inflate(inflater, R.layout.f_friend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then validates through bind.
        return bind(inflater.inflate(R.layout.f_friend, null, false), bindingComponent);
    }

    @NonNull
    public static FFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws, and the message includes the tag that was found.
        if (!"layout/f_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FFriendBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Shares its lock with invalidateAll and executeBindings, so the read is consistent
            // with their writes.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id returns true and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // The copied value is unused; this only clears the pending state.
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The value on each put is the bindings[] index cast in the constructor; rl_beckoning maps
        // to 1, which is cast to LinearLayout for beckoningLayout.
        viewIdMap.put(R.id.rl_beckoning, 1);
        viewIdMap.put(R.id.beckoning_red_dot, 2);
        viewIdMap.put(R.id.empty_tips_layout, 3);
        viewIdMap.put(R.id.empty_view, 4);
        viewIdMap.put(R.id.female_empty_layout, 5);
        viewIdMap.put(R.id.recycler_view, 6);
        viewIdMap.put(R.id.title_content, 7);
        viewIdMap.put(R.id.title_layout, 8);
    }
}
