/*
 * Binds the activity_visitor layout. bind checks the root view's tag, mapBindings places seven
 * id-tagged views in slots 1 to 7 of an 8-slot array, and the constructor copies them into public
 * fields, while the root in slot 0 stays private. The layout has no variables, includes or
 * observed fields. Its single dirty bit 0x1 therefore only records that a bind is pending, and
 * executeBindings just clears it.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityVisitorBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    /**
     * Only bit 0x1 is used. The start value -1 counts as dirty until the constructor's
     * invalidateAll sets the mask to 0x1.
     */
    private long mDirtyFlags = -1L;
    
    @NonNull
    public final android.support.constraint.ConstraintLayout layerInterceptAvatar;
    
    @NonNull
    public final android.widget.LinearLayout llEmpty;
    
    /**
     * Private, unlike the other views, so callers reach the root through getRoot() instead.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    
    @NonNull
    public final com.yy.leopard.widget.NavigationBar navigationBar;
    
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    
    @NonNull
    public final android.widget.TextView tvDescribe;
    
    @NonNull
    public final android.widget.TextView tvUploadAvatar;
    
    @NonNull
    public final android.view.View viewLayerAlpha;
    
    static {
        // No included layouts, so null is what mapBindings receives.
        sIncludes = null;
        // Each value is the slot that mapBindings fills for that id; the highest slot is 7, which
        // is why the array holds 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.yy.leopard.R.id.navigation_bar, 1);
        sViewsWithIds.put(com.yy.leopard.R.id.recycler, 2);
        sViewsWithIds.put(com.yy.leopard.R.id.ll_empty, 3);
        sViewsWithIds.put(com.yy.leopard.R.id.layer_intercept_avatar, 4);
        sViewsWithIds.put(com.yy.leopard.R.id.view_layer_alpha, 5);
        sViewsWithIds.put(com.yy.leopard.R.id.tv_describe, 6);
        sViewsWithIds.put(com.yy.leopard.R.id.tv_upload_avatar, 7);
    }
    
    public ActivityVisitorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // The layout tags have to be read here, before the root tag is cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.layerInterceptAvatar = (android.support.constraint.ConstraintLayout) bindings[4];
        this.llEmpty = (android.widget.LinearLayout) bindings[3];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings has read; setRootTag then stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        this.navigationBar = (com.yy.leopard.widget.NavigationBar) bindings[1];
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[2];
        this.tvDescribe = (android.widget.TextView) bindings[6];
        this.tvUploadAvatar = (android.widget.TextView) bindings[7];
        this.viewLayerAlpha = (android.view.View) bindings[5];
        setRootTag(root);
        // Queues the first bind once every field has been assigned.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x1 is the only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, although there is nothing to store.
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no fields are observed, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask under the lock is the whole pass; no view is updated here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil selects the binding class from the layout id, so the cast matches for
        // activity_visitor.
        return ((ActivityVisitorBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.yy.leopard.R.layout.activity_visitor, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, then calls bind so the tag
        // is still checked.
        return bind(inflater.inflate(com.yy.leopard.R.layout.activity_visitor, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVisitorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVisitorBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root from any other layout, or one with a null tag, causes a RuntimeException that
        // names the tag it found.
        if (!"layout/activity_visitor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVisitorBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
