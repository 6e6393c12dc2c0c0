/*
 * Binds the right-side source-card chat row. It maps the inflated view tree into a 13-slot table,
 * exposes the id'd views as public fields, and nests two portrait bindings, one included in each
 * ConstraintLayout. No variables or expressions are bound, so a rebind only keeps the two nested
 * portrait bindings in step with this one. The state is a long of dirty bits guarded by
 * synchronized(this): bit 1 and bit 2 record changes reported by the first and second portrait
 * binding, and bit 4 records a full invalidation. executeBindings takes and clears these bits
 * before running the children.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

public class ChatItemSourceCardRightHolderBinding extends ViewDataBinding {
    /**
     * Tells mapBindings which slots hold included layouts: slot 1 includes a portrait layout into
     * slot 3, and slot 2 includes one into slot 4. It is built once, in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5 to 12 of the table that mapBindings fills, so views without binding
     * tags are still found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imgVideoIcon;
    /**
     * Binding of the portrait layout included in mboundView1; its change events arrive as local
     * field 0.
     */
    @Nullable
    public final ChatItemBasePortraitBinding portraitBinding;
    /**
     * Binding of the portrait layout included in mboundView2; its change events arrive as local
     * field 1.
     */
    @Nullable
    public final ChatItemBasePortraitBinding secondPortraitBinding;
    @NonNull
    public final ImageView replyHeadImage;
    @NonNull
    public final ImageView stateImage;
    /**
     * Pending-change bits, read and written only under synchronized(this). The constructor's -1
     * sets every bit until invalidateAll narrows the value to 4.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final ConstraintLayout mboundView2;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final LinearLayout commentLayout;
    @NonNull
    public final TextView replyCommentText;
    @NonNull
    public final TextView replyContentText;
    @NonNull
    public final View dividerView;

    static {
        // 13 matches the slot count passed to mapBindings: slots 0 to 12 cover the root, the two
        // host layouts, the two includes and the eight id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Slot 2 (mboundView2) holds an include of chat_item_base_portrait whose binding goes to
        // slot 4, which becomes secondPortraitBinding.
        sIncludes.setIncludes(2, new String[]{"chat_item_base_portrait"}, new int[]{4},
                new int[]{R.layout.chat_item_base_portrait});
        sIncludes.setIncludes(1, new String[]{"chat_item_base_portrait"}, new int[]{3},
                new int[]{R.layout.chat_item_base_portrait});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content_comment, 5);
        sViewsWithIds.put(R.id.tv_msg_reply_comment, 6);
        sViewsWithIds.put(R.id.view_divider, 7);
        sViewsWithIds.put(R.id.iv_msg_reply_head, 8);
        sViewsWithIds.put(R.id.img_video_icon, 9);
        sViewsWithIds.put(R.id.tv_msg_reply_content, 10);
        sViewsWithIds.put(R.id.iv_state, 11);
        sViewsWithIds.put(R.id.tv_content, 12);
    }

    public ChatItemSourceCardRightHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of local observable fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // mapBindings walks root once and fills the array by layout tag, include table and id
        // table. Each cast below relies on the slot order set in the static block, and a mismatch
        // ends in a ClassCastException.
        Object[] bindings = ChatItemSourceCardRightHolderBinding.mapBindings(bindingComponent, root, 13, ChatItemSourceCardRightHolderBinding.sIncludes, ChatItemSourceCardRightHolderBinding.sViewsWithIds);
        this.imgVideoIcon = ((ImageView) bindings[9]);
        this.portraitBinding = ((ChatItemBasePortraitBinding) bindings[3]);
        // Marking this binding as the child's container routes any rebind the child requests
        // through this binding.
        this.setContainedBinding(this.portraitBinding);
        this.secondPortraitBinding = ((ChatItemBasePortraitBinding) bindings[4]);
        this.setContainedBinding(this.secondPortraitBinding);
        this.replyHeadImage = ((ImageView) bindings[8]);
        this.stateImage = ((ImageView) bindings[11]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Slot 0 is the root; clearing the layout tag that bind() checked means a later direct
        // bind(View) on this root fails the tag test and throws.
        this.mboundView0.setTag(null);
        this.mboundView1 = ((ConstraintLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((ConstraintLayout) bindings[2]);
        this.mboundView2.setTag(null);
        this.contentText = ((TextView) bindings[12]);
        this.commentLayout = ((LinearLayout) bindings[5]);
        this.replyCommentText = ((TextView) bindings[6]);
        this.replyContentText = ((TextView) bindings[10]);
        this.dividerView = ((View) bindings[7]);
        // Attaches this binding to the root view so it can be found again from that view.
        this.setRootTag(root);
        // Marks everything dirty and schedules the first pass. This call needs portraitBinding and
        // secondPortraitBinding already assigned, because invalidateAll calls into both.
        this.invalidateAll();
    }

    @NonNull
    public static ChatItemSourceCardRightHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return ChatItemSourceCardRightHolderBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemSourceCardRightHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind(), so the root must carry
        // the expected layout tag or a RuntimeException is thrown.
        return ChatItemSourceCardRightHolderBinding.bind(inflater.inflate(R.layout.chat_item_source_card_right_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ChatItemSourceCardRightHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ChatItemSourceCardRightHolderBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemSourceCardRightHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, so this path can use a
        // parent for layout params and optionally attach to it.
        return DataBindingUtil.inflate(inflater, R.layout.chat_item_source_card_right_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatItemSourceCardRightHolderBinding bind(@NonNull View view) {
        return ChatItemSourceCardRightHolderBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemSourceCardRightHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag is accepted; an untagged view or another
        // layout's root throws, with the tag found in the message.
        if ("layout/chat_item_source_card_right_holder_0".equals(view.getTag())) {
            return new ChatItemSourceCardRightHolderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, dropping the constructor's all-ones value; the children are
            // invalidated separately below.
            this.mDirtyFlags = 4;
        }
        // Each child holds its own dirty state, so both are invalidated, and requestRebind then
        // schedules one pass for this binding.
        this.portraitBinding.invalidateAll();
        this.secondPortraitBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means work is pending; otherwise the answer depends on the two children,
            // which are checked after the lock is released.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.portraitBinding.hasPendingBindings()) {
            return true;
        }
        if (this.secondPortraitBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the value is not stored and true is returned for
        // every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 routes to portraitBinding and 1 to secondPortraitBinding; any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangePortraitBinding((ChatItemBasePortraitBinding) object, fieldId);
            case 1:
                return onChangeSecondPortraitBinding((ChatItemBasePortraitBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePortraitBinding(ChatItemBasePortraitBinding PortraitBinding, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                // Example: with flags at 0, a change from the first portrait gives 1. A later
                // change from the second ORs in 2 to make 3, and both are cleared at the next
                // executeBindings.
                this.mDirtyFlags |= 1L;
            }
            // Returning true tells the caller the change was taken, so a rebind is requested.
            return true;
        }
        // A change to a specific field id of a child is ignored and triggers no rebind.
        return false;
    }

    private boolean onChangeSecondPortraitBinding(ChatItemBasePortraitBinding SecondPortraitBinding, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so a change flagged during the pass
            // sets bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // executeBindingsOn runs each child's pending bindings in this same pass: first the
        // portrait in mboundView1, then the one in mboundView2.
        this.executeBindingsOn(this.portraitBinding);
        this.executeBindingsOn(this.secondPortraitBinding);
    }
}
