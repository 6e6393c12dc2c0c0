/*
 * Wraps an inflated holder_fast_qa_choose view tree and exposes three choice TextViews and a send
 * TextView as final fields. Every inflate overload ends in the constructor, either through
 * DataBindingUtil or through bind after its tag check. The constructor reads each view from the
 * slot viewIdMap gives it, registers the binding on the root and schedules a pass. That pass only
 * clears dirtyFlags, so text and listeners come from callers. HolderFastQaTaskChooseBinding has
 * the same ids and slots, but each bind accepts only its own layout's tag.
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

/**
 * DataBinding Code
 */
public class HolderFastQaChooseBinding extends ViewDataBinding {

    /**
     * Binds holder_fast_qa_choose: 4 views found by id, and no variables, so the class only hands
     * out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Id-to-slot table read by mapBindings. For example, tv_send maps to 4, so bindings[4] becomes
     * tvSend.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Root view at slot 0; it needs no id entry because mapBindings always puts the root there.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvChoose1;
    @NonNull
    public final TextView tvChoose2;
    @NonNull
    public final TextView tvChoose3;
    @NonNull
    public final TextView tvSend;
    /**
     * Starts at -1L, which is nonzero, so a new binding counts as pending until executeBindings
     * runs.
     */
    private long dirtyFlags = -1L;

    public HolderFastQaChooseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 covers the root plus four ids; an index of 5 or more in viewIdMap would fall
        // outside this array.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once the binding has been built from it.
        this.mboundView0.setTag(null);
        this.tvChoose1 = (TextView) bindings[1];
        this.tvChoose2 = (TextView) bindings[2];
        this.tvChoose3 = (TextView) bindings[3];
        this.tvSend = (TextView) bindings[4];
        setRootTag(root);
        // Runs last, after every field is assigned, so a scheduled pass never sees an unset field.
        invalidateAll();
    }

    @NonNull
    public static HolderFastQaChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding DataBindingUtil creates for this layout id, attaching to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static HolderFastQaChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HolderFastQaChooseBinding) DataBindingUtil.inflate(inflater, R.layout.holder_fast_qa_choose, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HolderFastQaChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so layout params from a container are not applied; the result
     * still goes through the tag check in bind.
     */
    @NonNull
    public static HolderFastQaChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.holder_fast_qa_choose, null, false), bindingComponent);
    }

    @NonNull
    public static HolderFastQaChooseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects a view whose tag is not this layout's marker, including a null tag, with a
     * RuntimeException that quotes the tag it found.
     */
    @NonNull
    public static HolderFastQaChooseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/holder_fast_qa_choose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderFastQaChooseBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any flag bit is set; after executeBindings it stays false until
     * invalidateAll runs again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Has no variables, so every id is accepted and ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Always false; with zero tracked fields no change can mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The only effect is resetting dirtyFlags to 0 under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_choose1, 1);
        viewIdMap.put(R.id.tv_choose2, 2);
        viewIdMap.put(R.id.tv_choose3, 3);
        viewIdMap.put(R.id.tv_send, 4);
    }
}
