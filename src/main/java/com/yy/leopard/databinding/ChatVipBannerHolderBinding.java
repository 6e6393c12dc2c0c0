/*
 * Binds the VIP banner layout in a chat holder to typed fields: a banner RecyclerView, a
 * DotGuideView and two ImageViews named as touch and click interceptors. bind() checks the root's
 * layout tag before the constructor pulls the views from the array that mapBindings builds. The
 * binding holds no variables or observed fields, so pendingFlags is its only state; invalidateAll
 * sets it and executeBindings clears it.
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
import android.widget.ImageView;

import com.yy.leopard.R;
import com.yy.leopard.widget.DotGuideView;

public class ChatVipBannerHolderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Gives each child id a slot from 1 to 4, with slot 0 kept for the root. A new id needs a
        // higher count in mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.vip_banner_recyclerview, 1);
        viewIds.put(R.id.vip_banner_dotguide, 2);
        viewIds.put(R.id.touch_intercept_view, 3);
        viewIds.put(R.id.click_intercept_view, 4);
    }

    @NonNull
    public final ImageView clickInterceptImage;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView touchInterceptImage;
    @NonNull
    public final DotGuideView dotGuide;
    @NonNull
    public final RecyclerView bannerRecycler;
    /**
     * Starts at -1 but is set to 0x1 by the constructor's invalidateAll, so hasPendingBindings is
     * true until the first executeBindings.
     */
    private long pendingFlags = -1L;

    public ChatVipBannerHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds a 5-slot array: the root plus four children. Each cast reads the slot given in
        // viewIds; for example, vip_banner_dotguide is 2, so dotGuide reads bindings[2].
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIds);
        this.clickInterceptImage = (ImageView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the checked layout tag on the root, which is also bindings[0], so a second bind()
        // on the same view throws. setRootTag then stores this binding on the root.
        this.rootLayout.setTag(null);
        this.touchInterceptImage = (ImageView) bindings[3];
        this.dotGuide = (DotGuideView) bindings[2];
        this.bannerRecycler = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags the binding dirty under the lock shared with hasPendingBindings and
        // executeBindings, then requests a rebind pass.
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so an invalidation from another thread is
        // not lost between the read and the reset.
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    public static ChatVipBannerHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatVipBannerHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ChatVipBannerHolderBinding>inflate(inflater, R.layout.chat_vip_banner_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatVipBannerHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatVipBannerHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.chat_vip_banner_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ChatVipBannerHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatVipBannerHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag passes. A view from another layout, or one whose tag was cleared by
        // an earlier bind, throws here.
        if (!"layout/chat_vip_banner_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatVipBannerHolderBinding(bindingComponent, view);
    }
}
