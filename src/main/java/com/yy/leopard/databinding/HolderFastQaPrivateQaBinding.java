/*
 * Wraps an inflated holder_fast_qa_private_qa view tree and exposes eleven views: images, text, a
 * RecyclerView, a choice container, a Lottie view, a user-info row and a plain empty View. Every
 * inflate path reaches the constructor, directly through DataBindingUtil or through bind once the
 * root tag matches. The constructor fills a twelve-slot array with mapBindings, casts each slot to
 * its field type, registers the binding on the root and marks it dirty. executeBindings only
 * clears that mark. Adapters, images and text are all applied by callers through the public
 * fields.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.yy.leopard.R;

/**
 * DataBinding Code
 */
public class HolderFastQaPrivateQaBinding extends ViewDataBinding {

    /**
     * Binds holder_fast_qa_private_qa: 11 views found by id, and no variables, so the class only
     * hands out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Assigns slots 1 to 11 to the layout's ids in alphabetical order. Each slot must match the
     * cast for its field in the constructor.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * FrameLayout at slot 1. The cast requires the choose_container view to be a FrameLayout or a
     * subclass of one.
     */
    @NonNull
    public final FrameLayout chooseContainer;
    @NonNull
    public final ImageView ivMyIcon;
    @NonNull
    public final ImageView ivUserIcon;
    @NonNull
    public final ImageView titleIcon;
    /**
     * The root, slot 0. It is a separate LinearLayout from userInfoLayout, which sits at slot 11.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout userInfoLayout;
    @NonNull
    public final LottieAnimationView emojiAnimView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvTitle;
    /**
     * Cast only to View, so any widget type with the empty_view id fits.
     */
    @NonNull
    public final View emptyView;
    /**
     * All bits set at first, so the binding reports pending work until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public HolderFastQaPrivateQaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 12 is the root plus the eleven ids; raising the highest slot in viewIdMap means
        // raising this number too.
        Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap);
        this.chooseContainer = (FrameLayout) bindings[1];
        this.emojiAnimView = (LottieAnimationView) bindings[2];
        this.emptyView = (View) bindings[3];
        this.ivMyIcon = (ImageView) bindings[4];
        this.ivUserIcon = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapping is done.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.titleIcon = (ImageView) bindings[7];
        this.tvAge = (TextView) bindings[8];
        this.tvNickName = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[10];
        this.userInfoLayout = (LinearLayout) bindings[11];
        // Registers the binding on the root, then invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static HolderFastQaPrivateQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates holder_fast_qa_private_qa into the optional parent and returns the
     * binding cast to this class.
     */
    @NonNull
    public static HolderFastQaPrivateQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HolderFastQaPrivateQaBinding) DataBindingUtil.inflate(inflater, R.layout.holder_fast_qa_private_qa, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HolderFastQaPrivateQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attach, then relies on bind for the tag check and
     * construction.
     */
    @NonNull
    public static HolderFastQaPrivateQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.holder_fast_qa_private_qa, null, false), bindingComponent);
    }

    @NonNull
    public static HolderFastQaPrivateQaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException naming the found tag unless it equals this layout's marker; a null
     * tag fails too.
     */
    @NonNull
    public static HolderFastQaPrivateQaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/holder_fast_qa_private_qa_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderFastQaPrivateQaBinding(bindingComponent, view);
    }

    /**
     * Sets bit 0x1 under the lock, then requests a rebind once the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings sets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts and discards any variable, returning true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No fields are registered, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock; views are not touched.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.choose_container, 1);
        viewIdMap.put(R.id.emoji_anim_view, 2);
        viewIdMap.put(R.id.empty_view, 3);
        viewIdMap.put(R.id.iv_my_icon, 4);
        viewIdMap.put(R.id.iv_user_icon, 5);
        // recycler_view takes slot 6, which the constructor casts to RecyclerView. Moving it to a
        // slot cast as ImageView would throw a ClassCastException.
        viewIdMap.put(R.id.recycler_view, 6);
        viewIdMap.put(R.id.title_icon, 7);
        viewIdMap.put(R.id.tv_age, 8);
        viewIdMap.put(R.id.tv_nick_name, 9);
        viewIdMap.put(R.id.tv_title, 10);
        viewIdMap.put(R.id.user_info_layout, 11);
    }
}
