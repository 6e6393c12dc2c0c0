/*
 * Wraps an inflated item_mytab_header_female view tree and exposes its id-bearing child views,
 * plus the root LinearLayout, as final fields. The bind overloads check the root's tag and then
 * call the constructor, and the inflate overloads either do the same or hand the work to
 * DataBindingUtil. The constructor walks the tree once through mapBindings, using the static
 * id-to-slot table, and casts each slot into its field. The dirty-flag field is the only mutable
 * state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, all
 * under the instance lock.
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
public class ItemMytabHeaderFemaleBinding extends ViewDataBinding {

    /**
     * Binds item_mytab_header_female: 15 views found by id, and no variables, so the class only
     * hands out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Filled once in the static block; maps each view id in the layout to the slot in the bindings
     * array where mapBindings places that view.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView iconStatusView;
    @NonNull
    public final ImageView ivGetPoint;
    @NonNull
    public final ImageView ivSex;
    @NonNull
    public final ImageView ivSpaceOtherHead;
    /**
     * Root of the layout, taken from slot 0; here it is public, so callers get the outer
     * LinearLayout directly.
     */
    @NonNull
    public final LinearLayout parent;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvConstellation;
    @NonNull
    public final TextView tvCurrentMoney;
    @NonNull
    public final TextView tvGetMoney;
    @NonNull
    public final TextView tvMePoint;
    @NonNull
    public final TextView tvMePointDes;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvTodayPoint;
    @NonNull
    public final TextView tvTodayPointText;
    @NonNull
    public final View integralActiveView;
    /**
     * Starts as -1 (all bits set), but the constructor's invalidateAll call resets it to 1; any
     * non-zero value means a rebind is still pending.
     */
    private long dirtyFlags = -1L;

    public ItemMytabHeaderFemaleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 16 is one slot for the root plus one for each of the 15 mapped ids; for example,
        // R.id.tv_nickname maps to 12, so that view lands in bindings[12] and becomes tvNickname.
        Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap);
        // Each cast must match the view class declared in the layout XML, or construction fails
        // with a ClassCastException.
        this.iconStatusView = (ImageView) bindings[1];
        this.integralActiveView = (View) bindings[2];
        this.ivGetPoint = (ImageView) bindings[3];
        this.ivSex = (ImageView) bindings[4];
        this.ivSpaceOtherHead = (ImageView) bindings[5];
        this.parent = (LinearLayout) bindings[0];
        // Clears the layout tag string on the root, which bind has already checked, so the tag no
        // longer holds it.
        this.parent.setTag(null);
        this.tvAge = (TextView) bindings[6];
        this.tvConstellation = (TextView) bindings[7];
        this.tvCurrentMoney = (TextView) bindings[8];
        this.tvGetMoney = (TextView) bindings[9];
        this.tvMePoint = (TextView) bindings[10];
        this.tvMePointDes = (TextView) bindings[11];
        this.tvNickname = (TextView) bindings[12];
        this.tvSex = (TextView) bindings[13];
        this.tvTodayPoint = (TextView) bindings[14];
        this.tvTodayPointText = (TextView) bindings[15];
        // Stores this binding on the root view so it can later be looked up from that view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true right
        // after construction until executeBindings has run.
        invalidateAll();
    }

    @NonNull
    public static ItemMytabHeaderFemaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component set through DataBindingUtil, which may be null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMytabHeaderFemaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding; when attachToRoot is true,
        // the inflated tree is also added to root.
        return (ItemMytabHeaderFemaleBinding) DataBindingUtil.inflate(inflater, R.layout.item_mytab_header_female, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMytabHeaderFemaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMytabHeaderFemaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent LayoutParams are generated for the root; the new
        // tree is then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_mytab_header_female, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMytabHeaderFemaleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMytabHeaderFemaleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view, including one with a null
        // tag, makes bind throw rather than read another layout's tree.
        if (!"layout/item_mytab_header_female_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMytabHeaderFemaleBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the single flag this binding uses; writing it under the lock keeps
            // hasPendingBindings consistent across threads.
            this.dirtyFlags = 0x1L;
        }
        // Runs after the lock is released and only schedules executeBindings; it does not run it
        // now.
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
        // The layout declares no variables, so nothing is stored, and the method returns true for
        // every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock makes hasPendingBindings return false
        // afterwards; no view is written, because the layout has no binding expressions.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        // The layout has no included layouts to bind, so mapBindings receives null for them.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.icon_status_view, 1);
        viewIdMap.put(R.id.integral_active_view, 2);
        viewIdMap.put(R.id.iv_get_point, 3);
        viewIdMap.put(R.id.iv_sex, 4);
        viewIdMap.put(R.id.iv_space_other_head, 5);
        viewIdMap.put(R.id.tv_age, 6);
        viewIdMap.put(R.id.tv_constellation, 7);
        viewIdMap.put(R.id.tv_current_money, 8);
        viewIdMap.put(R.id.tv_get_money, 9);
        viewIdMap.put(R.id.tv_me_point, 10);
        viewIdMap.put(R.id.tv_me_point_des, 11);
        viewIdMap.put(R.id.tv_nickname, 12);
        viewIdMap.put(R.id.tv_sex, 13);
        viewIdMap.put(R.id.tv_today_point, 14);
        viewIdMap.put(R.id.tv_today_point_text, 15);
    }
}
