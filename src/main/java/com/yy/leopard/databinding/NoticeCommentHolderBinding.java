/*
 * Wraps an inflated notice_comment_holder view tree and exposes its child views as final fields.
 * Every inflate overload ends either in DataBindingUtil.inflate or in bind, which checks the
 * root's layout tag before calling the constructor. The constructor uses the static id-to-slot
 * table to collect the views and then casts each slot into its field. The only mutable state is
 * dirtyFlags, guarded by the instance lock: it starts at -1, invalidateAll sets it to 1, and
 * executeBindings resets it to 0. No step writes to any view.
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
public class NoticeCommentHolderBinding extends ViewDataBinding {

    /**
     * Binds notice_comment_holder: 7 views found by id, and no variables, so the class only hands
     * out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivMedia;
    @NonNull
    public final ImageView ivMediaMark;
    @NonNull
    public final LinearLayout layoutContent;
    /**
     * Root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final View unreadDot;
    /**
     * A nonzero value means bindings are pending. It starts at -1 so that a fresh binding counts
     * as pending until its first executeBindings.
     */
    private long dirtyFlags = -1L;

    public NoticeCommentHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an 8-slot array: slot 0 is the tagged root and slots 1 to 7 come from viewIdMap.
        // Each index read below must equal the number the static block gives that id, or the cast
        // fails or picks up the wrong view.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.ivHead = (ImageView) bindings[1];
        this.ivMedia = (ImageView) bindings[2];
        this.ivMediaMark = (ImageView) bindings[3];
        this.layoutContent = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked.
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[5];
        this.tvNickname = (TextView) bindings[6];
        this.unreadDot = (View) bindings[7];
        // Stores this binding on the root view so that it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Uses the default DataBindingComponent. attachToRoot decides whether the new tree is added to
     * root or root only supplies its layout params.
     */
    @NonNull
    public static NoticeCommentHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoticeCommentHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (NoticeCommentHolderBinding) DataBindingUtil.inflate(inflater, R.layout.notice_comment_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NoticeCommentHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the layout's root has no parent to resolve its layout_
     * attributes against, and then runs bind's tag check.
     */
    @NonNull
    public static NoticeCommentHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.notice_comment_holder, null, false), bindingComponent);
    }

    @NonNull
    public static NoticeCommentHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged "layout/notice_comment_holder_0". A view inflated from another
     * layout, or whose tag is null, throws a RuntimeException that shows the tag it had.
     */
    @NonNull
    public static NoticeCommentHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/notice_comment_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoticeCommentHolderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        // Flag 1 marks the binding dirty under the instance lock, and requestRebind then schedules
        // executeBindings.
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
     * This layout declares no variables, so nothing is stored and any id gets true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing is observed, so every change returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags to 0, which makes hasPendingBindings false; no view is written.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        // Maps each view id to its slot in the constructor's bindings array. These numbers must
        // stay in step with the indexes read there.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_head, 1);
        viewIdMap.put(R.id.iv_media, 2);
        viewIdMap.put(R.id.iv_media_mark, 3);
        viewIdMap.put(R.id.layout_content, 4);
        viewIdMap.put(R.id.tv_content, 5);
        viewIdMap.put(R.id.tv_nickname, 6);
        viewIdMap.put(R.id.unread_dot, 7);
    }
}
