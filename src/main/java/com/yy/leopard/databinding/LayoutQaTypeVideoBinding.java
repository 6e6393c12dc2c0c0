/*
 * Binds an inflated question card layout showing a video: a public LinearLayout root, an ImageView
 * and a card-type TextView. A static inflate overload or bind yields an instance. bind checks the
 * layout tag on the given view before the constructor resolves the children by id. Because nothing
 * is bound, the dirty flags only record whether the single queued rebind has run.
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

public class LayoutQaTypeVideoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivVideo;
    /**
     * Refers to the same view getRoot() returns.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvCardType;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_video, 1);
        // iv_video maps to slot 1 and tv_card_type to slot 2; the constructor casts bindings[1] to
        // ImageView for ivVideo and bindings[2] to TextView for tvCardType.
        sViewsWithIds.put(R.id.tv_card_type, 2);
    }

    public LayoutQaTypeVideoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits are set at first; the invalidateAll call below sets the flags to 1.
        this.mDirtyFlags = -1L;
        // Size 3: slot 0 for the root and one slot for each mapped id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, LayoutQaTypeVideoBinding.sIncludes, LayoutQaTypeVideoBinding.sViewsWithIds);
        this.ivVideo = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has walked the views.
        this.rootLayout.setTag(null);
        this.tvCardType = (TextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending pass under the lock, then schedules the rebind.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings resets the flags to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every id gets true; the value is not stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clears the flags under the lock without touching any view.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LayoutQaTypeVideoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutQaTypeVideoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.layout_qa_type_video with the given parent and attach
        // flag and returns this binding type.
        return (LayoutQaTypeVideoBinding) DataBindingUtil.inflate(inflater, R.layout.layout_qa_type_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutQaTypeVideoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutQaTypeVideoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached, then lets bind check the tag.
        return bind(inflater.inflate(R.layout.layout_qa_type_video, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutQaTypeVideoBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutQaTypeVideoBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any other tag, or no tag, raises a RuntimeException that prints the tag found.
        if ("layout/layout_qa_type_video_0".equals(view.getTag())) {
            return new LayoutQaTypeVideoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
