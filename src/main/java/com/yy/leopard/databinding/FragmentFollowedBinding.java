/*
 * Binds a list screen of a swipe-to-refresh RecyclerView plus an empty-state layout with an image
 * and a tips text. The bind overloads and the parentless inflate build the object through the
 * tag-checking bind, while the inflate with a parent relies on DataBindingUtil. The constructor
 * pulls five views from the array that mapBindings fills from viewIdMap and marks the binding
 * dirty. Its only mutable state is a dirty flag, set by invalidateAll, cleared by executeBindings
 * and read by hasPendingBindings, all under the object's lock.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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
public class FragmentFollowedBinding extends ViewDataBinding {

    /**
     * Binds fragment_followed: 5 views found by id, and no variables, so the class only hands out
     * view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Built in the static block at the end: five ids take slots 1 to 5, and slot 0 is left for the
     * root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final LinearLayout layoutEmpty;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvTips;
    /**
     * All bits are set until the constructor's invalidateAll narrows the flag to 0x1.
     */
    private long dirtyFlags = -1L;

    public FragmentFollowedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 6 counts the root plus five ids; each index read below must be below it.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.ivEmpty = (ImageView) bindings[1];
        this.layoutEmpty = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag makes any later bind on this same root throw.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[4];
        // Slot 5 comes from R.id.tv_tips in viewIdMap and is cast to TextView; the two must stay
        // in step.
        this.tvTips = (TextView) bindings[5];
        // Saves the binding on the root so it can be fetched from the view.
        setRootTag(root);
        // Requests an initial binding pass.
        invalidateAll();
    }

    @NonNull
    public static FragmentFollowedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFollowedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the returned binding belongs to another layout.
        return (FragmentFollowedBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_followed, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFollowedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFollowedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout attributes are not resolved into LayoutParams, and the
        // view stays unattached.
        return bind(inflater.inflate(R.layout.fragment_followed, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFollowedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFollowedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an unbound root of fragment_followed carries this tag; others throw, showing the
        // tag that was found.
        if (!"layout/fragment_followed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFollowedBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock, and the rebind is requested only after the lock is released.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from 0x1 after construction until executeBindings sets the flag to 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every id while holding nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock; no view is written.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Each slot number must match a cast in the constructor, e.g. slot 1 is the ImageView
        // ivEmpty.
        viewIdMap.put(R.id.iv_empty, 1);
        viewIdMap.put(R.id.layout_empty, 2);
        viewIdMap.put(R.id.recycler_view, 3);
        viewIdMap.put(R.id.swipe_refresh_layout, 4);
        viewIdMap.put(R.id.tv_tips, 5);
    }
}
