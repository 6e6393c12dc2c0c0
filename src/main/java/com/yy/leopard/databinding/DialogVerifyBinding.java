/*
 * Binds the dialog_verify layout to typed fields for eight id-mapped views, including a
 * LottieAnimationView and a constraint Group, plus a private root ConstraintLayout. The static
 * table fixes each view's slot. The constructor maps the inflated tree once, casts the slots into
 * fields, and marks the binding dirty. With no variables, observed fields or includes, the only
 * state is a single flag word read and written under the instance lock. The inflate and bind
 * factories end in the constructor once the root tag is verified.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.yy.leopard.R;

public class DialogVerifyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds slots 1 to 8 for the mapped ids; adding the root at slot 0 gives the 9 passed to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so hasPendingBindings is true until executeBindings first clears it.
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final View bg;
    @NonNull
    public final Button btnConfirm;
    /**
     * Constraint Group from slot 8, which applies visibility and elevation changes to all the
     * views it references together.
     */
    @NonNull
    public final Group gResult;
    @NonNull
    public final ImageView ivResult;
    @NonNull
    public final LottieAnimationView lottie;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView tvNotify;
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final TextView tvTips;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.lottie, 2);
        sViewsWithIds.put(R.id.tv_notify, 3);
        sViewsWithIds.put(R.id.iv_result, 4);
        sViewsWithIds.put(R.id.tv_result, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
        sViewsWithIds.put(R.id.btn_confirm, 7);
        sViewsWithIds.put(R.id.g_result, 8);
    }

    public DialogVerifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bg = (View) bindings[1];
        this.btnConfirm = (Button) bindings[7];
        this.gResult = (Group) bindings[8];
        this.ivResult = (ImageView) bindings[4];
        this.lottie = (LottieAnimationView) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout marker tag after mapping has read it, before setRootTag attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.tvNotify = (TextView) bindings[3];
        this.tvResult = (TextView) bindings[5];
        this.tvTips = (TextView) bindings[6];
        setRootTag(root);
        // Sets the flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the flag word is checked, since no child bindings exist.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reads and zeroes the flags under the instance lock. There are no expressions, so no view is
     * updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given component and attaches to root only when
        // attachToRoot is true.
        return DataBindingUtil.<DialogVerifyBinding>inflate(inflater, R.layout.dialog_verify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, then routes through bind so the root tag is verified.
        return bind(inflater.inflate(R.layout.dialog_verify, null, false), bindingComponent);
    }

    @NonNull
    public static DialogVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVerifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root lacking exactly this tag, a null tag included, throws a RuntimeException that
        // quotes the tag found.
        if (!"layout/dialog_verify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogVerifyBinding(bindingComponent, view);
    }
}
