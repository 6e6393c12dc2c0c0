/*
 * Gives typed access to the views of the chat_item_like_you_left_holder layout, built once per
 * root view. Every inflate overload ends in DataBindingUtil or in bind, and bind checks the root's
 * tag before calling the constructor. The constructor has mapBindings gather the root, both
 * portrait includes and the id-mapped views into one array, then marks everything dirty. Since
 * nothing is evaluated here, a rebind only clears the flag and runs the two includes.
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
public class ChatItemLikeYouLeftHolderBinding extends ViewDataBinding {

    /**
     * Binds chat_item_like_you_left_holder: 2 included layouts and 4 views found by id, and no
     * variables, so the class only hands out view references. Each included binding is refreshed
     * together with this one.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps each view id to its slot in the array from mapBindings; slots 1 and 2 belong to the
     * includes, so ids start at 3.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ChatItemBasePortraitBinding contentPortraitBinding;
    @NonNull
    public final ChatItemBasePortraitBinding portraitBinding;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView tipsText;
    /**
     * Starts as -1L with every bit set, so the binding reads as pending until the first
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public ChatItemLikeYouLeftHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots is the root at 0, plus 2 includes, plus 4 id-mapped views. Each index read below
        // must match the static tables, or a cast gets the wrong view.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.contentPortraitBinding = (ChatItemBasePortraitBinding) bindings[1];
        // Registers the include as a child of this binding, so its rebinds are driven from here.
        setContainedBinding(this.contentPortraitBinding);
        this.contentText = (TextView) bindings[3];
        this.iconImage = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings is done with the root's layout tag, so it is cleared; setRootTag below then
        // stores this binding on the root instead.
        this.mboundView0.setTag(null);
        this.messageText = (TextView) bindings[5];
        this.portraitBinding = (ChatItemBasePortraitBinding) bindings[2];
        setContainedBinding(this.portraitBinding);
        this.tipsText = (TextView) bindings[6];
        setRootTag(root);
        // Marks this binding and both includes dirty and schedules the first pass.
        invalidateAll();
    }

    @NonNull
    public static ChatItemLikeYouLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemLikeYouLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing root lets the layout's parent-dependent attributes be resolved even when
        // attachToRoot is false.
        return (ChatItemLikeYouLeftHolderBinding) DataBindingUtil.inflate(inflater, R.layout.chat_item_like_you_left_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatItemLikeYouLeftHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemLikeYouLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout attributes that need one are not applied.
        return bind(inflater.inflate(R.layout.chat_item_like_you_left_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ChatItemLikeYouLeftHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemLikeYouLeftHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this exact layout carries this tag. A null tag or another
        // layout's tag throws before any index-based cast runs.
        if (!"layout/chat_item_like_you_left_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatItemLikeYouLeftHolderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Each include keeps its own dirty flags, so without these calls it would not be marked
        // for the next pass.
        contentPortraitBinding.invalidateAll();
        portraitBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or either include still has work queued.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (contentPortraitBinding.hasPendingBindings()) {
            return true;
        }
        if (portraitBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock means a concurrent invalidateAll is either seen by
        // this pass or left set for the next one.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(contentPortraitBinding);
        executeBindingsOn(portraitBinding);
    }

    static {
        // Both includes are children of slot 0, the root, and take slots 1 and 2 in the order
        // listed.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0,
                new String[] {"chat_item_base_portrait", "chat_item_base_portrait"},
                new int[] {1, 2},
                new int[] {R.layout.chat_item_base_portrait, R.layout.chat_item_base_portrait});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.content_text, 3);
        viewIdMap.put(R.id.icon_image, 4);
        viewIdMap.put(R.id.message_text, 5);
        viewIdMap.put(R.id.tips_text, 6);
    }
}
