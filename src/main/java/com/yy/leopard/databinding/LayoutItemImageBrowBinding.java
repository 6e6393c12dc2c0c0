/*
 * Binds an inflated image-browsing item layout: a private FrameLayout root, a PhotoView and a
 * watermark TextView. Callers obtain it through the static inflate overloads or through bind. bind
 * checks the view's layout tag before the constructor pulls the two child views out by id. With no
 * variables or observed fields, the flag methods only record whether the first rebind has run.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtelix.imagepicker.widget.photoview.PhotoView;
import com.yy.leopard.R;

public class LayoutItemImageBrowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final PhotoView photoView;
    @NonNull
    public final TextView watermark;
    /**
     * Kept private, so callers reach the root only through getRoot().
     */
    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_photoview, 1);
        // item_photoview goes to slot 1 and item_watermark to slot 2; the constructor casts
        // bindings[1] to PhotoView and bindings[2] to TextView, so swapping ids here breaks those
        // casts.
        sViewsWithIds.put(R.id.item_watermark, 2);
    }

    public LayoutItemImageBrowBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll lowers the flags to 1.
        this.mDirtyFlags = -1L;
        // Size 3: the root in slot 0 and the two mapped views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, LayoutItemImageBrowBinding.sIncludes, LayoutItemImageBrowBinding.sViewsWithIds);
        this.photoView = (PhotoView) bindings[1];
        this.watermark = (TextView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending pass and asks for a rebind; the lock guards the shared flag field.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Holds 1 from the constructor until executeBindings runs, then 0.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any id and discards the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clears the pending flag; nothing is copied into the views.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LayoutItemImageBrowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemImageBrowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (LayoutItemImageBrowBinding) DataBindingUtil.inflate(inflater, R.layout.layout_item_image_brow, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutItemImageBrowBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemImageBrowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and validates the result through bind.
        return bind(inflater.inflate(R.layout.layout_item_image_brow, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutItemImageBrowBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemImageBrowBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws a RuntimeException naming the tag found.
        if ("layout/layout_item_image_brow_0".equals(view.getTag())) {
            return new LayoutItemImageBrowBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
