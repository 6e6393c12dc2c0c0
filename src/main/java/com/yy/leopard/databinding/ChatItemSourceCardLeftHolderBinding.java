/*
 * Gives typed access to the views of chat_item_source_card_left_holder: two portrait includes, a
 * CardView and text and image views. inflate goes through DataBindingUtil or through bind, and
 * bind checks the root tag before constructing. mapBindings fills 11 slots, and the constructor
 * casts them and registers both includes as children. invalidateAll, hasPendingBindings and
 * executeBindings each apply to this binding and then to ivPortraitChatBase and otherPortrait, in
 * that order.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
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
public class ChatItemSourceCardLeftHolderBinding extends ViewDataBinding {

    /**
     * Binds chat_item_source_card_left_holder: 2 included layouts and 8 views found by id, and no
     * variables, so the class only hands out view references. Each included binding is refreshed
     * together with this one.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * The two includes hold slots 1 and 2, so the eight ids run from bg_layout at 3 to topic_text
     * at 10.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ChatItemBasePortraitBinding ivPortraitChatBase;
    @NonNull
    public final ChatItemBasePortraitBinding otherPortrait;
    @NonNull
    public final ImageView contentImage;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final LinearLayout bgLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView replyContent;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView topicText;
    /**
     * -1L makes the binding pending from construction until its first pass.
     */
    private long dirtyFlags = -1L;

    public ChatItemSourceCardLeftHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root, 2 includes, and 8 id-mapped views. A mismatch with the static tables
        // would give a wrong cast or null.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap);
        this.bgLayout = (LinearLayout) bindings[3];
        this.cardView = (CardView) bindings[4];
        this.commentText = (TextView) bindings[5];
        this.contentImage = (ImageView) bindings[6];
        this.ivPortraitChatBase = (ChatItemBasePortraitBinding) bindings[1];
        // Registers the first include as a child, so its rebinds are driven from this binding.
        setContainedBinding(this.ivPortraitChatBase);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has been consumed by mapBindings, so it is cleared.
        this.mboundView0.setTag(null);
        this.otherPortrait = (ChatItemBasePortraitBinding) bindings[2];
        // The second include is registered the same way as the first.
        setContainedBinding(this.otherPortrait);
        this.playIcon = (ImageView) bindings[7];
        this.replyContent = (TextView) bindings[8];
        this.titleText = (TextView) bindings[9];
        this.topicText = (TextView) bindings[10];
        setRootTag(root);
        // Stores this binding on the root, then marks it and both includes dirty for the first
        // pass.
        invalidateAll();
    }

    @NonNull
    public static ChatItemSourceCardLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemSourceCardLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing root lets parent-dependent attributes be resolved even when attachToRoot is
        // false.
        return (ChatItemSourceCardLeftHolderBinding) DataBindingUtil.inflate(inflater, R.layout.chat_item_source_card_left_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatItemSourceCardLeftHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemSourceCardLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation, followed by the same tag check as any other view.
        return bind(inflater.inflate(R.layout.chat_item_source_card_left_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ChatItemSourceCardLeftHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemSourceCardLeftHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails equals and throws, as does a tag from another layout.
        if (!"layout/chat_item_source_card_left_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatItemSourceCardLeftHolderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Both includes have separate flags and are marked dirty before the pass is scheduled.
        ivPortraitChatBase.invalidateAll();
        otherPortrait.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns at the first source of pending work: this binding, then ivPortraitChatBase, then
        // otherPortrait.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The includes are only asked when this binding's own flag is already clear.
        if (ivPortraitChatBase.hasPendingBindings()) {
            return true;
        }
        if (otherPortrait.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are watched, so this is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Read and clear happen under the lock so they pair with invalidateAll.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The includes run after this binding's flags are cleared, in declaration order.
        executeBindingsOn(ivPortraitChatBase);
        executeBindingsOn(otherPortrait);
    }

    static {
        // 11 matches the mapBindings size, and both includes are children of slot 0, the root.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(0,
                new String[] {"chat_item_base_portrait", "chat_item_base_portrait"},
                new int[] {1, 2},
                new int[] {R.layout.chat_item_base_portrait, R.layout.chat_item_base_portrait});
        viewIdMap = new SparseIntArray();
        // The static ids must stay in step with the slot reads in the constructor.
        viewIdMap.put(R.id.bg_layout, 3);
        viewIdMap.put(R.id.card_view, 4);
        viewIdMap.put(R.id.comment_text, 5);
        viewIdMap.put(R.id.content_image, 6);
        viewIdMap.put(R.id.play_icon, 7);
        viewIdMap.put(R.id.reply_content, 8);
        viewIdMap.put(R.id.title_text, 9);
        viewIdMap.put(R.id.topic_text, 10);
    }
}
