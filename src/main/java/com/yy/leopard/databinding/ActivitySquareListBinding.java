/*
 * Gives typed access to fifteen views of the activity_square_list layout, root included, and binds
 * no data. Each tagged view id has a slot in the static table, and mapBindings fills a
 * fifteen-slot array from the inflated tree. The constructor casts slots to fields; the root field
 * is private while the others are public. The inflate and bind factories all end in the
 * constructor, and the flag methods only record whether a rebind is pending.
 */
package com.yy.leopard.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;

public class ActivitySquareListBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 14 follow the puts, 0 being the root; layout_notic, for example, takes 5 and
        // is cast to the ConstraintLayout noticeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.sliding_tabs, 3);
        sViewsWithIds.put(R.id.vp_pager, 4);
        sViewsWithIds.put(R.id.layout_notic, 5);
        sViewsWithIds.put(R.id.iv_notice, 6);
        sViewsWithIds.put(R.id.iv_notice_dot, 7);
        sViewsWithIds.put(R.id.tv_notice_guide, 8);
        sViewsWithIds.put(R.id.layout_video_center, 9);
        sViewsWithIds.put(R.id.iv_video_center, 10);
        sViewsWithIds.put(R.id.iv_publish_act_dynamic, 11);
        sViewsWithIds.put(R.id.layout_dynamic_guide, 12);
        sViewsWithIds.put(R.id.iv_icon_dynamic_guide, 13);
        sViewsWithIds.put(R.id.iv_square_gotop, 14);
    }
    // pending rebind flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.widget.ImageView dynamicGuideIcon;
    @NonNull
    public final android.widget.ImageView noticeIcon;
    @NonNull
    public final android.widget.ImageView noticeDotIcon;
    @NonNull
    public final android.widget.ImageView publishIcon;
    @NonNull
    public final android.widget.ImageView gotopIcon;
    @NonNull
    public final android.widget.ImageView videoCenterIcon;
    @NonNull
    public final android.widget.LinearLayout dynamicGuideLayout;
    @NonNull
    public final android.support.constraint.ConstraintLayout noticeLayout;
    @NonNull
    public final android.support.constraint.ConstraintLayout videoCenterLayout;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.yy.leopard.widget.viewpager.PagerSlidingTabSupStrip slidingTabs;
    @NonNull
    public final android.widget.FrameLayout titleLayout;
    @NonNull
    public final android.widget.TextView noticeGuideText;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    public ActivitySquareListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 15 is the root plus fourteen mapped slots, so it must exceed the highest slot in the
        // table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.dynamicGuideIcon = (android.widget.ImageView) bindings[13];
        this.noticeIcon = (android.widget.ImageView) bindings[6];
        this.noticeDotIcon = (android.widget.ImageView) bindings[7];
        this.publishIcon = (android.widget.ImageView) bindings[11];
        this.gotopIcon = (android.widget.ImageView) bindings[14];
        this.videoCenterIcon = (android.widget.ImageView) bindings[10];
        this.dynamicGuideLayout = (android.widget.LinearLayout) bindings[12];
        this.noticeLayout = (android.support.constraint.ConstraintLayout) bindings[5];
        this.videoCenterLayout = (android.support.constraint.ConstraintLayout) bindings[9];
        // The root comes from slot 0 and is kept private, reachable through the base class's root
        // view rather than this field.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that bind matched, so the root stops carrying it once bound.
        this.rootLayout.setTag(null);
        // Casts must match the view classes in the layout; a mismatch throws ClassCastException
        // here, during construction.
        this.slidingTabs = (com.yy.leopard.widget.viewpager.PagerSlidingTabSupStrip) bindings[3];
        this.titleLayout = (android.widget.FrameLayout) bindings[2];
        this.noticeGuideText = (android.widget.TextView) bindings[8];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[4];
        // Registers this binding on the root view so it can later be fetched from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivitySquareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySquareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySquareListBinding>inflate(inflater, R.layout.activity_square_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySquareListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySquareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_square_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySquareListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySquareListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_square_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySquareListBinding(bindingComponent, view);
    }
}
