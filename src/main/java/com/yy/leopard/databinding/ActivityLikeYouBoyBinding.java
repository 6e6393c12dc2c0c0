/*
 * Gives typed access to the like-you-boy screen's views: a constraint root, the navigation bar and
 * a frame container. The constructor collects them through the static id table into a three-slot
 * array, clears the root's marker tag, attaches itself to the root and requests a first pass. The
 * inflate and bind overloads lead to the constructor, and bind checks the layout marker tag first.
 * There are no variables or observed fields, so the dirty-flag cycle only tracks whether
 * executeBindings has run.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

/**
 * DataBinding Code
 */
public class ActivityLikeYouBoyBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * The frame container, taken from slot 2.
     */
    @NonNull
    public final FrameLayout likeYouBoyLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final NavigationBar navigationBar;
    private long dirtyFlags = -1L;

    public ActivityLikeYouBoyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 for the root and 1 and 2 from viewIdMap; R.id.fl_like_you_boy_layout maps
        // to 2, giving likeYouBoyLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.likeYouBoyLayout = (FrameLayout) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout marker tag from the root view; setRootTag then links the root back to
        // this binding.
        this.rootLayout.setTag(null);
        this.navigationBar = (NavigationBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityLikeYouBoyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLikeYouBoyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLikeYouBoyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_like_you_boy, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLikeYouBoyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLikeYouBoyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation, with no parent and not attached, after which bind checks the tag.
        return bind(inflater.inflate(R.layout.activity_like_you_boy, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLikeYouBoyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLikeYouBoyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_like_you_boy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLikeYouBoyBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, standing for all views since none are bound to data.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object userViewModelReference) {
        // No variable fields, so every id is reported as set and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, matching the 0 passed to the base
        // constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clearing under the lock pairs with invalidateAll, which sets the flag under the same
            // lock.
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.navigation_bar, 1);
        viewIdMap.put(R.id.fl_like_you_boy_layout, 2);
    }
}
