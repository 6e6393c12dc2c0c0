/*
 * Gives typed access to the id'd views of activity_other_person_space. These include an
 * AppBarLayout, a CoordinatorLayout, a LottieAnimationView, a ViewPager and a RecyclerView. The
 * static block assigns every id a slot from 1 to 24, and the constructor pulls each view out of
 * the 25-entry array from mapBindings by that slot and casts it. Several fields are named
 * differently from their ids, so the slot number, not the name, is what links a field to its view.
 * Instances come from inflate or bind, and the dirty-flag cycle only schedules and clears an empty
 * rebind.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.yy.leopard.R;
import com.yy.leopard.widget.DotGuideView;

/**
 * DataBinding Code
 */
public class ActivityOtherPersonSpaceBinding extends ViewDataBinding {

    /**
     * Binds activity_other_person_space: 24 views found by id, and no variables, so the class only
     * hands out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout nestedScrollChild;
    @NonNull
    public final DotGuideView indicator;
    @NonNull
    public final ImageView authIcon;
    /**
     * Filled from the view with id iv_avatar, slot 3 in viewIdMap.
     */
    @NonNull
    public final ImageView avatarView;
    /**
     * Filled from iv_back, slot 4.
     */
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView likeStatic;
    /**
     * Filled from iv_menu, slot 13.
     */
    @NonNull
    public final ImageView menuButton;
    @NonNull
    public final ImageView vipIcon;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Filled from iv_like, slot 9, while likeNotifyTip comes from iv_like_pop, slot 10.
     */
    @NonNull
    public final LottieAnimationView likeAnim;
    @NonNull
    public final RecyclerView wonderfulRecycler;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView likeNotifyTip;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView sexAgeText;
    @NonNull
    public final TextView signatureText;
    @NonNull
    public final TextView titleNickname;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View statusBarSpace;
    @NonNull
    public final View titleBackground;
    @NonNull
    public final ViewPager tabViewPager;
    private long dirtyFlags = -1L;

    public ActivityOtherPersonSpaceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 25 slots: the root at 0 plus ids 1 to 24; this number must track the largest slot in
        // viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, root, 25, includedLayouts, viewIdMap);
        // Assignments follow slot order, not the field declaration order above; a view whose type
        // in the layout differs from its cast throws ClassCastException here.
        this.appBar = (AppBarLayout) bindings[1];
        this.authIcon = (ImageView) bindings[2];
        this.avatarView = (ImageView) bindings[3];
        this.backButton = (ImageView) bindings[4];
        this.bottomLayout = (LinearLayout) bindings[5];
        this.contentLayout = (LinearLayout) bindings[6];
        this.distanceText = (TextView) bindings[7];
        this.indicator = (DotGuideView) bindings[8];
        this.likeAnim = (LottieAnimationView) bindings[9];
        this.likeNotifyTip = (TextView) bindings[10];
        this.likeStatic = (ImageView) bindings[11];
        this.locationText = (TextView) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root marker tag now that mapping is done.
        this.mboundView0.setTag(null);
        this.menuButton = (ImageView) bindings[13];
        this.nestedScrollChild = (CoordinatorLayout) bindings[14];
        this.nicknameText = (TextView) bindings[15];
        this.sexAgeText = (TextView) bindings[16];
        this.signatureText = (TextView) bindings[17];
        this.statusBarSpace = (View) bindings[18];
        this.tabViewPager = (ViewPager) bindings[19];
        this.titleBackground = (View) bindings[20];
        this.titleBar = (RelativeLayout) bindings[21];
        this.titleNickname = (TextView) bindings[22];
        this.vipIcon = (ImageView) bindings[23];
        this.wonderfulRecycler = (RecyclerView) bindings[24];
        setRootTag(root);
        // Replaces the initial -1 with 0x1 and requests a rebind.
        invalidateAll();
    }

    @NonNull
    public static ActivityOtherPersonSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtherPersonSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOtherPersonSpaceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_other_person_space, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOtherPersonSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtherPersonSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so layout_ attributes on the root are not applied; bind checks
        // the tag next.
        return bind(inflater.inflate(R.layout.activity_other_person_space, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOtherPersonSpaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtherPersonSpaceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException, showing the actual tag, for any view not tagged as this
        // layout's root, including an untagged one.
        if (!"layout/activity_other_person_space_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOtherPersonSpaceBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                // Any nonzero value counts, so the -1 from initialization also reads as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and keeps nothing, as the class has no variable fields to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clearing the flag under the lock is all a rebind does here; hasPendingBindings then
            // returns false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Each put ties an id to its array slot; adding a view takes a new slot here, a larger
        // count in the constructor and a new assignment.
        viewIdMap.put(R.id.app_bar, 1);
        viewIdMap.put(R.id.auth_icon, 2);
        viewIdMap.put(R.id.iv_avatar, 3);
        viewIdMap.put(R.id.iv_back, 4);
        viewIdMap.put(R.id.bottom_layout, 5);
        viewIdMap.put(R.id.content_layout, 6);
        viewIdMap.put(R.id.distance_text, 7);
        viewIdMap.put(R.id.indicator, 8);
        viewIdMap.put(R.id.iv_like, 9);
        viewIdMap.put(R.id.iv_like_pop, 10);
        viewIdMap.put(R.id.like_static, 11);
        viewIdMap.put(R.id.location_text, 12);
        viewIdMap.put(R.id.iv_menu, 13);
        viewIdMap.put(R.id.nested_scroll_child, 14);
        viewIdMap.put(R.id.nickname_text, 15);
        viewIdMap.put(R.id.sex_age_text, 16);
        viewIdMap.put(R.id.signature_text, 17);
        viewIdMap.put(R.id.status_bar_space, 18);
        viewIdMap.put(R.id.tab_view_pager, 19);
        viewIdMap.put(R.id.title_background, 20);
        viewIdMap.put(R.id.title_bar, 21);
        viewIdMap.put(R.id.title_nickname, 22);
        viewIdMap.put(R.id.vip_icon, 23);
        viewIdMap.put(R.id.wonderful_recycler, 24);
    }
}
