/*
 * Ties the activity_assistant layout to typed view fields. A static factory either inflates the
 * layout or checks the marker tag on a given view. The constructor then has mapBindings collect
 * the views listed in viewIdMap into an array and casts each slot to its field. There are no
 * variables or observed fields, so dirtyFlags is the only state: the constructor marks it dirty
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.business.msg.chat.input.ChatRecordButton;

/**
 * DataBinding Code
 */
public class ActivityAssistantBinding extends ViewDataBinding {

    /**
     * Binds activity_assistant: 8 views found by id, and no variables, so the class only hands out
     * view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the outer
     * layout, so the ids here use slots 1 to 8.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ChatRecordButton btnRecord;
    @NonNull
    public final LinearLayout layoutTips;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final TextView btnCloseTips;
    @NonNull
    public final TextView btnRefresh;
    @NonNull
    public final TextView tvExample;
    @NonNull
    public final TextView tvTitle;
    /**
     * Starts at -1, so hasPendingBindings is already true before the constructor's invalidateAll
     * runs; any non-zero value means a rebind is pending.
     */
    private long dirtyFlags = -1L;

    public ActivityAssistantBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 9 is the root slot plus 8 ids. R.id.btn_record maps to 4, so bindings[4] becomes
        // btnRecord; a view with that id that is not a ChatRecordButton makes the cast throw
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        this.btnCancel = (TextView) bindings[1];
        this.btnClose = (TextView) bindings[2];
        this.btnCloseTips = (TextView) bindings[3];
        this.btnRecord = (ChatRecordButton) bindings[4];
        this.btnRefresh = (TextView) bindings[5];
        this.layoutTips = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag on the outer layout, which is the marker that bind checks, before
        // setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        this.tvExample = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAssistantBinding) DataBindingUtil.inflate(inflater, R.layout.activity_assistant, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAssistantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_assistant, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAssistantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAssistantBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, such as one tagged
        // "layout/activity_assistant_man_0", or a view with a null tag, fails here with that tag
        // in the message.
        if (!"layout/activity_assistant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAssistantBinding(bindingComponent, view);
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
        // Returns true for any id yet stores nothing, as the layout has no variables.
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
            // Resetting under the same lock as invalidateAll and hasPendingBindings ends the
            // pending state; no view is written, since nothing is bound.
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.btn_cancel, 1);
        viewIdMap.put(R.id.btn_close, 2);
        viewIdMap.put(R.id.btn_close_tips, 3);
        viewIdMap.put(R.id.btn_record, 4);
        viewIdMap.put(R.id.btn_refresh, 5);
        viewIdMap.put(R.id.layout_tips, 6);
        viewIdMap.put(R.id.tv_example, 7);
        viewIdMap.put(R.id.tv_title, 8);
    }
}
