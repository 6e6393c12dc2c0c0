/*
 * Exposes the activity_girl_answer layout's nineteen views as typed fields: the navigation bar,
 * three browse, gift and score blocks, a refresh wrapper with its list, and an empty-state view.
 * Every factory ends in the constructor. The constructor runs one mapBindings pass over the root
 * and copies each array slot into its field. There are no variables or observed fields. The only
 * state is a dirty flag that invalidateAll sets, hasPendingBindings reads and executeBindings
 * clears, always under the binding's own lock.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class ActivityGirlAnswerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout clBrowse;
    @NonNull
    public final ConstraintLayout clGift;
    @NonNull
    public final ConstraintLayout clScore;
    @NonNull
    public final ConstraintLayout clScoreContent;
    @NonNull
    public final ImageView ivBrowse;
    @NonNull
    public final ImageView ivGift;
    @NonNull
    public final ImageView ivScore;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final LinearLayout llWithdraw;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SwipeRefreshLayout srlRefresh;
    @NonNull
    public final TextView tvBrowse;
    @NonNull
    public final TextView tvBrowseNumber;
    @NonNull
    public final TextView tvFreezeScore;
    @NonNull
    public final TextView tvGift;
    @NonNull
    public final TextView tvGiftNumber;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvScoreNumber;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        // The slots follow the order of the puts: slot 1 is navigation_bar and slot 19 is
        // ll_empty, with the root at 0. The array passed to mapBindings therefore needs 20
        // entries.
        sViewsWithIds = new SparseIntArray();
        // To add a view, give its id the next free slot (20) and raise the size in the constructor
        // to 21. A slot past the size would fall outside the array.
        sViewsWithIds.put(R.id.navigation_bar, 1);
        sViewsWithIds.put(R.id.ll_withdraw, 2);
        sViewsWithIds.put(R.id.cl_browse, 3);
        sViewsWithIds.put(R.id.iv_browse, 4);
        sViewsWithIds.put(R.id.tv_browse, 5);
        sViewsWithIds.put(R.id.tv_browse_number, 6);
        sViewsWithIds.put(R.id.cl_gift, 7);
        sViewsWithIds.put(R.id.iv_gift, 8);
        sViewsWithIds.put(R.id.tv_gift, 9);
        sViewsWithIds.put(R.id.tv_gift_number, 10);
        sViewsWithIds.put(R.id.cl_score, 11);
        sViewsWithIds.put(R.id.cl_score_content, 12);
        sViewsWithIds.put(R.id.iv_score, 13);
        sViewsWithIds.put(R.id.tv_score, 14);
        sViewsWithIds.put(R.id.tv_score_number, 15);
        sViewsWithIds.put(R.id.tv_freeze_score, 16);
        // The refresh wrapper takes slot 17 and the list inside it takes 18, and the constructor
        // reads those two indexes back for srlRefresh and recycler.
        sViewsWithIds.put(R.id.srl_refresh, 17);
        sViewsWithIds.put(R.id.recycler, 18);
        sViewsWithIds.put(R.id.ll_empty, 19);
    }

    public ActivityGirlAnswerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll at the end of the constructor leaves just bit 1.
        this.mDirtyFlags = -1L;
        // Returns one Object per slot, found by walking the root's view tree once, so no view is
        // looked up twice.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Fields are assigned in name order rather than slot order. Each index must match its put
        // above, for example clGift reads slot 7 and clScore reads slot 11.
        this.clBrowse = ((ConstraintLayout) bindings[3]);
        this.clGift = ((ConstraintLayout) bindings[7]);
        this.clScore = ((ConstraintLayout) bindings[11]);
        // clScoreContent and clScore are both ConstraintLayout in adjacent slots 12 and 11.
        // Swapping the two indexes would still compile and still cast.
        this.clScoreContent = ((ConstraintLayout) bindings[12]);
        this.ivBrowse = ((ImageView) bindings[4]);
        this.ivGift = ((ImageView) bindings[8]);
        this.ivScore = ((ImageView) bindings[13]);
        this.llEmpty = ((LinearLayout) bindings[19]);
        this.llWithdraw = ((LinearLayout) bindings[2]);
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        // The root's plain layout tag is cleared once mapBindings has read it.
        this.mboundView0.setTag(null);
        // NavigationBar is an app widget, and the cast throws ClassCastException if the layout has
        // a different type at navigation_bar.
        this.navigationBar = ((NavigationBar) bindings[1]);
        this.recycler = ((RecyclerView) bindings[18]);
        this.srlRefresh = ((SwipeRefreshLayout) bindings[17]);
        this.tvBrowse = ((TextView) bindings[5]);
        this.tvBrowseNumber = ((TextView) bindings[6]);
        this.tvFreezeScore = ((TextView) bindings[16]);
        this.tvGift = ((TextView) bindings[9]);
        this.tvGiftNumber = ((TextView) bindings[10]);
        this.tvScore = ((TextView) bindings[14]);
        this.tvScoreNumber = ((TextView) bindings[15]);
        // Attaches this binding to the root view so the library can retrieve it from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityGirlAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGirlAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil maps the layout id to this class and returns the base type, hence the
        // cast. attachToRoot decides whether the view joins root.
        return (ActivityGirlAnswerBinding) DataBindingUtil.inflate(inflater, R.layout.activity_girl_answer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGirlAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGirlAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach; the fresh view then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_girl_answer, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGirlAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGirlAnswerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view carrying exactly this tag. A view from another layout, or one with a
        // null tag, throws with the tag in the message.
        if (!"layout/activity_girl_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityGirlAnswerBinding(bindingComponent, view);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock, then the rebind is requested after the lock is released.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is still pending; executeBindings is the only place here that
            // resets it to 0.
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
                // With zero observable fields registered, no field change is ever reported.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resets the flag and does nothing else, because no view values come from expressions.
            this.mDirtyFlags = 0L;
        }
    }
}
