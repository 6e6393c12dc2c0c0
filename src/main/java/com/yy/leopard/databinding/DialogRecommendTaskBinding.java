/*
 * Wraps the inflated dialog_recommend_task layout and exposes its close icon, list, send button
 * and task-name text view as fields. Static inflate overloads either go through DataBindingUtil or
 * inflate directly and pass the view to bind. bind checks the root's tag before constructing. The
 * constructor resolves views once through viewIdMap into a five-slot array, and the dirty-flag
 * methods share one lock without producing any view updates.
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

/**
 * DataBinding Code
 */
public class DialogRecommendTaskBinding extends ViewDataBinding {

    /**
     * Binds dialog_recommend_task: 4 views found by id, and no variables, so the class only hands
     * out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvTaskName;
    /**
     * -1 before the constructor runs, 1 after invalidateAll, and 0 after executeBindings;
     * hasPendingBindings tests it against zero.
     */
    private long dirtyFlags = -1L;

    public DialogRecommendTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 5 covers the root plus the four ids mapped in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.ivClose = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once the binding owns it.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.tvSend = (TextView) bindings[3];
        this.tvTaskName = (TextView) bindings[4];
        setRootTag(root);
        // Schedules the initial rebind; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @NonNull
    public static DialogRecommendTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRecommendTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding for the layout id, and the result is cast to this
        // type.
        return (DialogRecommendTaskBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_recommend_task, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogRecommendTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRecommendTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then calls bind so the same tag validation is used on this
        // path as well.
        return bind(inflater.inflate(R.layout.dialog_recommend_task, null, false), bindingComponent);
    }

    @NonNull
    public static DialogRecommendTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRecommendTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws if the tag differs, reporting the tag that was found.
        if (!"layout/dialog_recommend_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogRecommendTaskBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // The rebind request is issued after the flag is set and the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock shared with invalidateAll and executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never signals a change, since no observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clears the pending state; no view is changed, because nothing is bound.
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        // Index 2 here is the slot the constructor casts to RecyclerView; keep the two in step
        // when editing.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_close, 1);
        viewIdMap.put(R.id.recycler_view, 2);
        viewIdMap.put(R.id.tv_send, 3);
        viewIdMap.put(R.id.tv_task_name, 4);
    }
}
