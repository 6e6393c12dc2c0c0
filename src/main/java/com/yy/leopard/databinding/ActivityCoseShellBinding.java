/*
 * Binds the activity_cose_shell layout, whose root includes a layout_cose_intercept layout that
 * gets its own nested LayoutCoseInterceptBinding. The static inflate and bind methods hand a
 * correctly tagged root to the constructor. The constructor fills one bindings array with the
 * plain views, found through viewIds, and the nested binding, found through includedLayouts. The
 * nested binding is carried along at each step: invalidateAll and hasPendingBindings also call
 * into it, and executeBindings runs it after clearing this binding's own flags. No binding
 * variables exist, so this class writes to none of its views itself.
 */
package com.yy.leopard.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.dynamichead.DynamicHeadLayout;
import com.yy.leopard.widget.dynamichead.DynamicHeadRecyclerView;

public class ActivityCoseShellBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        // Sizes the layout table at 23 and registers one include under slot 0, the root. The child
        // tagged layout_cose_intercept goes to slot 1 and is bound from
        // R.layout.layout_cose_intercept, becoming interceptLayout.
        includedLayouts = new ViewDataBinding.IncludedLayouts(23);
        includedLayouts.setIncludes(0, new String[] { "layout_cose_intercept" }, new int[] { 1 }, new int[] {
                com.yy.leopard.R.layout.layout_cose_intercept });
        // The 21 plain views use slots 2 to 22. Together with the root in slot 0 and the include
        // in slot 1, that makes the 23 entries passed to mapBindings.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.fl_match, 2);
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.recycler, 4);
        viewIds.put(R.id.iv_refresh, 5);
        viewIds.put(R.id.cl_heads, 6);
        viewIds.put(R.id.one_v_one_layout, 7);
        viewIds.put(R.id.video_layout, 8);
        viewIds.put(R.id.like_you_layout, 9);
        viewIds.put(R.id.iv_red_dot, 10);
        viewIds.put(R.id.ll_gift_brodcast, 11);
        viewIds.put(R.id.ll_broadcast_gift, 12);
        viewIds.put(R.id.iv_gift_head, 13);
        viewIds.put(R.id.tv_gift_vip, 14);
        viewIds.put(R.id.tv_gift_name, 15);
        viewIds.put(R.id.tv_action, 16);
        viewIds.put(R.id.iv_gift_pic, 17);
        viewIds.put(R.id.rl_broadcast_pay, 18);
        viewIds.put(R.id.iv_gift_head_pay, 19);
        viewIds.put(R.id.tv_gift_pay, 20);
        viewIds.put(R.id.tv_action_pay, 21);
        viewIds.put(R.id.fl_man_becalled, 22);
    }

    @NonNull
    public final ConstraintLayout clHeads;
    @NonNull
    public final FrameLayout flManBecalled;
    @NonNull
    public final DynamicHeadLayout flMatch;
    @NonNull
    public final ImageView ivGiftHead;
    @NonNull
    public final ImageView ivGiftHeadPay;
    @NonNull
    public final ImageView ivGiftPic;
    @NonNull
    public final ImageView ivRedDot;
    @NonNull
    public final ImageView ivRefresh;
    @Nullable
    public final LayoutCoseInterceptBinding interceptLayout;
    @NonNull
    public final LinearLayout llBroadcastGift;
    @NonNull
    public final LinearLayout llGiftBroadcast;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final DynamicHeadRecyclerView recycler;
    @NonNull
    public final RelativeLayout rlBroadcastPay;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvActionPay;
    @NonNull
    public final TextView tvGiftName;
    @NonNull
    public final TextView tvGiftPay;
    @NonNull
    public final TextView tvGiftVip;
    @NonNull
    public final TextView tvLikeYou;
    @NonNull
    public final TextView tvOneVOne;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView videoLayout;
    /**
     * Bit 0x1 marks a change reported for the include, and bit 0x2 marks a full invalidation. Any
     * nonzero value makes hasPendingBindings return true.
     */
    private long dirtyFlags = -1L;

    public ActivityCoseShellBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares one observable local field, id 0, which onFieldChange treats as the
        // include's binding.
        super(bindingComponent, root, 1);
        // Resolves the views and the nested include binding in one pass over the root. The casts
        // below require each slot to hold a view of exactly the declared class.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, includedLayouts, viewIds);
        this.clHeads = (ConstraintLayout) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the layout-name tag that bind checked, so a second bind on this same root
        // throws.
        this.rootLayout.setTag(null);
        this.flManBecalled = (FrameLayout) bindings[22];
        this.flMatch = (DynamicHeadLayout) bindings[2];
        this.ivGiftHead = (ImageView) bindings[13];
        this.ivGiftHeadPay = (ImageView) bindings[19];
        this.ivGiftPic = (ImageView) bindings[17];
        this.ivRedDot = (ImageView) bindings[10];
        this.ivRefresh = (ImageView) bindings[5];
        this.interceptLayout = (LayoutCoseInterceptBinding) bindings[1];
        // Registers this binding as the include's container, so the include's rebinding is driven
        // through this binding.
        setContainedBinding(this.interceptLayout);
        this.tvLikeYou = (TextView) bindings[9];
        this.llBroadcastGift = (LinearLayout) bindings[12];
        this.llGiftBroadcast = (LinearLayout) bindings[11];
        this.tvOneVOne = (TextView) bindings[7];
        this.recycler = (DynamicHeadRecyclerView) bindings[4];
        this.rlBroadcastPay = (RelativeLayout) bindings[18];
        this.tvAction = (TextView) bindings[16];
        this.tvActionPay = (TextView) bindings[21];
        this.tvGiftName = (TextView) bindings[15];
        this.tvGiftPay = (TextView) bindings[20];
        this.tvGiftVip = (TextView) bindings[14];
        this.tvTitle = (TextView) bindings[3];
        this.videoLayout = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 0x2, which also discards any 0x1 bit set for an earlier include change,
            // because a full rebind covers it.
            dirtyFlags = 0x2L;
        }
        // Invalidates the include as well, so its own bindings rerun when executeBindings next
        // reaches it.
        interceptLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the include has work, since executeBindings runs that work too.
        if (interceptLayout.hasPendingBindings()) {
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
        // Only local field 0, the include, is handled; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeIntercept((LayoutCoseInterceptBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIntercept(LayoutCoseInterceptBinding Intercept, int fieldId) {
        // Field id 0 stands for the whole object. It sets bit 0x1 and returns true; any narrower
        // field id leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        // The flags are cleared inside the lock but the include is run outside it, so a change
        // that arrives during that run sets a fresh bit instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        executeBindingsOn(interceptLayout);
    }

    @NonNull
    public static ActivityCoseShellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCoseShellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCoseShellBinding>inflate(inflater, R.layout.activity_cose_shell, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCoseShellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCoseShellBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.activity_cose_shell, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCoseShellBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCoseShellBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_cose_shell_0 is accepted; any other tag, including
        // null, throws a RuntimeException that names it.
        if (!"layout/activity_cose_shell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCoseShellBinding(bindingComponent, view);
    }
}
