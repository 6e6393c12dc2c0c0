/*
 * Wraps an inflated activity_reset_pwd view tree and exposes four of its views: a commit TextView,
 * a password EditText, an eye ImageView and a line View. The factories either inflate through
 * DataBindingUtil or inflate directly and then bind. Both routes reach the constructor, which
 * reads views out of the slot array that mapBindings fills from viewIdMap. No variables or
 * observable fields exist, so the dirtyFlags bookkeeping only tracks whether a rebind has been
 * requested and then run.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * DataBinding Code
 */
public class ActivityResetPwdBinding extends ViewDataBinding {

    /**
     * Binds activity_reset_pwd: 4 views found by id, and no variables, so the class only hands out
     * view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Slot numbers follow the ids in this map (btn_commit 1, et_password 2, img_eye_open 3,
     * view_line 4), not the order in which the fields are declared. The constructor must read the
     * same indexes.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ImageView imgEyeOpen;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView btnCommit;
    @NonNull
    public final View viewLine;
    /**
     * Every bit is set at creation; invalidateAll in the constructor resets it to 0x1, and
     * executeBindings later brings it to 0.
     */
    private long dirtyFlags = -1L;

    public ActivityResetPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: slot 0 for the root LinearLayout plus the four mapped ids. Adding a mapped
        // id needs a matching larger count and a new assignment.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.btnCommit = (TextView) bindings[1];
        this.etPassword = (EditText) bindings[2];
        this.imgEyeOpen = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag from the root once mapping is done, before setRootTag attaches
        // this binding to it.
        this.mboundView0.setTag(null);
        this.viewLine = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands the parent to DataBindingUtil, so the layout's root parameters are resolved
        // against it, and attachToRoot decides whether the view is added.
        return (ActivityResetPwdBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reset_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_reset_pwd, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityResetPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResetPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose plain tag is null or any other string is refused here, which includes a
        // view this class has already bound.
        if (!"layout/activity_reset_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetPwdBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough to mark the state as dirty because there are no variables to track
            // separately. requestRebind then asks the base class to schedule executeBindings.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports that no rebind is needed.
        return false;
    }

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
        viewIdMap.put(R.id.btn_commit, 1);
        viewIdMap.put(R.id.et_password, 2);
        viewIdMap.put(R.id.img_eye_open, 3);
        viewIdMap.put(R.id.view_line, 4);
    }
}
