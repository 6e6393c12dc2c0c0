/*
 * Binds activity_other_gift_show to an object with public fields for its navigation bar and
 * recycler and a private LinearLayout root. A static table places the two ids in slots 1 and 2.
 * mapBindings fills a three-slot array with the root in slot 0, and the constructor casts each
 * slot. Flag handling only sets and clears flag 0 because nothing is bound to data. Instances come
 * from the inflate or bind factories.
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

public class ActivityOtherGiftShowBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here match the binds[] reads in the constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.navigation_bar, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }

    /**
     * -1L marks every bit dirty before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.yy.leopard.widget.NavigationBar navigationBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;

    public ActivityOtherGiftShowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two ids listed above.
        final Object[] binds = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) binds[0];
        // The cleared tag means bind cannot be run a second time on this root.
        this.mboundView0.setTag(null);
        this.navigationBar = (com.yy.leopard.widget.NavigationBar) binds[1];
        this.recycler = (android.support.v7.widget.RecyclerView) binds[2];
        // Attaches this binding to the root for later lookup with DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag 0 is the only flag; setting it and requesting a rebind schedules executeBindings.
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
     * Stores nothing and returns true for every id.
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
     * Clearing the flags under the lock is the whole effect, ending the pending state.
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
    public static ActivityOtherGiftShowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtherGiftShowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOtherGiftShowBinding>inflate(inflater, com.yy.leopard.R.layout.activity_other_gift_show, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOtherGiftShowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating without a parent skips the root's layout params, then bind validates the tag.
     */
    @NonNull
    public static ActivityOtherGiftShowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.yy.leopard.R.layout.activity_other_gift_show, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOtherGiftShowBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view tag must equal this layout's tag string, or a RuntimeException names the tag found.
     */
    @NonNull
    public static ActivityOtherGiftShowBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_other_gift_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOtherGiftShowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
