/*
 * Wraps the inflated dialog_welcome layout and exposes two skin images, a close icon, a button and
 * title and content text views as fields. All inflate and bind paths construct one instance whose
 * constructor walks the tree once, placing views into a seven-slot array by the indices in
 * viewIdMap and casting each slot. The dirty flag cycles from set on construction to cleared on
 * execution, and no view properties are assigned anywhere in that path.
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
public class DialogWelcomeBinding extends ViewDataBinding {

    /**
     * Binds dialog_welcome: 6 views found by id, and no variables, so the class only hands out
     * view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView festivalSkin;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView normalSkin;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvBtn;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;
    /**
     * Starts as -1, is set to 1 by invalidateAll and cleared to 0 by executeBindings.
     */
    private long dirtyFlags = -1L;

    public DialogWelcomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root and slots 1 to 6 hold the six registered ids, giving 7.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.festivalSkin = (ImageView) bindings[1];
        this.ivClose = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag on the root is checked by bind and discarded here after mapping.
        this.mboundView0.setTag(null);
        this.normalSkin = (ImageView) bindings[3];
        this.tvBtn = (TextView) bindings[4];
        this.tvContent = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[6];
        setRootTag(root);
        // Leaves a pending rebind so the first frame runs executeBindings once.
        invalidateAll();
    }

    @NonNull
    public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to root when attachToRoot is true; the cast requires the layout to map to this
        // binding.
        return (DialogWelcomeBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_welcome, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached from any parent, then handed to bind for the tag check.
        return bind(inflater.inflate(R.layout.dialog_welcome, null, false), bindingComponent);
    }

    @NonNull
    public static DialogWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWelcomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views carrying the exact layout tag are accepted; others throw with their tag in
        // the message.
        if (!"layout/dialog_welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogWelcomeBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // -1 and 1 both count as pending, and only 0 does not.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled while keeping nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // The snapshot is unused; clearing the flag is the only effect.
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Each id maps to the bindings[] index the constructor casts; for example festival_skin
        // maps to 1 and becomes festivalSkin.
        viewIdMap.put(R.id.festival_skin, 1);
        viewIdMap.put(R.id.iv_close, 2);
        viewIdMap.put(R.id.normal_skin, 3);
        viewIdMap.put(R.id.tv_btn, 4);
        viewIdMap.put(R.id.tv_content, 5);
        viewIdMap.put(R.id.tv_title, 6);
    }
}
