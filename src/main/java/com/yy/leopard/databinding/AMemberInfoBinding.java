/*
 * Binds the views of the a_member_info layout, whose root is a RelativeLayout, to typed final
 * fields. The static viewsWithIds table gives 26 view ids the slots 1 through 26. mapBindings
 * fills a 27-slot array from the inflated tree, and the constructor casts each slot into its field
 * before tagging the root and invalidating. The layout has no variables, so a bind pass only
 * resets the dirty flag. The inflate overloads either go through DataBindingUtil.inflate or
 * inflate without a parent and hand the view to bind, which verifies the layout tag.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.leopard.R;

public class AMemberInfoBinding extends ViewDataBinding {
    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Id-to-slot table shared by every instance; it is filled once when the class loads and is
     * only read afterward.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each slot here pairs with one cast in the constructor. For example, R.id.member_decorate
        // goes to slot 26 and bindings[26] becomes the ImageView memberDecorate, so changing a
        // number on only one side breaks that cast.
        viewsWithIds.put(R.id.navigation_bar, 1);
        viewsWithIds.put(R.id.iv_back, 2);
        viewsWithIds.put(R.id.top_bg, 3);
        viewsWithIds.put(R.id.iv_portrait, 4);
        viewsWithIds.put(R.id.ll_user_card_bg, 5);
        viewsWithIds.put(R.id.ll_pay_vip, 6);
        viewsWithIds.put(R.id.tv_vip_name, 7);
        viewsWithIds.put(R.id.tv_vip_end_time, 8);
        viewsWithIds.put(R.id.tv_pay_vip, 9);
        viewsWithIds.put(R.id.card_vip_line, 10);
        viewsWithIds.put(R.id.tv_diamond_name, 11);
        viewsWithIds.put(R.id.tv_diamond_count, 12);
        viewsWithIds.put(R.id.tv_pay_diamond, 13);
        viewsWithIds.put(R.id.iv_privilege1, 14);
        viewsWithIds.put(R.id.tv_privilege_title1, 15);
        viewsWithIds.put(R.id.tv_privilege_content1, 16);
        viewsWithIds.put(R.id.iv_privilege2, 17);
        viewsWithIds.put(R.id.tv_privilege_title2, 18);
        viewsWithIds.put(R.id.tv_privilege_content2, 19);
        viewsWithIds.put(R.id.rl_novip, 20);
        viewsWithIds.put(R.id.iv_portrait_novip, 21);
        viewsWithIds.put(R.id.tv_diamond_count_novip, 22);
        viewsWithIds.put(R.id.rl_open_vip, 23);
        viewsWithIds.put(R.id.tv_open_vip, 24);
        viewsWithIds.put(R.id.tv_bubble, 25);
        viewsWithIds.put(R.id.member_decorate, 26);
    }

    @NonNull
    public final ImageView cardVipLine;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPortrait;
    @NonNull
    public final ImageView ivPortraitNovip;
    @NonNull
    public final ImageView ivPrivilege1;
    @NonNull
    public final ImageView ivPrivilege2;
    @NonNull
    public final ImageView memberDecorate;
    @NonNull
    public final LinearLayout llPayVip;
    @NonNull
    public final LinearLayout llUserCardBg;
    @NonNull
    public final FrameLayout navigationBar;
    @NonNull
    public final RelativeLayout rlNovip;
    @NonNull
    public final RelativeLayout rlOpenVip;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Typed as plain View, so only View methods are available on it without a further cast.
     */
    @NonNull
    public final View topBg;
    @NonNull
    public final TextView tvBubble;
    @NonNull
    public final TextView tvDiamondCount;
    @NonNull
    public final TextView tvDiamondCountNovip;
    @NonNull
    public final TextView tvDiamondName;
    @NonNull
    public final TextView tvOpenVip;
    @NonNull
    public final TextView tvPayDiamond;
    @NonNull
    public final TextView tvPayVip;
    @NonNull
    public final TextView tvPrivilegeContent1;
    @NonNull
    public final TextView tvPrivilegeContent2;
    @NonNull
    public final TextView tvPrivilegeTitle1;
    @NonNull
    public final TextView tvPrivilegeTitle2;
    @NonNull
    public final TextView tvVipEndTime;
    @NonNull
    public final TextView tvVipName;
    // status bit flags
    private long dirtyFlags = -1;

    public AMemberInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable local fields are registered, which is why onFieldChange has nothing to
        // track and returns false.
        super(bindingComponent, root, 0);
        // 27 is the 26 mapped ids plus the root at index 0, which is why the highest index read
        // below is 26.
        final Object[] bindings = mapBindings(bindingComponent, root, 27
                , includedLayouts, viewsWithIds);
        this.cardVipLine = (ImageView) bindings[10];
        this.ivBack = (ImageView) bindings[2];
        this.ivPortrait = (ImageView) bindings[4];
        this.ivPortraitNovip = (ImageView) bindings[21];
        this.ivPrivilege1 = (ImageView) bindings[14];
        this.ivPrivilege2 = (ImageView) bindings[17];
        this.llPayVip = (LinearLayout) bindings[6];
        this.llUserCardBg = (LinearLayout) bindings[5];
        // Slot 0 is the layout root; clearing its plain tag removes the layout marker that bind
        // checked, before setRootTag stores this binding on the view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.memberDecorate = (ImageView) bindings[26];
        this.navigationBar = (FrameLayout) bindings[1];
        this.rlNovip = (RelativeLayout) bindings[20];
        this.rlOpenVip = (RelativeLayout) bindings[23];
        this.topBg = (View) bindings[3];
        this.tvBubble = (TextView) bindings[25];
        this.tvDiamondCount = (TextView) bindings[12];
        this.tvDiamondCountNovip = (TextView) bindings[22];
        this.tvDiamondName = (TextView) bindings[11];
        this.tvOpenVip = (TextView) bindings[24];
        this.tvPayDiamond = (TextView) bindings[13];
        this.tvPayVip = (TextView) bindings[9];
        this.tvPrivilegeContent1 = (TextView) bindings[16];
        this.tvPrivilegeContent2 = (TextView) bindings[19];
        this.tvPrivilegeTitle1 = (TextView) bindings[15];
        this.tvPrivilegeTitle2 = (TextView) bindings[18];
        this.tvVipEndTime = (TextView) bindings[8];
        this.tvVipName = (TextView) bindings[7];
        setRootTag(root);
        // Runs after every field is set, so the rebind it requests works on a fully constructed
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field starts as -1 with every bit set; this lowers it to 1, and executeBindings
            // later brings it to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reset under the lock; with no expressions to evaluate, resetting the flag is all a
        // rebind does here.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static AMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // R.layout.a_member_info fixes which layout is inflated; the parent and attachToRoot are
        // passed through to DataBindingUtil unchanged.
        return DataBindingUtil.<AMemberInfoBinding>inflate(inflater, R.layout.a_member_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the view gets no parent layout params; bind
        // then checks its tag.
        return bind(inflater.inflate(R.layout.a_member_info, null, false), bindingComponent);
    }

    @NonNull
    public static AMemberInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AMemberInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged layout/a_member_info_0, including one with no tag at all, throws a
        // RuntimeException before a binding is created.
        if (!"layout/a_member_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AMemberInfoBinding(bindingComponent, view);
    }
}
