/*
 * Binds an inflated recommendation item layout whose only exposed child is a portrait ImageView
 * under a private ConstraintLayout root. Either an inflate overload or bind produces an instance,
 * and bind accepts only a view with the matching layout tag. The constructor then fills ivPortrait
 * from the mapped slot and schedules one rebind. That rebind only clears the dirty flags.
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

import com.yy.leopard.R;

public class LayoutItemRecommendGirlBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivPortrait;
    /**
     * Private; the root is reached through getRoot() instead of a public field.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The single mapped id takes slot 1, which the constructor reads as ivPortrait; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.iv_recommend_girl_portrait, 1);
    }

    public LayoutItemRecommendGirlBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Every bit is set first; invalidateAll then narrows the flags to 1.
        this.mDirtyFlags = -1L;
        // Size 2 matches the root plus the one mapped id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, LayoutItemRecommendGirlBinding.sIncludes, LayoutItemRecommendGirlBinding.sViewsWithIds);
        this.ivPortrait = (ImageView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough because no variables exist; the lock guards the field
            // against a concurrent executeBindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id without keeping the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reads and resets the flags under the lock; no view is updated.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LayoutItemRecommendGirlBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemRecommendGirlBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Passes the parent and attach flag to DataBindingUtil, which inflates
        // R.layout.layout_item_recommend_girl and returns the binding cast to this class.
        return (LayoutItemRecommendGirlBinding) DataBindingUtil.inflate(inflater, R.layout.layout_item_recommend_girl, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutItemRecommendGirlBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemRecommendGirlBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_item_recommend_girl, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutItemRecommendGirlBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemRecommendGirlBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any other tag, or none at all, ends in a RuntimeException that includes the tag seen.
        if ("layout/layout_item_recommend_girl_0".equals(view.getTag())) {
            return new LayoutItemRecommendGirlBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every change, so no rebind is requested this way.
        return false;
    }
}
