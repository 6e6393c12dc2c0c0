/*
 * Wraps an inflated chat_1v1_holder view tree and hands out its two id-bearing views, matchGoImage
 * and tipsPanel, as typed fields. Inflate and bind feed the root into the constructor, which fills
 * a three-slot array through mapBindings and casts each slot. No variables are bound, so rebinding
 * only sets and clears dirtyFlags under the instance lock.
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

import com.yy.leopard.R;

/**
 * DataBinding Code
 */
public class Chat1v1HolderBinding extends ViewDataBinding {

    /**
     * Binds chat_1v1_holder: 2 views found by id, and no variables, so the class only hands out
     * view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * R.id.iv_chat_matchgo_liao takes slot 1 and is read into matchGoImage, and R.id.tips_panel
     * takes slot 2 and is read into tipsPanel. The size 3 passed to mapBindings counts these two
     * slots plus the root in slot 0.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView matchGoImage;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout tipsPanel;
    /**
     * -1 means pending from the moment of construction; invalidateAll at the end of the
     * constructor resets it to 1.
     */
    private long dirtyFlags = -1L;

    public Chat1v1HolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        // A view with id iv_chat_matchgo_liao that is not an ImageView fails this cast with
        // ClassCastException.
        this.matchGoImage = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Nulling the root's plain tag makes a later bind on the same view fail, because null
        // never equals the expected layout tag.
        this.mboundView0.setTag(null);
        this.tipsPanel = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static Chat1v1HolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Chat1v1HolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (Chat1v1HolderBinding) DataBindingUtil.inflate(inflater, R.layout.chat_1v1_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static Chat1v1HolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Chat1v1HolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root keeps no parent-derived layout
        // params, and the tag check in bind still runs.
        return bind(inflater.inflate(R.layout.chat_1v1_holder, null, false), bindingComponent);
    }

    @NonNull
    public static Chat1v1HolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Chat1v1HolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag is the one a view inflated from chat_1v1_holder carries; a mismatch
        // throws a RuntimeException that names the tag found.
        if (!"layout/chat_1v1_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Chat1v1HolderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flags and clearing them in executeBindings both take this lock, so
            // hasPendingBindings never reads a half-done update.
            this.dirtyFlags = 0x1L;
        }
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
        // Accepts any id and value, does nothing with them, and returns true.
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
            // Clearing the flags is all a rebind does, because no view is written.
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_chat_matchgo_liao, 1);
        viewIdMap.put(R.id.tips_panel, 2);
    }
}
