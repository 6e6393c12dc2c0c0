/*
 * Exposes the activity_id_number_mark layout's views as typed fields, including the name and id
 * inputs, their delete icons, a mark button, a tip text and a MyKeyboardView. The inflate and bind
 * factories end in the constructor. The constructor pulls fifteen slots out of a single
 * mapBindings pass and copies fourteen of them, plus the root, into fields. There are no bound
 * variables. The one dirty flag moves from 1 after invalidateAll to 0 after executeBindings.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.business.user.holder.MyKeyboardView;
import com.yy.leopard.widget.NavigationBar;

public class ActivityIdNumberMarkBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnMark;
    @NonNull
    public final MyKeyboardView customKeyboard;
    @NonNull
    public final EditText etId;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivDeleteId;
    @NonNull
    public final ImageView ivDeleteName;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView tvMarkTip;
    @NonNull
    public final View view11;
    @NonNull
    public final View view8;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Each id maps to a slot in the array from mapBindings, with slot 0 reserved for the root.
        // Fourteen ids give a size of 15. For example, tv_phone is slot 8 and customKeyboard is
        // slot 13.
        sViewsWithIds = new SparseIntArray();
        // The slot order follows these puts, not the order of the field declarations above.
        sViewsWithIds.put(R.id.navigation_bar, 1);
        sViewsWithIds.put(R.id.view11, 2);
        sViewsWithIds.put(R.id.textView9, 3);
        sViewsWithIds.put(R.id.textView10, 4);
        sViewsWithIds.put(R.id.et_name, 5);
        sViewsWithIds.put(R.id.view8, 6);
        sViewsWithIds.put(R.id.et_id, 7);
        sViewsWithIds.put(R.id.tv_phone, 8);
        sViewsWithIds.put(R.id.btn_mark, 9);
        sViewsWithIds.put(R.id.textView12, 10);
        sViewsWithIds.put(R.id.iv_delete_name, 11);
        sViewsWithIds.put(R.id.iv_delete_id, 12);
        sViewsWithIds.put(R.id.customKeyboard, 13);
        sViewsWithIds.put(R.id.tv_mark_tip, 14);
    }

    public ActivityIdNumberMarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll, the last call in the constructor, narrows the
        // flags to 1.
        this.mDirtyFlags = -1L;
        // The size must stay one more than the highest slot. Adding a fifteenth id at slot 15
        // would need a size of 16 here.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnMark = ((Button) bindings[9]);
        // MyKeyboardView is an app widget, and if the layout puts another type at customKeyboard
        // this cast throws ClassCastException.
        this.customKeyboard = ((MyKeyboardView) bindings[13]);
        this.etId = ((EditText) bindings[7]);
        // etName reads slot 5 and etId reads slot 7, and both are EditText. Swapping these indexes
        // would still cast and would quietly exchange the fields.
        this.etName = ((EditText) bindings[5]);
        this.ivDeleteId = ((ImageView) bindings[12]);
        this.ivDeleteName = ((ImageView) bindings[11]);
        this.navigationBar = ((NavigationBar) bindings[1]);
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        // Clears the root's plain layout tag after mapBindings has used it.
        this.mboundView0.setTag(null);
        this.textView10 = ((TextView) bindings[4]);
        this.textView12 = ((TextView) bindings[10]);
        this.textView9 = ((TextView) bindings[3]);
        // Assigns tvPhone even though the field is declared below the constructor; Java only needs
        // the final field set once in every constructor.
        this.tvPhone = ((TextView) bindings[8]);
        this.tvMarkTip = ((TextView) bindings[14]);
        // view11 and view8 are plain View, so any widget type at those ids passes the cast.
        this.view11 = ((View) bindings[2]);
        this.view8 = ((View) bindings[6]);
        // Keeps this binding on the root so the library can find it from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Declared after the constructor, but where a field sits in the class body does not change the
     * rule for a final field. The constructor still must assign it exactly once, which it does
     * from slot 8.
     */
    @NonNull
    public final TextView tvPhone;

    @NonNull
    public static ActivityIdNumberMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdNumberMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells DataBindingUtil which binding class to create, and the base-type
        // result is cast here.
        return (ActivityIdNumberMarkBinding) DataBindingUtil.inflate(inflater, R.layout.activity_id_number_mark, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityIdNumberMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdNumberMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind.
        return bind(inflater.inflate(R.layout.activity_id_number_mark, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityIdNumberMarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdNumberMarkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the tag equals this string exactly, and a null tag also throws.
        if (!"layout/activity_id_number_mark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityIdNumberMarkBinding(bindingComponent, view);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the same lock as the reads in hasPendingBindings and executeBindings.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings.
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
                // No observable fields exist (the superclass got 0), so this always reports no
                // change.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only clears the flag, because nothing in the layout is bound to an expression.
            this.mDirtyFlags = 0L;
        }
    }
}
