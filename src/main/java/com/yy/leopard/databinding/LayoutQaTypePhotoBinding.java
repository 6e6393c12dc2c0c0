/*
 * Binds an inflated question card layout showing a photo: a public LinearLayout root, an ImageView
 * and a card-type TextView. The static inflate overloads and bind both end in the constructor.
 * bind first requires the view's layout tag to match, and the constructor resolves the two
 * children by id and queues one rebind. No variables or observed fields exist, so the flag methods
 * only report whether that rebind has run.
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

public class LayoutQaTypePhotoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivLifePhoto;
    /**
     * Refers to the same view getRoot() returns, exposed directly as a field.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvCardType;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_life_photo, 1);
        // iv_life_photo lands in slot 1 and tv_card_type in slot 2; the constructor reads
        // bindings[1] as ivLifePhoto and bindings[2] as tvCardType.
        sViewsWithIds.put(R.id.tv_card_type, 2);
    }

    public LayoutQaTypePhotoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set; invalidateAll below resets it to 1.
        this.mDirtyFlags = -1L;
        // Size 3 covers the root in slot 0 and the two mapped ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, LayoutQaTypePhotoBinding.sIncludes, LayoutQaTypePhotoBinding.sViewsWithIds);
        this.ivLifePhoto = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once the views have been mapped.
        this.rootLayout.setTag(null);
        this.tvCardType = (TextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending pass and requests a rebind; the lock keeps the write ordered with
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Any id is accepted; the value is dropped.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clears the flags under the lock; no view is written.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LayoutQaTypePhotoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutQaTypePhotoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.layout_qa_type_photo into root and returns the
        // binding, cast to this class.
        return (LayoutQaTypePhotoBinding) DataBindingUtil.inflate(inflater, R.layout.layout_qa_type_photo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutQaTypePhotoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutQaTypePhotoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates through bind.
        return bind(inflater.inflate(R.layout.layout_qa_type_photo, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutQaTypePhotoBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutQaTypePhotoBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view with any other tag, or none, causes a RuntimeException showing that tag.
        if ("layout/layout_qa_type_photo_0".equals(view.getTag())) {
            return new LayoutQaTypePhotoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
