/*
 * Binds the holder_space_bottom layout to a background View, three LinearLayout sections and two
 * TextViews under a LinearLayout root. The static factories either let DataBindingUtil inflate the
 * layout, or inflate it themselves and pass the view to bind. bind checks the root tag and calls
 * the constructor, which reads each field from the slot array that mapBindings fills through
 * viewIdMap. dirtyFlags is the only mutable state. It is set by invalidateAll and cleared by
 * executeBindings, and no view values change along the way.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * DataBinding Code
 */
public class HolderSpaceBottomBinding extends ViewDataBinding {

    /**
     * Binds holder_space_bottom: 6 views found by id, and no variables, so the class only hands
     * out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout spaceBottomLayoutChat;
    @NonNull
    public final LinearLayout spaceBottomLayoutFollow;
    @NonNull
    public final LinearLayout spaceBottomLayoutGame;
    @NonNull
    public final TextView spaceBottomTvFollow;
    @NonNull
    public final TextView spaceBottomTvGame;
    @NonNull
    public final View bg;
    private long dirtyFlags = -1L;

    public HolderSpaceBottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and the six mapped ids at 1 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        // R.id.bg maps to slot 1 and is kept as a plain View, so any view type in the layout fits
        // this cast.
        this.bg = (View) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the "layout/holder_space_bottom_0" tag after mapping, so the root no longer passes
        // the check in bind.
        this.mboundView0.setTag(null);
        this.spaceBottomLayoutChat = (LinearLayout) bindings[2];
        this.spaceBottomLayoutFollow = (LinearLayout) bindings[3];
        this.spaceBottomLayoutGame = (LinearLayout) bindings[4];
        this.spaceBottomTvFollow = (TextView) bindings[5];
        this.spaceBottomTvGame = (TextView) bindings[6];
        // Records this binding on the root view, where DataBindingUtil.getBinding looks it up.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static HolderSpaceBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderSpaceBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, so the cast holds while that
        // id belongs to this class.
        return (HolderSpaceBottomBinding) DataBindingUtil.inflate(inflater, R.layout.holder_space_bottom, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HolderSpaceBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderSpaceBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.holder_space_bottom, null, false), bindingComponent);
    }

    @NonNull
    public static HolderSpaceBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderSpaceBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout, or one whose tag was cleared by an earlier
        // construction, before any cast can fail.
        if (!"layout/holder_space_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderSpaceBottomBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps an invalidate and an execute from interleaving on dirtyFlags. Writing
            // 0x1 replaces the -1 the field starts with.
            this.dirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it in place.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Zeroing the flags is the whole bind pass, as no expressions are tied to these views.
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        // Each index must match the cast in the constructor. R.id.space_bottom_tv_game is 6 and is
        // read as a TextView.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bg, 1);
        viewIdMap.put(R.id.space_bottom_layout_chat, 2);
        viewIdMap.put(R.id.space_bottom_layout_follow, 3);
        viewIdMap.put(R.id.space_bottom_layout_game, 4);
        viewIdMap.put(R.id.space_bottom_tv_follow, 5);
        viewIdMap.put(R.id.space_bottom_tv_game, 6);
    }
}
