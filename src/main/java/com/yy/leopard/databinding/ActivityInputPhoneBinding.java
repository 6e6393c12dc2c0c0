/*
 * Exposes the activity_input_phone layout's navigation bar, phone hint, phone input, underline,
 * delete icon and next button as typed fields. All inflate and bind paths reach the constructor.
 * The constructor reads the six views plus the root from one mapBindings pass. Nothing is
 * data-bound. The dirty flag only shows whether a rebind was requested: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

public class ActivityInputPhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final View linePhone;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final TextView tvPhoneHint;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Slots run from navigation_bar at 1 to btn_next at 6, with the root at 0, which gives the
        // size of 7 used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation_bar, 1);
        sViewsWithIds.put(R.id.tv_phone_hint, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.line_phone, 4);
        sViewsWithIds.put(R.id.iv_delete, 5);
        sViewsWithIds.put(R.id.btn_next, 6);
    }

    public ActivityInputPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits stay set only until invalidateAll at the end of the constructor sets the flags
        // to 1.
        this.mDirtyFlags = -1L;
        // A new id would take slot 7, and this size would then have to become 8.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnNext = ((Button) bindings[6]);
        this.etPhone = ((EditText) bindings[3]);
        this.ivDelete = ((ImageView) bindings[5]);
        // linePhone is cast to plain View, so any widget at line_phone passes.
        this.linePhone = ((View) bindings[4]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Drops the root's plain layout tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        // The cast to NavigationBar fails with ClassCastException if the layout declares another
        // type at that id.
        this.navigationBar = ((NavigationBar) bindings[1]);
        this.tvPhoneHint = ((TextView) bindings[2]);
        // Records this binding on the root view for later lookup by the library.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the class that matches the layout id and returns the base type,
        // so the result is cast here.
        return (ActivityInputPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_input_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attach, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_input_phone, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInputPhoneBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with exactly this string is accepted. A null tag or another layout's
        // tag throws with the tag in the message.
        if (!"layout/activity_input_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityInputPhoneBinding(bindingComponent, view);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock, and requestRebind runs after the lock is released.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports a pending rebind until executeBindings resets the flags to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable fields are registered, so every call returns false.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clears the pending flag only, because the layout has no bound expressions to apply.
            this.mDirtyFlags = 0L;
        }
    }
}
