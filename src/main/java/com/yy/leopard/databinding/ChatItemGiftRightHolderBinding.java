/*
 * Turns an inflated chat_item_gift_right_holder tree into typed view fields, including a WebView,
 * plus two separate portrait bindings made from the same included layout. The static block fills
 * the slot tables, and the constructor resolves the tree into ten slots through mapBindings. The
 * bind factories reach the constructor only after a tag check. invalidateAll, hasPendingBindings
 * and executeBindings share dirtyFlags under the object lock and pass each step to both portrait
 * bindings in the same order, first then second.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * DataBinding Code
 */
public class ChatItemGiftRightHolderBinding extends ViewDataBinding {

    /**
     * Binds chat_item_gift_right_holder: 2 included layouts and 7 views found by id, and no
     * variables, so the class only hands out view references. Each included binding is refreshed
     * together with this one.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Slot 1 holds this portrait binding and slot 2 the second, though both come from
     * chat_item_base_portrait.
     */
    @NonNull
    public final ChatItemBasePortraitBinding includePortraitFirst;
    @NonNull
    public final ChatItemBasePortraitBinding includePortraitSecond;
    @NonNull
    public final ImageView ivGift;
    @NonNull
    public final LinearLayout layoutGiftContent;
    @NonNull
    public final LinearLayout layoutGiftStatus;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvFromTips;
    @NonNull
    public final TextView tvGiftContent;
    @NonNull
    public final TextView tvGiftStatus;
    @NonNull
    public final WebView webGiftWaiting;
    /**
     * All bits are set at creation, so the binding is pending until the first pass clears it.
     */
    private long dirtyFlags = -1L;

    public ChatItemGiftRightHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0, the two includes at 1 and 2, and the ids of viewIdMap at 3 to
        // 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
        this.includePortraitFirst = (ChatItemBasePortraitBinding) bindings[1];
        setContainedBinding(this.includePortraitFirst);
        this.includePortraitSecond = (ChatItemBasePortraitBinding) bindings[2];
        setContainedBinding(this.includePortraitSecond);
        this.ivGift = (ImageView) bindings[3];
        this.layoutGiftContent = (LinearLayout) bindings[4];
        this.layoutGiftStatus = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the layout tag cleared, a second bind call on this root throws.
        this.mboundView0.setTag(null);
        this.tvFromTips = (TextView) bindings[6];
        this.tvGiftContent = (TextView) bindings[7];
        this.tvGiftStatus = (TextView) bindings[8];
        this.webGiftWaiting = (WebView) bindings[9];
        setRootTag(root);
        // Needs both portrait fields set first, since invalidateAll calls invalidateAll on each.
        invalidateAll();
    }

    @NonNull
    public static ChatItemGiftRightHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemGiftRightHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which applies the parent and attachToRoot arguments.
        return (ChatItemGiftRightHolderBinding) DataBindingUtil.inflate(inflater, R.layout.chat_item_gift_right_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatItemGiftRightHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemGiftRightHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.chat_item_gift_right_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ChatItemGiftRightHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemGiftRightHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including a null tag.
        if (!"layout/chat_item_gift_right_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatItemGiftRightHolderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        includePortraitFirst.invalidateAll();
        // Both children are invalidated, so neither portrait keeps stale values after a full
        // rebind.
        includePortraitSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true at the first pending source: its own flags, then the first portrait, then
        // the second.
        if (includePortraitFirst.hasPendingBindings()) {
            return true;
        }
        if (includePortraitSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Claims every id as handled while storing nothing; there are no variables.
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
            // Reset under the lock before the children run, so a concurrent invalidation is kept
            // for the next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includePortraitFirst);
        // Both portraits are rebound in this pass; this layout binds nothing of its own.
        executeBindingsOn(includePortraitSecond);
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        // The same layout name appears twice with slots 1 and 2, giving two independent bindings
        // under the root at index 0.
        includedLayouts.setIncludes(0,
                new String[] {"chat_item_base_portrait", "chat_item_base_portrait"},
                new int[] {1, 2},
                new int[] {R.layout.chat_item_base_portrait, R.layout.chat_item_base_portrait});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_gift, 3);
        viewIdMap.put(R.id.layout_gift_content, 4);
        viewIdMap.put(R.id.layout_gift_status, 5);
        viewIdMap.put(R.id.tv_from_tips, 6);
        viewIdMap.put(R.id.tv_gift_content, 7);
        viewIdMap.put(R.id.tv_gift_status, 8);
        viewIdMap.put(R.id.web_gift_waiting, 9);
    }
}
