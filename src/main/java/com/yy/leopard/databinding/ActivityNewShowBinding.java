/*
 * Binds the activity_new_show layout to a typed object exposing its nine views found by id and a
 * private FrameLayout root. A static table maps the ids to array slots 1 to 9. mapBindings fills a
 * ten-slot array in one walk of the tree, and the constructor casts each slot to a field. No
 * variables or observed fields are bound, so the dirty-flag methods only set and clear flag 0. The
 * inflate and bind factories are the entry points, and bind checks the layout tag first.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;

public class ActivityNewShowBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 belongs to the root, so ids start at 1; the highest slot, 9, gives the size 10
        // passed to mapBindings.
        sViewsWithIds.put(R.id.srl_refresh, 1);
        sViewsWithIds.put(R.id.rv_new_show_recycler, 2);
        sViewsWithIds.put(R.id.fr_join_act_newshow, 3);
        sViewsWithIds.put(R.id.tv_new_show_topic_name_a, 4);
        sViewsWithIds.put(R.id.iv_square_gotop, 5);
        sViewsWithIds.put(R.id.rl_dynamic_publish, 6);
        sViewsWithIds.put(R.id.iv_new_show_back_a, 7);
        sViewsWithIds.put(R.id.ll_empty, 8);
        sViewsWithIds.put(R.id.tv_new_show_alltopic_a, 9);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final android.widget.FrameLayout frJoinAct;
    @NonNull
    public final android.widget.ImageView ivNewShowBack;
    @NonNull
    public final android.widget.ImageView ivSquareGotop;
    @NonNull
    public final android.widget.LinearLayout llEmpty;
    /**
     * Root from slot 0, kept private; callers reach it through getRoot.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlDynamicPublish;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvNewShowRecycler;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlRefresh;
    @NonNull
    public final android.widget.TextView tvNewShowAllTopic;
    @NonNull
    public final android.widget.TextView tvNewShowTopicName;

    public ActivityNewShowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, R.id.srl_refresh maps to 1, so binds[1] is cast to SwipeRefreshLayout and
        // stored in srlRefresh.
        final Object[] binds = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.frJoinAct = (android.widget.FrameLayout) binds[3];
        this.ivNewShowBack = (android.widget.ImageView) binds[7];
        this.ivSquareGotop = (android.widget.ImageView) binds[5];
        this.llEmpty = (android.widget.LinearLayout) binds[8];
        this.mboundView0 = (android.widget.FrameLayout) binds[0];
        // Removes the layout tag that bind matched, so a later bind on this root throws.
        this.mboundView0.setTag(null);
        this.rlDynamicPublish = (android.widget.RelativeLayout) binds[6];
        this.rvNewShowRecycler = (android.support.v7.widget.RecyclerView) binds[2];
        this.srlRefresh = (android.support.v4.widget.SwipeRefreshLayout) binds[1];
        this.tvNewShowAllTopic = (android.widget.TextView) binds[9];
        this.tvNewShowTopicName = (android.widget.TextView) binds[4];
        // Links this binding to the root so DataBindingUtil.getBinding returns it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only flag 0 under the lock, then schedules executeBindings through requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored; any id returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Zero observed fields were registered, so no change ever needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags to zero under the lock, which turns hasPendingBindings false; there are no
     * expressions to apply to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityNewShowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewShowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNewShowBinding>inflate(inflater, com.yy.leopard.R.layout.activity_new_show, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewShowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, then hands the view to bind for the tag
     * check.
     */
    @NonNull
    public static ActivityNewShowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.yy.leopard.R.layout.activity_new_show, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewShowBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException quoting the actual tag unless the view carries this layout's tag,
     * for instance when given a view from activity_my_space.
     */
    @NonNull
    public static ActivityNewShowBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_new_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewShowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
