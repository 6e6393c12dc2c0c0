/*
 * Binds the activity_modify_pwd layout under a LinearLayout root. It exposes a NavigationBar
 * widget, a TextView, an EditText and a CheckBox as typed fields. The static table fixes each id's
 * slot, mapBindings fills a five-slot array with the root at 0, and the constructor casts the
 * slots into the fields. With no variables and no observed fields, the dirty-flag passes only
 * switch the pending state on and off.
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
class ActivityModifyPwdBinding extends ViewDataBinding {
	
 	/**
 	 * Null because the layout includes no other layout.
 	 */
 	@Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndexes;
    static {
        includedLayouts = null;
        viewIdIndexes = new android.util.SparseIntArray();
                // Slot order: navigation_bar 1, tv_origin_password 2, et_new_pwd 3, cb_eye_open 4.
                // Each number is the index the constructor casts from, such as bindings[4] for
                // cbEyeOpen.
                viewIdIndexes.put(R.id.navigation_bar, 1);
        viewIdIndexes.put(R.id.tv_origin_password, 2);
        viewIdIndexes.put(R.id.et_new_pwd, 3);
        viewIdIndexes.put(R.id.cb_eye_open, 4);
    }
    // views
    @NonNull
    public final android.widget.CheckBox cbEyeOpen;
    @NonNull
    public final android.widget.EditText etNewPwd;
    @NonNull
    public final com.yy.leopard.widget.NavigationBar navigationBar;
    @NonNull
    public final android.widget.TextView tvOriginPassword;

    /**
     * Always false: the super call registers zero observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * All bits set, so hasPendingBindings is true right after construction.
     */
    private long dirtyFlags = -1;
    /**
     * The root LinearLayout from slot 0, reachable only inside the binding.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityModifyPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size five covers the root and the four ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndexes);
        this.cbEyeOpen = (android.widget.CheckBox) bindings[4];
        this.etNewPwd = (android.widget.EditText) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Cast to the app's own NavigationBar type, so the view at that id must be that widget or
        // the cast throws.
        this.navigationBar = (com.yy.leopard.widget.NavigationBar) bindings[1];
        this.tvOriginPassword = (android.widget.TextView) bindings[2];
        // Stores this binding on the root after the marker tag was cleared on the line above.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Under the lock, reduces the flags to bit 1 and requests a rebind pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending stays true until executeBindings runs once.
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
     * Stores nothing and returns true for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Copies and zeroes the flags under the lock. There are no expressions, so the pass only ends
     * the pending state.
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
    public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityModifyPwdBinding>inflate(inflater, R.layout.activity_modify_pwd, root, attachToRoot, bindingComponent);
    }
    /**
     * Shortcut that supplies the default component, possibly null.
     */
    @NonNull
    public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_modify_pwd, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityModifyPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws unless the view's tag is exactly the activity_modify_pwd marker. A null tag also
     * throws, and the message shows the tag found.
     */
    @NonNull
    public static ActivityModifyPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_modify_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyPwdBinding(bindingComponent, view);
    }
}
