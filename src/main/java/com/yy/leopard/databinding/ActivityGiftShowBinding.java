/*
 * Binds the activity_gift_show layout and exposes its back button, tab strip and pager as typed
 * fields. The inflate and bind factories all reach the constructor. The constructor resolves the
 * four views from one mapBindings pass, with the root taking slot 0. The layout has no variables
 * or observed fields. invalidateAll, hasPendingBindings and executeBindings therefore only set,
 * test and clear one dirty bit.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yy.leopard.R;
import com.yy.leopard.widget.viewpager.PagerSlidingTabSupStrip;

public class ActivityGiftShowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView naviLeftBtn;
    @NonNull
    public final PagerSlidingTabSupStrip slidingTabs;
    @NonNull
    public final ViewPager vpPager;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // The three ids take slots 1 to 3 after the root in slot 0, which gives the size of 4
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navi_left_btn, 1);
        sViewsWithIds.put(R.id.sliding_tabs, 2);
        sViewsWithIds.put(R.id.vp_pager, 3);
    }

    public ActivityGiftShowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set, and invalidateAll at the end of the constructor narrows this
        // to the single bit 1.
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Removes the plain layout tag from the root after mapping, since mapBindings has already
        // used it.
        this.mboundView0.setTag(null);
        this.naviLeftBtn = ((ImageView) bindings[1]);
        // The cast to the custom tab strip only succeeds if the layout declares that widget at
        // sliding_tabs; otherwise construction throws ClassCastException.
        this.slidingTabs = ((PagerSlidingTabSupStrip) bindings[2]);
        this.vpPager = ((ViewPager) bindings[3]);
        // Keeps this binding on the root view, so it can be looked up from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityGiftShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGiftShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id decides the binding class inside DataBindingUtil, which returns a
        // ViewDataBinding, so it is cast here.
        return (ActivityGiftShowBinding) DataBindingUtil.inflate(inflater, R.layout.activity_gift_show, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGiftShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGiftShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so nothing is attached, and then passes the view to bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.activity_gift_show, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGiftShowBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGiftShowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this string, including a null tag, is rejected with a
        // RuntimeException.
        if (!"layout/activity_gift_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityGiftShowBinding(bindingComponent, view);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock shared with hasPendingBindings and executeBindings.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings runs and resets the flags to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable fields were registered (the superclass got 0), so every id falls
                // to the default and returns false.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clears the flags so hasPendingBindings reports false. No view values are set because
            // nothing is bound.
            this.mDirtyFlags = 0L;
        }
    }
}
