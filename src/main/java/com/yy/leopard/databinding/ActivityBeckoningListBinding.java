/*
 * Binds activity_beckoning_list to public fields; its views include two RecyclerViews, a
 * NavigationBar title bar, and tip and empty-state layouts. The static factories inflate or verify
 * a view and pass it to the constructor. There, mapBindings fills a ten-slot array using viewIdMap
 * and each slot is cast to its field. The binding carries no variables; dirtyFlags is set on
 * construction and by invalidateAll, and cleared by executeBindings.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

/**
 * DataBinding Code
 */
public class ActivityBeckoningListBinding extends ViewDataBinding {

    /**
     * Binds activity_beckoning_list: 9 views found by id, and no variables, so the class only
     * hands out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Filled from R.id.iv_beckoning_small, not from an id that matches its own name.
     */
    @NonNull
    public final ImageView tipsSmallIcon;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final LinearLayout heartRateGroup;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Filled from R.id.cl_tips, which maps to slot 6.
     */
    @NonNull
    public final LinearLayout tipsLayout;
    @NonNull
    public final NavigationBar titleBar;
    @NonNull
    public final RecyclerView heartRateRecyclerView;
    @NonNull
    public final RecyclerView userRecyclerView;
    @NonNull
    public final TextView heartNumText;
    @NonNull
    public final TextView heartToMeText;
    /**
     * Any set bit means a rebind is pending; starting at -1 keeps that true until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityBeckoningListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 is the outer LinearLayout, and 1 to 9 come from viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
        this.emptyLayout = (LinearLayout) bindings[1];
        this.heartNumText = (TextView) bindings[2];
        this.heartRateGroup = (LinearLayout) bindings[3];
        this.heartRateRecyclerView = (RecyclerView) bindings[4];
        this.heartToMeText = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tipsLayout = (LinearLayout) bindings[6];
        this.tipsSmallIcon = (ImageView) bindings[7];
        // Cast to the app's NavigationBar; a different view class with the id title_bar would
        // throw here.
        this.titleBar = (NavigationBar) bindings[8];
        this.userRecyclerView = (RecyclerView) bindings[9];
        setRootTag(root);
        // Requests the first pass. Because executeBindings writes no views, every text and adapter
        // has to be set through these fields.
        invalidateAll();
    }

    @NonNull
    public static ActivityBeckoningListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBeckoningListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBeckoningListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_beckoning_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBeckoningListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBeckoningListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false give a detached tree; bind then checks the marker
        // tag.
        return bind(inflater.inflate(R.layout.activity_beckoning_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBeckoningListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBeckoningListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the tag "layout/activity_beckoning_list_0" passes; any other value, null included,
        // throws RuntimeException.
        if (!"layout/activity_beckoning_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBeckoningListBinding(bindingComponent, view);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True for every id, with nothing stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the constructor passes 0), so no change ever needs a rebind.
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
        viewIdMap.put(R.id.empty_layout, 1);
        viewIdMap.put(R.id.heart_num_text, 2);
        viewIdMap.put(R.id.heart_rate_group, 3);
        viewIdMap.put(R.id.heart_rate_recycler_view, 4);
        viewIdMap.put(R.id.heart_to_me_text, 5);
        // Worked example: R.id.cl_tips maps to 6, and the constructor casts bindings[6] to
        // LinearLayout as tipsLayout. The slot numbers here and the casts there must stay in step.
        viewIdMap.put(R.id.cl_tips, 6);
        viewIdMap.put(R.id.iv_beckoning_small, 7);
        viewIdMap.put(R.id.title_bar, 8);
        viewIdMap.put(R.id.user_recycler_view, 9);
    }
}
