/*
 * Gives typed access to the like-me screen's views: its constraint root, navigation bar,
 * empty-state text and recycler list. The static block fills the id table before any instance
 * exists, and the constructor uses it to have the base class collect the views into a four-slot
 * array, then casts each slot to its field. The inflate and bind overloads both lead to the
 * constructor, with bind matching the layout marker tag first. The dirty flag marks a pending
 * pass, which changes no views here since there are no variables.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

/**
 * DataBinding Code
 */
public class ActivityLikeMeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slot 0 is left for the root; the three mapped views take 1 to 3.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.navigation_bar, 1);
        viewIdMap.put(R.id.tv_empty, 2);
        viewIdMap.put(R.id.recycler, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvEmpty;
    /**
     * -1 sets every bit, so work counts as pending from construction.
     */
    private long dirtyFlags = -1L;

    public ActivityLikeMeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // R.id.recycler maps to 3 in the table, so bindings[3] is cast to the RecyclerView; a view
        // that is not found leaves its slot null.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationBar = (NavigationBar) bindings[1];
        this.recycler = (RecyclerView) bindings[3];
        this.tvEmpty = (TextView) bindings[2];
        setRootTag(root);
        // Replaces the initial flags with 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @NonNull
    public static ActivityLikeMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLikeMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Used when a parent is given; the data binding utility inflates the layout and builds
        // this binding for it.
        return (ActivityLikeMeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_like_me, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLikeMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLikeMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_like_me, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLikeMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLikeMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view, including an untagged one, whose tag is not this layout's marker, so a
        // view from another layout cannot be cast into these fields.
        if (!"layout/activity_like_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLikeMeBinding(bindingComponent, view);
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
            // Any bit still set means executeBindings has not run since the last invalidation.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object userViewModelReference) {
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
            this.dirtyFlags = 0;
        }
    }
}
