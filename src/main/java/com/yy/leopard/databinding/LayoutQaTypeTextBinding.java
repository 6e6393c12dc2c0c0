/*
 * Binds an inflated question card layout showing text: a public LinearLayout root and two
 * TextViews, one for the text and one for the card type. Instances come from the static inflate
 * overloads or from bind. bind accepts only a view with the matching layout tag. The constructor
 * reads both TextViews from their mapped slots and queues one rebind, which clears the dirty flags
 * and writes nothing to the views.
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

public class LayoutQaTypeTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Refers to the same view as getRoot(), exposed as a public field.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvCardType;
    @NonNull
    public final TextView tvText;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_text, 1);
        // tv_text takes slot 1 and tv_card_type slot 2; the constructor reads bindings[2] into
        // tvCardType and bindings[1] into tvText, so the assignment order there does not follow
        // slot order.
        sViewsWithIds.put(R.id.tv_card_type, 2);
    }

    public LayoutQaTypeTextBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Every bit is set until invalidateAll narrows the flags to 1.
        this.mDirtyFlags = -1L;
        // Size 3 is the root in slot 0 plus the two ids above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, LayoutQaTypeTextBinding.sIncludes, LayoutQaTypeTextBinding.sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCardType = (TextView) bindings[2];
        this.tvText = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit marks the pending pass; requestRebind schedules it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag, including the initial -1, means a rebind is due.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id and keeps nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resets the flags under the lock; there is no expression to apply to the views.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LayoutQaTypeTextBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutQaTypeTextBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates R.layout.layout_qa_type_text through DataBindingUtil, optionally attaching to
        // root, and casts the returned binding.
        return (LayoutQaTypeTextBinding) DataBindingUtil.inflate(inflater, R.layout.layout_qa_type_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutQaTypeTextBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutQaTypeTextBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // No parent is given and nothing is attached; bind then checks the tag.
        return bind(inflater.inflate(R.layout.layout_qa_type_text, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutQaTypeTextBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutQaTypeTextBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Throws a RuntimeException carrying the found tag when it is missing or different.
        if ("layout/layout_qa_type_text_0".equals(view.getTag())) {
            return new LayoutQaTypeTextBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed field exists, so this always declines a rebind.
        return false;
    }
}
