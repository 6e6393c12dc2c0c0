/*
 * Provides typed fields for the views of holder_square_recommend_head through Android data
 * binding, including two RecyclerViews and a banner FrameLayout. bind, reached directly or from
 * the parentless inflate overloads, checks the root tag and calls the constructor. The constructor
 * asks mapBindings to fill 7 slots using the static id table and casts each into its field. After
 * construction, the only field this class writes is dirtyFlags, shared under the instance lock by
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * DataBinding Code
 */
public class HolderSquareRecommendHeadBinding extends ViewDataBinding {

    /**
     * Binds holder_square_recommend_head: 6 views found by id, and no variables, so the class only
     * hands out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Six ids in slots 1 to 6 plus the root in slot 0 make the 7 slots the constructor asks for.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final FrameLayout layoutBanner;
    @NonNull
    public final LinearLayout llIndicator;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvBanner;
    @NonNull
    public final RecyclerView rvTopic;
    @NonNull
    public final TextView viewMoreTopic;
    @NonNull
    public final View viewBannerEmpty;
    /**
     * Set to 0x1 by invalidateAll during construction, then to 0 by executeBindings.
     */
    private long dirtyFlags = -1L;

    public HolderSquareRecommendHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each slot must hold the type it is cast to: view_banner_empty maps to 5 and is read as a
        // plain View, and view_more_topic maps to 6 as a TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.layoutBanner = (FrameLayout) bindings[1];
        this.llIndicator = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag after mapping makes a second static bind on it throw.
        this.mboundView0.setTag(null);
        this.rvBanner = (RecyclerView) bindings[3];
        this.rvTopic = (RecyclerView) bindings[4];
        this.viewBannerEmpty = (View) bindings[5];
        this.viewMoreTopic = (TextView) bindings[6];
        setRootTag(root);
        // Runs after setRootTag and all assignments, so the requested rebind sees a complete
        // binding.
        invalidateAll();
    }

    @NonNull
    public static HolderSquareRecommendHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderSquareRecommendHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent and attach flag go to DataBindingUtil, and the result is cast to this class.
        return (HolderSquareRecommendHeadBinding) DataBindingUtil.inflate(inflater, R.layout.holder_square_recommend_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HolderSquareRecommendHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderSquareRecommendHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached with no parent, then checked through bind.
        return bind(inflater.inflate(R.layout.holder_square_recommend_head, null, false), bindingComponent);
    }

    @NonNull
    public static HolderSquareRecommendHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderSquareRecommendHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout throws, with the tag in the message.
        if (!"layout/holder_square_recommend_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderSquareRecommendHeadBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Requests the rebind outside the synchronized block.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, every id is treated as set and nothing is stored.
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
            // Resets under the lock so hasPendingBindings turns false. Nothing else is bound.
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_banner, 1);
        viewIdMap.put(R.id.ll_indicator, 2);
        viewIdMap.put(R.id.rv_banner, 3);
        viewIdMap.put(R.id.rv_topic, 4);
        viewIdMap.put(R.id.view_banner_empty, 5);
        viewIdMap.put(R.id.view_more_topic, 6);
    }
}
