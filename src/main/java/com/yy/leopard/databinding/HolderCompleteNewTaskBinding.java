/*
 * Wraps an inflated holder_complete_new_task tree and exposes two images and three text views as
 * typed fields. Every inflate overload ends either in DataBindingUtil.inflate with the layout id
 * or in bind on a detached root, and bind refuses a root whose tag names another layout. The
 * constructor reads each view from the mapBindings array at the slot viewIdMap gives its id, and
 * two of those ids do not match the field names. One dirty flag under the object's lock ties
 * invalidateAll, hasPendingBindings and executeBindings together.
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

/**
 * DataBinding Code
 */
public class HolderCompleteNewTaskBinding extends ViewDataBinding {

    /**
     * Binds holder_complete_new_task: 5 views found by id, and no variables, so the class only
     * hands out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps resource ids to slots 1 to 5, leaving slot 0 for the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Bound from R.id.new_task_iv_close, not from an id matching the field name, through slot 1.
     */
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bound from R.id.new_task_tv_look through slot 3, so renaming that id in the layout means
     * changing the static block too.
     */
    @NonNull
    public final TextView tvLook;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;
    /**
     * All bits set at first, so the binding is pending from construction until it first executes.
     */
    private long dirtyFlags = -1L;

    public HolderCompleteNewTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 6 is one more than slot 5, which R.id.tv_title uses, so tvTitle reads bindings[5].
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.ivClose = (ImageView) bindings[1];
        this.ivPic = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        this.tvLook = (TextView) bindings[3];
        this.tvSubtitle = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[5];
        setRootTag(root);
        // Sets a single dirty bit and schedules a rebind.
        invalidateAll();
    }

    @NonNull
    public static HolderCompleteNewTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderCompleteNewTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HolderCompleteNewTaskBinding) DataBindingUtil.inflate(inflater, R.layout.holder_complete_new_task, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HolderCompleteNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderCompleteNewTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so bind receives a detached root.
        return bind(inflater.inflate(R.layout.holder_complete_new_task, null, false), bindingComponent);
    }

    @NonNull
    public static HolderCompleteNewTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderCompleteNewTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException for another layout's tag or a null tag, showing the tag found.
        if (!"layout/holder_complete_new_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderCompleteNewTaskBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * Returns true for any id and value and stores neither, as the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Always false, because no observable fields were registered in the constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags under the lock; nothing is bound because the layout has no expressions.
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
        // Runs at class load, so the table exists before any constructor reaches mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.new_task_iv_close, 1);
        viewIdMap.put(R.id.iv_pic, 2);
        viewIdMap.put(R.id.new_task_tv_look, 3);
        viewIdMap.put(R.id.tv_subtitle, 4);
        viewIdMap.put(R.id.tv_title, 5);
    }
}
