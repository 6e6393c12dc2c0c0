/*
 * Binds the activity_my_space layout to a typed object that holds direct references to its 32
 * views found by id plus the root, so callers read fields instead of calling findViewById. A
 * static table maps each resource id to a slot in an array. mapBindings fills that array in one
 * walk of the view tree, and the constructor casts each slot into its final field. The layout
 * carries no bound variables or observed fields, so invalidateAll, hasPendingBindings and
 * executeBindings only set and clear one dirty bit. Instances come from the inflate or bind
 * factories, and bind refuses any view whose tag does not name this layout.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;

public class ActivityMySpaceBinding extends ViewDataBinding {

    /**
     * No included layouts are mapped, so mapBindings resolves only the root and the views listed
     * by id in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to its slot in the array that mapBindings returns. Slot 0 is
        // reserved for the root, so ids start at 1, and the highest slot, 32, sets the array size
        // of 33 passed in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.iv_bg_blur_head, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.container_head, 4);
        sViewsWithIds.put(R.id.iv_bg_head, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.iv_avatar_vip, 7);
        sViewsWithIds.put(R.id.iv_avatar_bg, 8);
        sViewsWithIds.put(R.id.iv_camera, 9);
        sViewsWithIds.put(R.id.iv_attention_30, 10);
        sViewsWithIds.put(R.id.tv_attention_30, 11);
        sViewsWithIds.put(R.id.group_attention, 12);
        sViewsWithIds.put(R.id.tv_nick_name, 13);
        sViewsWithIds.put(R.id.iv_id_mark, 14);
        sViewsWithIds.put(R.id.iv_vip, 15);
        sViewsWithIds.put(R.id.tv_sex_age, 16);
        sViewsWithIds.put(R.id.tv_id, 17);
        sViewsWithIds.put(R.id.tv_sign, 18);
        sViewsWithIds.put(R.id.space_toolbar, 19);
        sViewsWithIds.put(R.id.iv_bg_small, 20);
        sViewsWithIds.put(R.id.iv_back, 21);
        sViewsWithIds.put(R.id.ll_top, 22);
        sViewsWithIds.put(R.id.iv_head_top, 23);
        sViewsWithIds.put(R.id.tv_nick_name_navi, 24);
        sViewsWithIds.put(R.id.group_top, 25);
        sViewsWithIds.put(R.id.ll_editor, 26);
        sViewsWithIds.put(R.id.iv_editor, 27);
        sViewsWithIds.put(R.id.tv_editor, 28);
        sViewsWithIds.put(R.id.tv_dy_tab, 29);
        sViewsWithIds.put(R.id.tv_space_publish_dy, 30);
        sViewsWithIds.put(R.id.view_pager, 31);
        sViewsWithIds.put(R.id.layout_bottom_container, 32);
    }

    /**
     * All bits are set at the start, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows this to the single flag 0.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    /**
     * Root of the layout, taken from slot 0; the constructor clears its view tag after bind has
     * checked it.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout containerHead;
    /**
     * A ConstraintLayout Group; visibility set on it is applied to the views it references in the
     * layout.
     */
    @NonNull
    public final android.support.constraint.Group groupAttention;
    @NonNull
    public final android.support.constraint.Group groupTop;
    @NonNull
    public final android.widget.ImageView ivAttention30;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivAvatarBg;
    @NonNull
    public final android.widget.ImageView ivAvatarVip;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.ImageView ivBgBlurHead;
    @NonNull
    public final android.widget.ImageView ivBgHead;
    @NonNull
    public final android.widget.ImageView ivBgSmall;
    @NonNull
    public final android.widget.ImageView ivCamera;
    @NonNull
    public final android.widget.ImageView ivEditor;
    @NonNull
    public final android.widget.ImageView ivHeadTop;
    @NonNull
    public final android.widget.ImageView ivIdMark;
    @NonNull
    public final android.widget.ImageView ivVip;
    @NonNull
    public final android.widget.FrameLayout layoutBottomContainer;
    @NonNull
    public final android.widget.LinearLayout llEditor;
    @NonNull
    public final android.widget.LinearLayout llTop;
    @NonNull
    public final android.support.v7.widget.Toolbar spaceToolbar;
    @NonNull
    public final android.widget.TextView tvAttention30;
    @NonNull
    public final android.widget.TextView tvDyTab;
    @NonNull
    public final android.widget.TextView tvEditor;
    @NonNull
    public final android.widget.TextView tvId;
    @NonNull
    public final android.widget.TextView tvNickName;
    @NonNull
    public final android.widget.TextView tvNickNameNavi;
    @NonNull
    public final android.widget.TextView tvSexAge;
    @NonNull
    public final android.widget.TextView tvSign;
    @NonNull
    public final android.widget.TextView tvSpacePublishDy;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    /**
     * Expects the root of an inflated activity_my_space view; bind checks the layout tag before
     * calling here, while a direct call does no check.
     */
    public ActivityMySpaceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final argument 0 tells the base class there are no observable fields to track, which
        // is why onFieldChange never has a field to handle.
        super(bindingComponent, root, 0);
        // One pass over the tree under root fills 33 slots; for example, R.id.view_pager is mapped
        // to 31, so binds[31] becomes viewPager below.
        final Object[] binds = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) binds[1];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) binds[0];
        // Clearing the root's layout tag means a later bind call on this same view fails its tag
        // check and throws.
        this.mboundView0.setTag(null);
        this.containerHead = (android.widget.LinearLayout) binds[4];
        this.groupAttention = (android.support.constraint.Group) binds[12];
        this.groupTop = (android.support.constraint.Group) binds[25];
        this.ivAttention30 = (android.widget.ImageView) binds[10];
        this.ivAvatar = (android.widget.ImageView) binds[6];
        this.ivAvatarBg = (android.widget.ImageView) binds[8];
        this.ivAvatarVip = (android.widget.ImageView) binds[7];
        this.ivBack = (android.widget.ImageView) binds[21];
        this.ivBg = (android.widget.ImageView) binds[3];
        this.ivBgBlurHead = (android.widget.ImageView) binds[2];
        this.ivBgHead = (android.widget.ImageView) binds[5];
        this.ivBgSmall = (android.widget.ImageView) binds[20];
        this.ivCamera = (android.widget.ImageView) binds[9];
        this.ivEditor = (android.widget.ImageView) binds[27];
        this.ivHeadTop = (android.widget.ImageView) binds[23];
        this.ivIdMark = (android.widget.ImageView) binds[14];
        this.ivVip = (android.widget.ImageView) binds[15];
        this.layoutBottomContainer = (android.widget.FrameLayout) binds[32];
        this.llEditor = (android.widget.LinearLayout) binds[26];
        this.llTop = (android.widget.LinearLayout) binds[22];
        this.spaceToolbar = (android.support.v7.widget.Toolbar) binds[19];
        this.tvAttention30 = (android.widget.TextView) binds[11];
        this.tvDyTab = (android.widget.TextView) binds[29];
        this.tvEditor = (android.widget.TextView) binds[28];
        this.tvId = (android.widget.TextView) binds[17];
        this.tvNickName = (android.widget.TextView) binds[13];
        this.tvNickNameNavi = (android.widget.TextView) binds[24];
        this.tvSexAge = (android.widget.TextView) binds[16];
        this.tvSign = (android.widget.TextView) binds[18];
        this.tvSpacePublishDy = (android.widget.TextView) binds[30];
        this.viewPager = (android.support.v4.view.ViewPager) binds[31];
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings; all fields are already set, so
        // that pass has nothing left to assign.
        invalidateAll();
    }

    /**
     * Sets exactly flag 0 (0x1L) under the lock, replacing the initial -1L, then asks the base
     * class to schedule a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true while any dirty bit remains; once executeBindings clears the flags it is false
     * until invalidateAll runs again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist in this binding, so nothing is stored; true is returned for any id and
     * any object, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero observed fields registered in the constructor, there is nothing to react to, and
     * false means no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the same lock used by invalidateAll and
     * hasPendingBindings, so a concurrent invalidation is either seen here or left set for the
     * next pass. No view is updated because the layout binds no expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Inflates with the default DataBindingComponent; root and attachToRoot behave as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityMySpaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate inflates activity_my_space under root and returns its binding,
     * passing bindingComponent, which may be null.
     */
    @NonNull
    public static ActivityMySpaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMySpaceBinding>inflate(inflater, com.yy.leopard.R.layout.activity_my_space, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMySpaceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved into
     * LayoutParams, then routes through bind and its tag check.
     */
    @NonNull
    public static ActivityMySpaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.yy.leopard.R.layout.activity_my_space, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMySpaceBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals the string below. A root from another layout, or one
     * already bound, throws a RuntimeException with the found tag in the message.
     */
    @NonNull
    public static ActivityMySpaceBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_space_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMySpaceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
