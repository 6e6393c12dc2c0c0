/*
 * Gives typed access to the views of chat_item_favor_grade_holder. These are two copies of the
 * portrait layout, held as includeReceiverPortrait and includeSenderPortrait, plus bubble, score,
 * dynamic-content and divider views. The constructor resolves everything in one walk of the tree:
 * the root in slot 0, the includes in slots 1 and 2, and the id-mapped views in slots 3 to 16.
 * Refresh follows one lock-guarded dirty flag, and each call on it is passed to both portraits in
 * the same order, receiver then sender. Nothing in the layout is bound from data.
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
public class ChatItemFavorGradeHolderBinding extends ViewDataBinding {

    /**
     * Binds chat_item_favor_grade_holder: 2 included layouts and 14 views found by id, and no
     * variables, so the class only hands out view references. Each included binding is refreshed
     * together with this one.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Slots 3 to 16 follow the two include slots; the size 17 in the constructor and include table
     * must stay one above the highest slot.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Slot 1 of the include table; it uses the same layout as includeSenderPortrait and is told
     * apart only by its slot.
     */
    @NonNull
    public final ChatItemBasePortraitBinding includeReceiverPortrait;
    /**
     * Slot 2 of the include table.
     */
    @NonNull
    public final ChatItemBasePortraitBinding includeSenderPortrait;
    @NonNull
    public final ImageView ivDynamicImage;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final LinearLayout layoutDynamic;
    @NonNull
    public final LinearLayout layoutReceiverBubble;
    @NonNull
    public final LinearLayout layoutScoreTip;
    @NonNull
    public final LinearLayout layoutSenderBubble;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAttentionSourceContent;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvDynamicContent;
    @NonNull
    public final TextView tvScoreContent;
    @NonNull
    public final TextView tvScoreTitle;
    @NonNull
    public final TextView tvSourceContent;
    @NonNull
    public final View viewDashLine;
    @NonNull
    public final View viewDashLineSecond;
    /**
     * Pending-work flag: -1 when built, 0x1 after invalidateAll, 0 once executeBindings has run.
     */
    private long dirtyFlags = -1L;

    public ChatItemFavorGradeHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observable fields, so no field changes are tracked.
        super(bindingComponent, root, 0);
        // Fills 17 slots: the root at 0, the receiver and sender portrait bindings at 1 and 2, and
        // the fourteen id-mapped views at 3 to 16.
        Object[] bindings = mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap);
        this.includeReceiverPortrait = (ChatItemBasePortraitBinding) bindings[1];
        // Registers this binding as the receiver portrait's container so its rebind requests go
        // through this one; the sender is registered the same way below.
        setContainedBinding(this.includeReceiverPortrait);
        this.includeSenderPortrait = (ChatItemBasePortraitBinding) bindings[2];
        setContainedBinding(this.includeSenderPortrait);
        this.ivDynamicImage = (ImageView) bindings[3];
        this.ivVideoPlay = (ImageView) bindings[4];
        this.layoutDynamic = (LinearLayout) bindings[5];
        this.layoutReceiverBubble = (LinearLayout) bindings[6];
        this.layoutScoreTip = (LinearLayout) bindings[7];
        this.layoutSenderBubble = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag that bind checked; setRootTag then attaches this binding to the
        // root under a separate key.
        this.mboundView0.setTag(null);
        this.tvAttentionSourceContent = (TextView) bindings[9];
        this.tvComment = (TextView) bindings[10];
        this.tvDynamicContent = (TextView) bindings[11];
        this.tvScoreContent = (TextView) bindings[12];
        this.tvScoreTitle = (TextView) bindings[13];
        this.tvSourceContent = (TextView) bindings[14];
        this.viewDashLine = (View) bindings[15];
        this.viewDashLineSecond = (View) bindings[16];
        setRootTag(root);
        // Must follow the assignments of both portrait fields, since invalidateAll calls into each
        // of them.
        invalidateAll();
    }

    @NonNull
    public static ChatItemFavorGradeHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemFavorGradeHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent and handles the attach flag; the cast
        // expects the resource to be this class's layout.
        return (ChatItemFavorGradeHolderBinding) DataBindingUtil.inflate(inflater, R.layout.chat_item_favor_grade_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatItemFavorGradeHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemFavorGradeHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout_ params are not matched to a container;
        // the view is then checked by bind.
        return bind(inflater.inflate(R.layout.chat_item_favor_grade_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ChatItemFavorGradeHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemFavorGradeHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any view not tagged as this layout's root, such as the
        // root of chat_item_favor_grade_left_holder, which carries its own tag.
        if (!"layout/chat_item_favor_grade_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatItemFavorGradeHolderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Both portraits are invalidated before the rebind request, so one pass refreshes all
        // three bindings.
        includeReceiverPortrait.invalidateAll();
        includeSenderPortrait.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // True when this binding's flag or either portrait has work; the receiver is asked before
        // the sender, and the sender is asked only if the receiver has none.
        if (includeReceiverPortrait.hasPendingBindings()) {
            return true;
        }
        if (includeSenderPortrait.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps nothing; the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Taken and cleared under the lock, so an invalidateAll during the pass leaves the
            // flag set for a later pass.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // No view here is bound from data; the pass only runs each portrait's pending bindings,
        // receiver first.
        executeBindingsOn(includeReceiverPortrait);
        executeBindingsOn(includeSenderPortrait);
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        // Both entries name the same layout and resource, so only the slot numbers 1 and 2
        // separate the receiver and sender portraits; the include tags sit under the root in slot
        // 0.
        includedLayouts.setIncludes(0,
                new String[] {"chat_item_base_portrait", "chat_item_base_portrait"},
                new int[] {1, 2},
                new int[] {R.layout.chat_item_base_portrait, R.layout.chat_item_base_portrait});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_dynamic_image, 3);
        viewIdMap.put(R.id.iv_video_play, 4);
        viewIdMap.put(R.id.layout_dynamic, 5);
        viewIdMap.put(R.id.layout_receiver_bubble, 6);
        viewIdMap.put(R.id.layout_score_tip, 7);
        viewIdMap.put(R.id.layout_sender_bubble, 8);
        viewIdMap.put(R.id.tv_attention_source_content, 9);
        viewIdMap.put(R.id.tv_comment, 10);
        viewIdMap.put(R.id.tv_dynamic_content, 11);
        viewIdMap.put(R.id.tv_score_content, 12);
        viewIdMap.put(R.id.tv_score_title, 13);
        viewIdMap.put(R.id.tv_source_content, 14);
        viewIdMap.put(R.id.view_dash_line, 15);
        viewIdMap.put(R.id.view_dash_line_second, 16);
    }
}
