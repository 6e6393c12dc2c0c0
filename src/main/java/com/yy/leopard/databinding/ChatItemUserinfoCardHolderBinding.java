/*
 * Binds the user-info card chat row: a LinearLayout root whose eight id'd descendants, including a
 * TagFlowLayout and a RecyclerView, are found once by mapBindings and exposed as public fields.
 * The class has no includes, no variables and no observed fields. Its dirty word therefore only
 * says whether a pass is due: invalidateAll sets bit 1 and schedules a rebind, and executeBindings
 * clears the word without touching any view.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.flowlayout.TagFlowLayout;

public class ChatItemUserinfoCardHolderBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each of the eight ids to slots 1 to 8; slot 0 is the root, which gives 9 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mainLayout;
    /**
     * Typed as the project's TagFlowLayout, so the view at id_flowlayout must be that exact type
     * for the constructor cast to succeed.
     */
    @NonNull
    public final TagFlowLayout flowLayout;
    @NonNull
    public final ImageView headImage;
    @NonNull
    public final ImageView sexImage;
    @NonNull
    public final ConstraintLayout userinfoItemLayout;
    @NonNull
    public final LinearLayout userInfoLayout;
    /**
     * The RecyclerView at rv_video, slot 7; no adapter is set in this class.
     */
    @NonNull
    public final RecyclerView videoList;
    @NonNull
    public final TextView userInfoText;
    /**
     * Pending-change bits under synchronized(this); only bit 1 is used once the constructor's -1
     * is replaced.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_main, 1);
        sViewsWithIds.put(R.id.layout_userinfo_item, 2);
        sViewsWithIds.put(R.id.ll_user_info, 3);
        sViewsWithIds.put(R.id.iv_sex, 4);
        sViewsWithIds.put(R.id.tv_user_info, 5);
        sViewsWithIds.put(R.id.id_flowlayout, 6);
        sViewsWithIds.put(R.id.rv_video, 7);
        sViewsWithIds.put(R.id.iv_head, 8);
    }

    public ChatItemUserinfoCardHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No local observable fields, which matches an onFieldChange that always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // One walk of the tree fills 9 slots: the root by its layout tag and the rest by the ids
        // above.
        Object[] bindings = ChatItemUserinfoCardHolderBinding.mapBindings(bindingComponent, root, 9, ChatItemUserinfoCardHolderBinding.sIncludes, ChatItemUserinfoCardHolderBinding.sViewsWithIds);
        this.mainLayout = ((ConstraintLayout) bindings[1]);
        // Fields are assigned from slots, not in id order; for example, flowLayout comes from slot
        // 6 because id_flowlayout was put at 6.
        this.flowLayout = ((TagFlowLayout) bindings[6]);
        this.headImage = ((ImageView) bindings[8]);
        this.sexImage = ((ImageView) bindings[4]);
        this.userinfoItemLayout = ((ConstraintLayout) bindings[2]);
        this.userInfoLayout = ((LinearLayout) bindings[3]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Clears the root's layout tag, so calling bind(View) on this root again throws;
        // setRootTag below attaches the binding instead.
        this.mboundView0.setTag(null);
        this.videoList = ((RecyclerView) bindings[7]);
        this.userInfoText = ((TextView) bindings[5]);
        this.setRootTag(root);
        // Sets bit 1 and schedules the first pass.
        this.invalidateAll();
    }

    @NonNull
    public static ChatItemUserinfoCardHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return ChatItemUserinfoCardHolderBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemUserinfoCardHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent for layout params, then validates through bind().
        return ChatItemUserinfoCardHolderBinding.bind(inflater.inflate(R.layout.chat_item_userinfo_card_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ChatItemUserinfoCardHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ChatItemUserinfoCardHolderBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemUserinfoCardHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil maps the layout id to this class and can attach the row to root.
        return DataBindingUtil.inflate(inflater, R.layout.chat_item_userinfo_card_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatItemUserinfoCardHolderBinding bind(@NonNull View view) {
        return ChatItemUserinfoCardHolderBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemUserinfoCardHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag test is the only check that the view is this layout's root.
        if ("layout/chat_item_userinfo_card_holder_0".equals(view.getTag())) {
            return new ChatItemUserinfoCardHolderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the whole layout dirty; there is nothing narrower to track.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no nested bindings, pending work means a non-zero word.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; any id returns true and the value is not kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock completes the pass; no view is updated
            // afterwards.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
