/*
 * Connects the views of the activity_ali_mark layout to typed fields through the Android data
 * binding library. Slot numbers for the id-carrying views are set once in the static block; the
 * constructor asks mapBindings for an array indexed by those numbers and casts each slot into the
 * matching field. The inflate overloads all go through bind into the constructor. The only mutable
 * state is dirtyFlags, read and written while synchronized on this, and executeBindings does
 * nothing but reset it.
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
public class ActivityAliMarkBinding extends ViewDataBinding {

    /**
     * Binds activity_ali_mark: 13 views found by id, and no variables, so the class only hands out
     * view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Each public field is final and set once in the constructor from its slot in the bindings
     * array; callers read the views through these fields instead of findViewById.
     */
    @NonNull
    public final EditText etAliId;
    @NonNull
    public final EditText etAliIdConfirm;
    @NonNull
    public final EditText etAliName;
    @NonNull
    public final ImageView ivDeleteId;
    @NonNull
    public final ImageView ivDeleteIdConfirm;
    @NonNull
    public final ImageView ivDeleteName;
    @NonNull
    public final ImageView protocolCheck;
    @NonNull
    public final LinearLayout layoutIdConfirm;
    @NonNull
    public final LinearLayout layoutProtocol;
    /**
     * The root LinearLayout, kept private; only views with ids are public.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView btnMark;
    @NonNull
    public final TextView tvAccountTip;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvProtocol;
    /**
     * -1 sets every bit as dirty; the constructor's invalidateAll then leaves only bit 1 set.
     */
    private long dirtyFlags = -1L;

    public ActivityAliMarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root at index 0 plus the 13 views numbered in viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap);
        // Slot numbers follow the ids in name order, from btn_mark as 1 to tv_protocol as 13; a
        // new view needs its index changed here and in the static block together, or the casts
        // pick the wrong view.
        this.btnMark = (TextView) bindings[1];
        this.etAliId = (EditText) bindings[2];
        this.etAliIdConfirm = (EditText) bindings[3];
        this.etAliName = (EditText) bindings[4];
        this.ivDeleteId = (ImageView) bindings[5];
        this.ivDeleteIdConfirm = (ImageView) bindings[6];
        this.ivDeleteName = (ImageView) bindings[7];
        this.layoutIdConfirm = (LinearLayout) bindings[8];
        this.layoutProtocol = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the layout marker tag from the root makes a second bind on this view throw in
        // the tag check.
        this.mboundView0.setTag(null);
        this.protocolCheck = (ImageView) bindings[10];
        this.tvAccountTip = (TextView) bindings[11];
        this.tvMoney = (TextView) bindings[12];
        this.tvProtocol = (TextView) bindings[13];
        // Stores this binding on the root view so the data binding library can look it up from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityAliMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAliMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and builds this binding for the inflated
        // view.
        return (ActivityAliMarkBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ali_mark, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAliMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAliMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root view has no parent layout params until the caller adds
        // it somewhere.
        return bind(inflater.inflate(R.layout.activity_ali_mark, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAliMarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAliMarkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly this layout's marker passes; a view from another
        // layout, or one already bound here, throws.
        if (!"layout/activity_ali_mark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAliMarkBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Schedules executeBindings through requestRebind; the flag set above is what
        // hasPendingBindings reports until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as a pending binding, including the initial -1.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any variableId is ignored and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Resets the flags under the lock; no view is updated because the layout has no
            // expressions.
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        // Id-to-slot table shared by every instance; it is filled once, when the class loads.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.btn_mark, 1);
        viewIdMap.put(R.id.et_ali_id, 2);
        viewIdMap.put(R.id.et_ali_id_confirm, 3);
        viewIdMap.put(R.id.et_ali_name, 4);
        viewIdMap.put(R.id.iv_delete_id, 5);
        viewIdMap.put(R.id.iv_delete_id_confirm, 6);
        viewIdMap.put(R.id.iv_delete_name, 7);
        viewIdMap.put(R.id.layout_id_confirm, 8);
        viewIdMap.put(R.id.layout_protocol, 9);
        viewIdMap.put(R.id.protocol_check, 10);
        viewIdMap.put(R.id.tv_account_tip, 11);
        viewIdMap.put(R.id.tv_money, 12);
        viewIdMap.put(R.id.tv_protocol, 13);
    }
}
