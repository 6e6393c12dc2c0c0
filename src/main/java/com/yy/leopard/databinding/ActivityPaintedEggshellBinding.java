/*
 * Binds activity_painted_eggshell to an object holding three buttons, a ConstraintLayout, an
 * image, a text view and a private ConstraintLayout root. Six ids map to slots 1 to 6. mapBindings
 * fills a seven-slot array in one tree walk with the root at slot 0, and the constructor casts
 * each slot into its field. With no variables and no observed fields, the dirty-flag methods only
 * set and clear flag 0. Callers obtain instances through the inflate and bind factories, and bind
 * refuses a view whose tag names another layout.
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

public class ActivityPaintedEggshellBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is a binds[] slot; for example, R.id.btn_change_host at 3 becomes
        // btnChangeHost.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.cl_btns, 2);
        sViewsWithIds.put(R.id.btn_change_host, 3);
        sViewsWithIds.put(R.id.btn_go_h5, 4);
        sViewsWithIds.put(R.id.btn_show_did, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
    }

    /**
     * All bits stay set until executeBindings first swaps the flags to zero.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final android.widget.Button btnChangeHost;
    @NonNull
    public final android.widget.Button btnGoH5;
    @NonNull
    public final android.widget.Button btnShowDid;
    @NonNull
    public final android.support.constraint.ConstraintLayout clBtns;
    @NonNull
    public final android.widget.ImageView ivBack;
    /**
     * Root from slot 0, kept private; reachable through getRoot.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvContent;

    public ActivityPaintedEggshellBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: one for the root and six for the ids above.
        final Object[] binds = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnChangeHost = (android.widget.Button) binds[3];
        this.btnGoH5 = (android.widget.Button) binds[4];
        this.btnShowDid = (android.widget.Button) binds[5];
        this.clBtns = (android.support.constraint.ConstraintLayout) binds[2];
        this.ivBack = (android.widget.ImageView) binds[1];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) binds[0];
        // Clearing the layout tag makes later bind calls on this root throw.
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) binds[6];
        // Records this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets flag 0 under the lock and asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings has cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is kept; true for any id or value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observed fields exist, so this returns false and no change ever forces a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags under the lock; no view values are set here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityPaintedEggshellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaintedEggshellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPaintedEggshellBinding>inflate(inflater, com.yy.leopard.R.layout.activity_painted_eggshell, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPaintedEggshellBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then uses bind, so the tag check applies here too.
     */
    @NonNull
    public static ActivityPaintedEggshellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.yy.leopard.R.layout.activity_painted_eggshell, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPaintedEggshellBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Compares the tag with this layout's tag string and throws a RuntimeException with the found
     * tag on mismatch.
     */
    @NonNull
    public static ActivityPaintedEggshellBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_painted_eggshell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPaintedEggshellBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
