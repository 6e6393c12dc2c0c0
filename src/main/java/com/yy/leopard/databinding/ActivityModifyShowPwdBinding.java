/*
 * Binds the activity_modify_show_pwd layout under a LinearLayout root. It exposes a NavigationBar
 * widget, a TextView, a RelativeLayout and a Button as typed fields. mapBindings places the root
 * at slot 0 and the four mapped ids at the slots the static table gives them, and the constructor
 * casts each slot into its field. The binding holds no variables and observes no fields, so its
 * flag passes never change a view.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;

public 
class ActivityModifyShowPwdBinding extends ViewDataBinding {
	
 	/**
 	 * Null: there are no included layouts to resolve.
 	 */
 	@Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndexes;
    static {
        includedLayouts = null;
        viewIdIndexes = new android.util.SparseIntArray();
                // Slots: navigation_bar 1, tv_userid 2, rl_modify_pwd 3, btn_moidfy 4. The
                // constructor reads btnModify from bindings[4], so the two numbers must agree.
                viewIdIndexes.put(R.id.navigation_bar, 1);
        viewIdIndexes.put(R.id.tv_userid, 2);
        viewIdIndexes.put(R.id.rl_modify_pwd, 3);
        viewIdIndexes.put(R.id.btn_moidfy, 4);
    }
    // views
    @NonNull
    public final android.widget.Button btnModify;
    @NonNull
    public final com.yy.leopard.widget.NavigationBar navigationBar;
    @NonNull
    public final android.widget.RelativeLayout rlModifyPwd;
    @NonNull
    public final android.widget.TextView tvUserid;

    /**
     * Returns false for every id, as no observable field exists.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * All bits set, so a pass counts as pending before the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;
    /**
     * The root LinearLayout from slot 0, kept private.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityModifyShowPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root and four mapped views. An id added at 5 would not fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndexes);
        this.btnModify = (android.widget.Button) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag that bind tested, before setRootTag attaches the binding to the
        // root view.
        this.rootLayout.setTag(null);
        // Cast to the app's NavigationBar widget, so the view at that id must be of that type.
        this.navigationBar = (com.yy.leopard.widget.NavigationBar) bindings[1];
        this.rlModifyPwd = (android.widget.RelativeLayout) bindings[3];
        this.tvUserid = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets flag bit 1 under the lock and schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True between any invalidateAll and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores the id and the value and reports success for both.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Resets the flags to zero under the lock. No view is touched because nothing is bound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivityModifyShowPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyShowPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityModifyShowPwdBinding>inflate(inflater, R.layout.activity_modify_show_pwd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityModifyShowPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then checks the tag through bind before building the binding.
     */
    @NonNull
    public static ActivityModifyShowPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_modify_show_pwd, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityModifyShowPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any tag other than the marker, including null, makes equals return false, and a
     * RuntimeException naming the tag is thrown.
     */
    @NonNull
    public static ActivityModifyShowPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_modify_show_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyShowPwdBinding(bindingComponent, view);
    }
}
