/*
 * Binds the holder_space_dynamic layout to a RecyclerView, an empty-state TextView and two more
 * TextViews under a LinearLayout root. Unlike a private root field, the root here is exposed as
 * the public rootLayout. The factories inflate or take a view, bind verifies the root tag, and the
 * constructor copies the slots that mapBindings fills from viewIdMap. The flag methods keep only
 * the pending state, because nothing is bound to variables.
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
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * DataBinding Code
 */
public class HolderSpaceDynamicBinding extends ViewDataBinding {

    /**
     * Binds holder_space_dynamic: 4 views found by id, and no variables, so the class only hands
     * out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvMore;
    private long dirtyFlags = -1L;

    /**
     * Passing 0 to super means no observable fields are tracked, which is why onFieldChange has
     * nothing to handle.
     */
    public HolderSpaceDynamicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: root at 0 and four mapped views. Adding an id to viewIdMap also means
        // raising this count.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.emptyView = (TextView) bindings[1];
        // R.id.recycler maps to 2, so slot 2 must hold the RecyclerView or this cast throws.
        this.recycler = (RecyclerView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from rootLayout after mapping. Calling bind again on this view
        // therefore throws.
        this.rootLayout.setTag(null);
        this.tvCount = (TextView) bindings[3];
        this.tvMore = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static HolderSpaceDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The flag decides whether the inflated view is attached to root or only takes layout
        // params from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderSpaceDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HolderSpaceDynamicBinding) DataBindingUtil.inflate(inflater, R.layout.holder_space_dynamic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HolderSpaceDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderSpaceDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent leaves the root's layout_ attributes unapplied until the caller adds the
        // view somewhere.
        return bind(inflater.inflate(R.layout.holder_space_dynamic, null, false), bindingComponent);
    }

    @NonNull
    public static HolderSpaceDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderSpaceDynamicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Compares the whole tag string. A view inflated from a differently named layout fails
        // even if it has the same ids.
        if (!"layout/holder_space_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderSpaceDynamicBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Runs after the flag is set, so the scheduled pass always sees dirty state.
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
        // Accepts every id without storing anything, as this binding declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Resetting to 0 is what turns hasPendingBindings false. No view is updated.
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        // Slot numbers here pair with the casts in the constructor: empty_view is 1, and tv_more
        // is 4.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.empty_view, 1);
        viewIdMap.put(R.id.recycler, 2);
        viewIdMap.put(R.id.tv_count, 3);
        viewIdMap.put(R.id.tv_more, 4);
    }
}
