/*
 * Turns an inflated chat_item_inputing_left_holder tree into a typed text field plus a nested
 * portrait binding for the included layout. The static block fills the slot tables, and the
 * constructor resolves the tree into three slots through mapBindings. The bind factories reach the
 * constructor only after a tag check. dirtyFlags, guarded by the object lock, is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, and each of these also
 * drives the portrait binding.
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

/**
 * DataBinding Code
 */
public class ChatItemInputingLeftHolderBinding extends ViewDataBinding {

    /**
     * Binds chat_item_inputing_left_holder: 1 included layout and 1 view found by id, and no
     * variables, so the class only hands out view references. Each included binding is refreshed
     * together with this one.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ChatItemBasePortraitBinding portraitBinding;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView contentText;
    /**
     * Fully set at creation, so a pass is pending; zero means up to date.
     */
    private long dirtyFlags = -1L;

    public ChatItemInputingLeftHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the portrait include at 1, and content_text at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.contentText = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Without the layout tag, a second bind on this root fails its check and throws.
        this.mboundView0.setTag(null);
        this.portraitBinding = (ChatItemBasePortraitBinding) bindings[1];
        setContainedBinding(this.portraitBinding);
        setRootTag(root);
        // Placed after portraitBinding is assigned, since invalidateAll calls into it.
        invalidateAll();
    }

    @NonNull
    public static ChatItemInputingLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemInputingLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ChatItemInputingLeftHolderBinding) DataBindingUtil.inflate(inflater, R.layout.chat_item_inputing_left_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatItemInputingLeftHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemInputingLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated unattached with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.chat_item_inputing_left_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ChatItemInputingLeftHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemInputingLeftHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws before a binding is built.
        if (!"layout/chat_item_inputing_left_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatItemInputingLeftHolderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // The portrait is invalidated too, so a full rebind covers it.
        portraitBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the portrait alone makes this return true.
        if (portraitBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id yet stores nothing; the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so change events never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Reset under the lock before the portrait pass, so an invalidation arriving meanwhile
            // stays pending.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(portraitBinding);
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // Index 0 places the include under the root, at slot 1.
        includedLayouts.setIncludes(0,
                new String[] {"chat_item_base_portrait"},
                new int[] {1},
                new int[] {R.layout.chat_item_base_portrait});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.content_text, 2);
    }
}
