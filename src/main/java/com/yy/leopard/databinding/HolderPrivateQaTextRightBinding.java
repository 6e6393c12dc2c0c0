/*
 * Wraps the single text view of holder_private_qa_text_right and its root LinearLayout. Each
 * factory method ends in the constructor, either through DataBindingUtil.inflate or by inflating
 * detached and then calling bind. The constructor maps the views in one mapBindings walk, clears
 * the root's layout tag and requests a rebind. The rebind only clears mDirtyFlags, so the content
 * of tvContent is whatever is set on the field directly.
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

/**
 * Binds holder_private_qa_text_right: a text line the boy sent in the 1v1 Q&A list.
 */
public class HolderPrivateQaTextRightBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_content takes slot 1 and the root takes slot 0, hence the size of 2 below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
    }

    /**
     * All bits start set, so a pass is pending from the moment the binding exists.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HolderPrivateQaTextRightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 2 covers the root and one mapped view.
        final Object[] binds = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.tvContent = (android.widget.TextView) binds[1];
        this.mboundView0 = (android.widget.LinearLayout) binds[0];
        // With the root tag cleared, bind rejects this view if it is passed in again.
        this.mboundView0.setTag(null);
        // Makes this binding retrievable from the root through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets bit 0, the only flag, in place of the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        // The pass is queued rather than run inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports a queued pass that executeBindings has not yet cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and discarded, and true is still returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flags inside the lock shared with invalidateAll.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static HolderPrivateQaTextRightBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderPrivateQaTextRightBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The concrete class is the one DataBindingUtil registers for this layout id.
        return DataBindingUtil.<HolderPrivateQaTextRightBinding>inflate(inflater, com.yy.leopard.R.layout.holder_private_qa_text_right, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderPrivateQaTextRightBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderPrivateQaTextRightBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the root gets no LayoutParams and stays detached.
        return bind(inflater.inflate(com.yy.leopard.R.layout.holder_private_qa_text_right, null, false), bindingComponent);
    }
    @NonNull
    public static HolderPrivateQaTextRightBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderPrivateQaTextRightBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag or a different tag throws with the tag that was found.
        if (!"layout/holder_private_qa_text_right_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderPrivateQaTextRightBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
