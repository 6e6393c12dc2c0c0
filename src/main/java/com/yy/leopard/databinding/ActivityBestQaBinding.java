/*
 * Gives typed access to the views of the activity_best_qa screen: a navigation bar, a
 * SwipeRefreshLayout, a RecyclerView, an empty-state layout and four text buttons. Construction
 * goes through inflate or bind and then the constructor. It maps ids to slots via viewIdMap, casts
 * slot 0 to the outer LinearLayout and slots 1 to 8 to the fields, and requests a first rebind.
 * The only state, dirtyFlags, is set then and cleared by executeBindings, which updates no view.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

/**
 * DataBinding Code
 */
public class ActivityBestQaBinding extends ViewDataBinding {

    /**
     * Binds activity_best_qa: 8 views found by id, and no variables, so the class only hands out
     * view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView btnAnswer;
    @NonNull
    public final TextView btnMiJi;
    @NonNull
    public final TextView btnRanking;
    @NonNull
    public final TextView tvFailNum;
    /**
     * Non-zero means pending; starting at -1 covers the time before invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    public ActivityBestQaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the outer layout at 0 plus eight ids. R.id.swipe_refresh_layout maps to 7
        // and is cast to SwipeRefreshLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        this.btnAnswer = (TextView) bindings[1];
        this.btnMiJi = (TextView) bindings[2];
        this.btnRanking = (TextView) bindings[3];
        this.emptyLayout = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout marker tag is cleared once the views are mapped; setRootTag below keeps the
        // binding reachable from the root.
        this.mboundView0.setTag(null);
        this.navigationBar = (NavigationBar) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[7];
        this.tvFailNum = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityBestQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBestQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate into the given parent and decide attachment; the result is
        // cast to this class.
        return (ActivityBestQaBinding) DataBindingUtil.inflate(inflater, R.layout.activity_best_qa, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBestQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBestQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, then checks the tag through
        // bind.
        return bind(inflater.inflate(R.layout.activity_best_qa, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBestQaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBestQaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the tag is exactly "layout/activity_best_qa_0", so a view from another
        // layout, or one with no tag, is rejected before any cast.
        if (!"layout/activity_best_qa_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBestQaBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it, so hasPendingBindings stays true in
        // between.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                // Read under the same lock as the writes in invalidateAll and executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is answered with true and ignored.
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
            // Zeroing the flags ends the pending state; nothing else happens in the pass.
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.btn_answer, 1);
        viewIdMap.put(R.id.btn_mi_ji, 2);
        viewIdMap.put(R.id.btn_ranking, 3);
        viewIdMap.put(R.id.empty_layout, 4);
        viewIdMap.put(R.id.navigation_bar, 5);
        viewIdMap.put(R.id.recycler_view, 6);
        viewIdMap.put(R.id.swipe_refresh_layout, 7);
        // tv_fail_num takes the last slot, 8, which is why the array size in the constructor is 9.
        viewIdMap.put(R.id.tv_fail_num, 8);
    }
}
