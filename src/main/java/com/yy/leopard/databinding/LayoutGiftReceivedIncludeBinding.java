/*
 * Wraps an inflated gift-received layout and exposes ten of its views as final fields: a root
 * ConstraintLayout, two inner ConstraintLayouts, two ImageViews, a LottieAnimationView and four
 * TextViews. The static inflate and bind methods either inflate the layout resource or take an
 * existing view. In both cases the view's layout tag is checked before the constructor resolves
 * the child views through the static id table. No variables are bound, so the dirty-flag methods
 * only track whether the one pending rebind pass has run.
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
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.yy.leopard.R;

public class LayoutGiftReceivedIncludeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child view id to its slot in the array built by mapBindings; slot 0 is reserved
     * for the root, so the nine ids take slots 1 to 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final ImageView ivDianzhui;
    @NonNull
    public final ImageView ivPortrait;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TextView tvChat;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvRefuse;
    @NonNull
    public final TextView tvTitle;
    /**
     * Bit set of pending rebind work, read and written only under synchronized (this); any nonzero
     * value means a rebind is still due.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_tv_title, 1);
        sViewsWithIds.put(R.id.dialog_lottieVIew, 2);
        sViewsWithIds.put(R.id.dialog_cl_top, 3);
        sViewsWithIds.put(R.id.dialog_iv_dianzhui, 4);
        sViewsWithIds.put(R.id.dialog_iv_portrait, 5);
        sViewsWithIds.put(R.id.dialog_tv_nickname, 6);
        sViewsWithIds.put(R.id.dialog_cl_bottom, 7);
        sViewsWithIds.put(R.id.dialog_tv_refuse, 8);
        // For example R.id.dialog_tv_chat is stored with slot 9, and the constructor reads
        // bindings[9] into tvChat; moving a slot here requires the matching cast to move too.
        sViewsWithIds.put(R.id.dialog_tv_chat, 9);
    }

    public LayoutGiftReceivedIncludeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The array size 10 is the root in slot 0 plus the nine ids in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, LayoutGiftReceivedIncludeBinding.sIncludes, LayoutGiftReceivedIncludeBinding.sViewsWithIds);
        this.clBottom = (ConstraintLayout) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clTop = (ConstraintLayout) bindings[3];
        this.ivDianzhui = (ImageView) bindings[4];
        this.ivPortrait = (ImageView) bindings[5];
        this.lottieView = (LottieAnimationView) bindings[2];
        this.tvChat = (TextView) bindings[9];
        this.tvNickname = (TextView) bindings[6];
        this.tvRefuse = (TextView) bindings[8];
        this.tvTitle = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single dirty bit and schedules a rebind through requestRebind; the lock keeps
            // this write from racing executeBindings clearing the same field.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // The value is never stored; every id, known or not, gets true.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Takes and clears the flags under the lock; with no bound expressions, no view is
            // written here.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LayoutGiftReceivedIncludeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGiftReceivedIncludeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.layout_gift_received_include into root and builds the
        // binding; the cast relies on that resource producing this class.
        return (LayoutGiftReceivedIncludeBinding) DataBindingUtil.inflate(inflater, R.layout.layout_gift_received_include, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutGiftReceivedIncludeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGiftReceivedIncludeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.layout_gift_received_include, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutGiftReceivedIncludeBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGiftReceivedIncludeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a view carrying exactly this layout tag is accepted; any other tag, including none,
        // raises a RuntimeException whose message shows the tag it found.
        if ("layout/layout_gift_received_include_0".equals(view.getTag())) {
            return new LayoutGiftReceivedIncludeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
