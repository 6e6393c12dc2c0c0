/*
 * Wraps an inflated chat_appraise_holder view tree and exposes eight of its views: a RecyclerView,
 * two buttons as TextViews, two images, a LinearLayout and two texts. The constructor receives the
 * root from bind, or through DataBindingUtil for the four-argument inflate, and walks it once with
 * mapBindings into a nine-slot array whose order is set by viewIdMap. With no variables or
 * observable fields, the only state is dirtyFlags, which invalidateAll sets and executeBindings
 * zeroes under the instance lock.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * DataBinding Code
 */
public class ChatAppraiseHolderBinding extends ViewDataBinding {

    /**
     * Binds chat_appraise_holder: 8 views found by id, and no variables, so the class only hands
     * out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Keys are layout ids and values are slot numbers 1 to 8, with slot 0 left for the root. For
     * example, R.id.iv_close maps to 4, and the constructor reads bindings[4] as the ImageView
     * closeImage.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView signalImage;
    @NonNull
    public final LinearLayout flipLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView appraiseRecycler;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final TextView subTitleText;
    @NonNull
    public final TextView titleText;
    /**
     * Starting at -1 keeps hasPendingBindings true from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ChatAppraiseHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 covers the root plus the eight mapped ids. An id missing from the inflated tree would
        // leave its slot null, and the field would hold null despite its NonNull annotation.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        this.appraiseRecycler = (RecyclerView) bindings[1];
        this.btnCancel = (TextView) bindings[2];
        this.btnConfirm = (TextView) bindings[3];
        this.closeImage = (ImageView) bindings[4];
        this.flipLayout = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the plain tag bind relies on, so the same root cannot be passed to bind again
        // without throwing.
        this.mboundView0.setTag(null);
        this.signalImage = (ImageView) bindings[6];
        this.subTitleText = (TextView) bindings[7];
        this.titleText = (TextView) bindings[8];
        setRootTag(root);
        // Requests the first rebind, which here only clears the flags.
        invalidateAll();
    }

    @NonNull
    public static ChatAppraiseHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatAppraiseHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout under the given parent and returns its binding,
        // which is narrowed to this class.
        return (ChatAppraiseHolderBinding) DataBindingUtil.inflate(inflater, R.layout.chat_appraise_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatAppraiseHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatAppraiseHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is built without a parent and is not attached, then goes through the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.chat_appraise_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ChatAppraiseHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatAppraiseHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against binding a view from some other layout; the message includes the tag
        // found, which is null for an already bound root.
        if (!"layout/chat_appraise_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatAppraiseHolderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses; any nonzero value counts as pending.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between an invalidateAll and the executeBindings that follows it.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted and its value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observable fields, so this always declines a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags under the lock is the entire rebind.
            this.dirtyFlags = 0;
        }
    }

    static {
        // No included layouts need their own bindings, so null is passed to mapBindings.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appraise_recycler, 1);
        viewIdMap.put(R.id.btn_cancel, 2);
        viewIdMap.put(R.id.btn_confirm, 3);
        viewIdMap.put(R.id.iv_close, 4);
        viewIdMap.put(R.id.flip_layout, 5);
        viewIdMap.put(R.id.signal_image, 6);
        viewIdMap.put(R.id.sub_title_text, 7);
        viewIdMap.put(R.id.title_text, 8);
    }
}
