/*
 * Binds the activity_weixin_mark layout. bind checks the root's tag, mapBindings fills an 18-slot
 * array from 17 id-tagged views plus the root, and the constructor copies each slot into a public
 * field, three of them ConstraintLayout Groups. The layout declares no variables and observes
 * nothing, so the dirty mask holds one bit, which invalidateAll sets and executeBindings clears.
 * This class holds view references only: no text, image or visibility is set in it.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityWeixinMarkBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    /**
     * The start value -1 marks the binding dirty before the constructor runs; from then on only
     * bit 0x1 is used.
     */
    private long mDirtyFlags = -1L;
    
    @NonNull
    public final android.widget.Button btnBindWx;
    
    @NonNull
    public final android.widget.Button btnWxChange;
    
    @NonNull
    public final android.widget.Button btnWxMark;
    
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so one call can
     * show or hide a whole set; unbindGroup and wxBindGroup are Groups too.
     */
    @NonNull
    public final android.support.constraint.Group gProtocol;
    
    @NonNull
    public final android.widget.ImageView ivBindWxPortrait;
    
    @NonNull
    public final android.widget.ImageView ivUnbindWx;
    
    @NonNull
    public final android.widget.ImageView ivWechatLogo;
    
    @NonNull
    public final com.yy.leopard.widget.NavigationBar navigationBar;
    
    /**
     * Public here, so the root can be reached both through this field and through getRoot().
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    
    @NonNull
    public final android.widget.ImageView protocolCheck;
    
    @NonNull
    public final android.widget.TextView tvBindWxDesc;
    
    @NonNull
    public final android.widget.TextView tvBindWxName;
    
    @NonNull
    public final android.widget.TextView tvMax;
    
    @NonNull
    public final android.widget.TextView tvMoney;
    
    @NonNull
    public final android.widget.TextView tvProtocol;
    
    @NonNull
    public final android.widget.TextView tvUnbindWx;
    
    @NonNull
    public final android.support.constraint.Group unbindGroup;
    
    @NonNull
    public final android.support.constraint.Group wxBindGroup;
    
    static {
        // This layout has no includes, so null is passed on to mapBindings.
        sIncludes = null;
        // Slots 1 to 17 are assigned in the order listed here and slot 0 is the root, which makes
        // 18 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.yy.leopard.R.id.navigation_bar, 1);
        sViewsWithIds.put(com.yy.leopard.R.id.tv_money, 2);
        sViewsWithIds.put(com.yy.leopard.R.id.tv_max, 3);
        sViewsWithIds.put(com.yy.leopard.R.id.unbind_group, 4);
        sViewsWithIds.put(com.yy.leopard.R.id.iv_unbind_wx, 5);
        sViewsWithIds.put(com.yy.leopard.R.id.tv_unbind_wx, 6);
        sViewsWithIds.put(com.yy.leopard.R.id.btn_bind_wx, 7);
        sViewsWithIds.put(com.yy.leopard.R.id.wx_bind_group, 8);
        sViewsWithIds.put(com.yy.leopard.R.id.iv_bind_wx_portrait, 9);
        sViewsWithIds.put(com.yy.leopard.R.id.iv_wechat_logo, 10);
        sViewsWithIds.put(com.yy.leopard.R.id.tv_bind_wx_name, 11);
        sViewsWithIds.put(com.yy.leopard.R.id.tv_bind_wx_desc, 12);
        sViewsWithIds.put(com.yy.leopard.R.id.btn_wx_mark, 13);
        sViewsWithIds.put(com.yy.leopard.R.id.btn_wx_change, 14);
        sViewsWithIds.put(com.yy.leopard.R.id.protocol_check, 15);
        sViewsWithIds.put(com.yy.leopard.R.id.tv_protocol, 16);
        sViewsWithIds.put(com.yy.leopard.R.id.g_protocol, 17);
    }
    
    public ActivityWeixinMarkBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed local fields, so onFieldChange never has a case to
        // handle.
        super(bindingComponent, root, 0);
        // The highest slot is 17, so the array needs 18 entries; if a new tagged view is added,
        // this count and the map have to change together.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnBindWx = (android.widget.Button) bindings[7];
        this.btnWxChange = (android.widget.Button) bindings[14];
        this.btnWxMark = (android.widget.Button) bindings[13];
        this.gProtocol = (android.support.constraint.Group) bindings[17];
        this.ivBindWxPortrait = (android.widget.ImageView) bindings[9];
        this.ivUnbindWx = (android.widget.ImageView) bindings[5];
        this.ivWechatLogo = (android.widget.ImageView) bindings[10];
        this.navigationBar = (com.yy.leopard.widget.NavigationBar) bindings[1];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the layout tag after mapBindings has read it; setRootTag then records this
        // binding on the root.
        this.rootLayout.setTag(null);
        this.protocolCheck = (android.widget.ImageView) bindings[15];
        this.tvBindWxDesc = (android.widget.TextView) bindings[12];
        this.tvBindWxName = (android.widget.TextView) bindings[11];
        this.tvMax = (android.widget.TextView) bindings[3];
        this.tvMoney = (android.widget.TextView) bindings[2];
        this.tvProtocol = (android.widget.TextView) bindings[16];
        this.tvUnbindWx = (android.widget.TextView) bindings[6];
        this.unbindGroup = (android.support.constraint.Group) bindings[4];
        this.wxBindGroup = (android.support.constraint.Group) bindings[8];
        setRootTag(root);
        // Requests the first bind only after all 18 slots have been copied into fields.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned directly because it has no other bit to keep.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the call accepts any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because nothing is observed; the result is always false.
        switch (localFieldId) {
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the mask under the lock is all this pass does; no view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityWeixinMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWeixinMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The parent supplies layout params, and attachToRoot decides whether the new view is
        // added to it.
        return ((ActivityWeixinMarkBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.yy.leopard.R.layout.activity_weixin_mark, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static ActivityWeixinMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWeixinMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and false, the view is created detached and then checked by bind.
        return bind(inflater.inflate(com.yy.leopard.R.layout.activity_weixin_mark, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWeixinMarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWeixinMarkBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view that does not carry this layout's tag; a wrong tag produces a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_weixin_mark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWeixinMarkBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
