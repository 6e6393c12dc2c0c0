/*
 * Wraps an inflated notice_turnover_holder view tree and exposes its five child views, including
 * tvTime, as final fields. Each inflate overload reaches either DataBindingUtil.inflate or bind,
 * and bind checks the root tag before constructing. The constructor uses the static id table to
 * fill slots and then casts them into fields. State is limited to dirtyFlags under the instance
 * lock: it is set by invalidateAll, cleared by executeBindings, and read by hasPendingBindings. No
 * view is ever written.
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
public class NoticeTurnoverHolderBinding extends ViewDataBinding {

    /**
     * Binds notice_turnover_holder: 5 views found by id, and no variables, so the class only hands
     * out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView ivHead;
    /**
     * Root view from slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View unreadDot;
    /**
     * A nonzero value means pending; the initial -1 keeps a new binding pending until its first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public NoticeTurnoverHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds a 6-slot array: slot 0 is the tagged root and slots 1 to 5 follow viewIdMap. Each
        // cast below reads the slot that the static block assigned to that id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.ivHead = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind validated.
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvNickname = (TextView) bindings[3];
        this.tvTime = (TextView) bindings[4];
        this.unreadDot = (View) bindings[5];
        // Keeps this binding on the root so that it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Uses the default DataBindingComponent. attachToRoot chooses between adding the tree to root
     * and only borrowing root's layout params.
     */
    @NonNull
    public static NoticeTurnoverHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoticeTurnoverHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (NoticeTurnoverHolderBinding) DataBindingUtil.inflate(inflater, R.layout.notice_turnover_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NoticeTurnoverHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, so layout_ attributes on the layout root are not resolved
     * against a parent, and then passes the view to bind.
     */
    @NonNull
    public static NoticeTurnoverHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.notice_turnover_holder, null, false), bindingComponent);
    }

    @NonNull
    public static NoticeTurnoverHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException naming the tag found unless the root's tag is exactly
     * "layout/notice_turnover_holder_0". A null tag fails too.
     */
    @NonNull
    public static NoticeTurnoverHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/notice_turnover_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoticeTurnoverHolderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        // Marks the binding dirty with bit 1 under the lock, then requests a rebind.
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

    /**
     * Stores nothing, because the layout has no variables, and answers true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Always false, because no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags to 0 and does nothing else.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        // Slot numbers for each view id. They must match the indexes the constructor casts.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_head, 1);
        viewIdMap.put(R.id.tv_content, 2);
        viewIdMap.put(R.id.tv_nickname, 3);
        viewIdMap.put(R.id.tv_time, 4);
        viewIdMap.put(R.id.unread_dot, 5);
    }
}
