/*
 * Binds the system-message chat row: a FrameLayout root with one id'd TextView exposed as
 * contentText. It has no includes, no variables and no observed fields, so the dirty bits only
 * track whether a pass is due. The constructor writes -1, invalidateAll writes 1 and
 * executeBindings writes 0; nothing else changes them.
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

import com.yy.leopard.R;

public class ChatItemSystemHolderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView contentText;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        // This layout has no included layouts, so mapBindings gets a null include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_content fills slot 1 and slot 0 is the root, which gives the 2 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_content, 1);
    }

    public ChatItemSystemHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable fields, which is why onFieldChange has no case to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = ChatItemSystemHolderBinding.mapBindings(bindingComponent, root, 2, ChatItemSystemHolderBinding.sIncludes, ChatItemSystemHolderBinding.sViewsWithIds);
        this.mboundView0 = ((FrameLayout) bindings[0]);
        // Clears the layout tag that bind() checked, before setRootTag attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        this.contentText = ((TextView) bindings[1]);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ChatItemSystemHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return ChatItemSystemHolderBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemSystemHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params are not resolved against any
        // container; the tag check in bind() still applies.
        return ChatItemSystemHolderBinding.bind(inflater.inflate(R.layout.chat_item_system_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ChatItemSystemHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ChatItemSystemHolderBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemSystemHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing root lets layout params be generated for that parent even when attachToRoot is
        // false.
        return DataBindingUtil.inflate(inflater, R.layout.chat_item_system_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatItemSystemHolderBinding bind(@NonNull View view) {
        return ChatItemSystemHolderBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemSystemHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag differs, including a null tag, ends in a RuntimeException.
        if ("layout/chat_item_system_holder_0".equals(view.getTag())) {
            return new ChatItemSystemHolderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this layout uses.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no nested bindings, pending work means exactly a non-zero flag word.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout; the value is dropped and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags under the lock marks the pass as done; no views are
            // updated afterwards.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
