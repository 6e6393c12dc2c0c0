/*
 * Binds the dialog_three_choose_fastqa layout to typed fields for its nine id-mapped views plus
 * the root ConstraintLayout, which is exposed as a public field. The static table fixes each
 * view's slot, and the constructor maps the inflated tree once and casts each slot into its field.
 * There are no variables, observed fields or includes, so a single dirty-flag word under the
 * instance lock is the only state. The inflate and bind factories lead to the constructor after
 * the root tag check.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;

public class DialogThreeChooseFastqaBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds slots 1 to 9 for the mapped ids; with the root at slot 0, the array has 10 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks every bit dirty, so a new binding reports pending work until executeBindings zeroes
     * it. invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final FrameLayout flBottomRoot;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivWhiteBg;
    /**
     * Root view from slot 0, reachable by callers; its layout marker tag is cleared in the
     * constructor.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView tvAgeConstellation;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvQuestionContent;
    @NonNull
    public final TextView tvQuestionTitle;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.iv_white_bg, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_age_constellation, 6);
        sViewsWithIds.put(R.id.tv_question_title, 7);
        sViewsWithIds.put(R.id.tv_question_content, 8);
        sViewsWithIds.put(R.id.fl_bottom_root, 9);
    }

    public DialogThreeChooseFastqaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, so onFieldChange matches nothing and returns false.
        super(bindingComponent, root, 0);
        // 10 slots = root plus nine id-mapped views. A listed id that is missing from the inflated
        // tree leaves its slot null.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.flBottomRoot = (FrameLayout) bindings[9];
        this.ivBg = (ImageView) bindings[1];
        this.ivClose = (ImageView) bindings[2];
        this.ivHead = (ImageView) bindings[4];
        this.ivWhiteBg = (ImageView) bindings[3];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the marker tag read during mapping; setRootTag then attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.tvAgeConstellation = (TextView) bindings[6];
        this.tvName = (TextView) bindings[5];
        this.tvQuestionContent = (TextView) bindings[8];
        this.tvQuestionTitle = (TextView) bindings[7];
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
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
            // Non-zero flags are the only source of pending work, since there are no child
            // bindings.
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
     * Snapshots and zeroes the flags under the lock. No expressions exist, so no view is touched.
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
    public static DialogThreeChooseFastqaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogThreeChooseFastqaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given component and attaches to root only when
        // attachToRoot is true.
        return DataBindingUtil.<DialogThreeChooseFastqaBinding>inflate(inflater, R.layout.dialog_three_choose_fastqa, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogThreeChooseFastqaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogThreeChooseFastqaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so no container layout params apply, then checks the tag
        // through bind.
        return bind(inflater.inflate(R.layout.dialog_three_choose_fastqa, null, false), bindingComponent);
    }

    @NonNull
    public static DialogThreeChooseFastqaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogThreeChooseFastqaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout, null included, with a RuntimeException
        // quoting the tag found.
        if (!"layout/dialog_three_choose_fastqa_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogThreeChooseFastqaBinding(bindingComponent, view);
    }
}
