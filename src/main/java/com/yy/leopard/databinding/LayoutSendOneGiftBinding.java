/*
 * Wraps an inflated layout_send_one_gift tree and exposes eight id-bearing views as public fields,
 * including an EditText, keeping the root LinearLayout private. The bind overloads check the root
 * tag and call the constructor, which places each view in its field through the static id-to-slot
 * table in one mapBindings pass. Several fields come from ids whose names differ from the field
 * names, so this table is the reference for which XML view each field holds. A synchronized
 * dirty-flag field is the only mutable state, and executeBindings only clears it.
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
public class LayoutSendOneGiftBinding extends ViewDataBinding {

    /**
     * Binds layout_send_one_gift: 8 views found by id, and no variables, so the class only hands
     * out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Filled in the static block; for example, layout_iv_close maps to slot 1 (closeImage),
     * layout_btn_confirm to slot 2 (confirmButton) and layout_btn_switch to slot 3 (switchButton).
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final EditText messageEdit;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView messageGiftImage;
    @NonNull
    public final ImageView seniorGiftImage;
    /**
     * Root view from slot 0; it is private and used only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout messageLayout;
    @NonNull
    public final LinearLayout seniorGiftLayout;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView switchButton;
    /**
     * -1 until the constructor's invalidateAll call sets it to 1.
     */
    private long dirtyFlags = -1L;

    public LayoutSendOneGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots are the root plus eight ids; slot order follows the map rather than field
        // order, so message_layout maps to 7 while senior_gift_image maps to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        this.closeImage = (ImageView) bindings[1];
        this.confirmButton = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked on the root.
        this.mboundView0.setTag(null);
        // messageEdit is cast to EditText, so the view with R.id.message_edit in the XML must be
        // an EditText or a subclass of it.
        this.messageEdit = (EditText) bindings[4];
        this.messageGiftImage = (ImageView) bindings[5];
        this.messageLayout = (LinearLayout) bindings[7];
        this.seniorGiftImage = (ImageView) bindings[6];
        this.seniorGiftLayout = (LinearLayout) bindings[8];
        this.switchButton = (TextView) bindings[3];
        // Registers this binding on the root so it can be retrieved from that view.
        setRootTag(root);
        // Leaves a rebind pending until executeBindings runs.
        invalidateAll();
    }

    @NonNull
    public static LayoutSendOneGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSendOneGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflation and builds the binding; root may be null.
        return (LayoutSendOneGiftBinding) DataBindingUtil.inflate(inflater, R.layout.layout_send_one_gift, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutSendOneGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSendOneGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_send_one_gift, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutSendOneGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSendOneGiftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with any other tag, including null, makes bind throw a RuntimeException that
        // shows the tag it found.
        if (!"layout/layout_send_one_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSendOneGiftBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock so that readers see a consistent flag.
            this.dirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later, after the lock is released.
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
        // No variables are declared, so every id returns true without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so change notifications never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flags under the lock; no view is updated.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        // No included layouts, so mapBindings receives null for them.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_iv_close, 1);
        viewIdMap.put(R.id.layout_btn_confirm, 2);
        viewIdMap.put(R.id.layout_btn_switch, 3);
        viewIdMap.put(R.id.message_edit, 4);
        viewIdMap.put(R.id.message_gift_image, 5);
        viewIdMap.put(R.id.senior_gift_image, 6);
        viewIdMap.put(R.id.message_layout, 7);
        viewIdMap.put(R.id.senior_gift_layout, 8);
    }
}
