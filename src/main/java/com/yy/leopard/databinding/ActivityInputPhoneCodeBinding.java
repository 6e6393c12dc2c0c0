/*
 * Gives typed access to the views of the phone-code input screen: its root layout, navigation bar,
 * tip text, code entry field and next button. A static table maps each view id to an array slot,
 * and the constructor has the base class walk the view tree into that array before casting each
 * slot to its field. Every inflate overload ends in bind or in the data binding utility, and bind
 * rejects a view without this layout's marker tag. With no variables or observed fields, the dirty
 * flag only records a pending pass, and executeBindings clears it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;
import com.yy.leopard.widget.vcedittext.VerificationCodeEditText;

/**
 * DataBinding Code
 */
public class ActivityInputPhoneCodeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * View id to slot index; slot 0 is kept for the root, so the ids here take 1 to 4.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final VerificationCodeEditText passwordView;
    @NonNull
    public final TextView tvPhoneTip;
    /**
     * Starts as -1, every bit set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityInputPhoneCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 is the highest slot plus one; for example R.id.btn_next maps to 4, so bindings[4]
        // is the Button cast below.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.btnNext = (Button) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root before setRootTag links the root back to this
        // binding.
        this.rootLayout.setTag(null);
        this.navigationBar = (NavigationBar) bindings[1];
        this.passwordView = (VerificationCodeEditText) bindings[3];
        this.tvPhoneTip = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityInputPhoneCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputPhoneCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInputPhoneCodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_input_phone_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInputPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputPhoneCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_input_phone_code, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInputPhoneCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputPhoneCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag fails this check too and throws.
        if (!"layout/activity_input_phone_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInputPhoneCodeBinding(bindingComponent, view);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object userViewModelReference) {
        // No variable fields exist, so any id returns true and nothing is stored.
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
            // Reset under the lock; no view is updated because nothing is bound.
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.navigation_bar, 1);
        viewIdMap.put(R.id.tv_phone_tip, 2);
        viewIdMap.put(R.id.passwordViewNew, 3);
        viewIdMap.put(R.id.btn_next, 4);
    }
}
