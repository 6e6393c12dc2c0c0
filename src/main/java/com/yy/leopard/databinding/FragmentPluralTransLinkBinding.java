/*
 * Binds the fragment_plural_trans_link layout by finding, in one pass over the view tree, the root
 * ConstraintLayout and five views by id, and storing them in fields. The five are a close image, a
 * title image, a slot head, a radar header and a WebView. Nothing is observed and there are no
 * includes, so dirtyFlags alone tracks whether a rebind is pending. invalidateAll sets it and
 * executeBindings clears it. The static inflate and bind methods create instances.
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
import android.webkit.WebView;
import android.widget.ImageView;

import com.yy.leopard.R;
import com.yy.leopard.widget.RadarHeaderView;
import com.yy.leopard.widget.SlotHeadView;

public class FragmentPluralTransLinkBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Maps ids to slots 1–5. With slot 0 for the root, that makes the 6 passed to mapBindings.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * -1 keeps the binding pending from construction until its first executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivTitle;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RadarHeaderView radarHead;
    @NonNull
    public final SlotHeadView slotHead;
    @NonNull
    public final WebView webViewLottieAnimation;

    static {
        VIEWS_WITH_IDS.put(R.id.iv_close, 1);
        VIEWS_WITH_IDS.put(R.id.iv_title, 2);
        VIEWS_WITH_IDS.put(R.id.slot_head, 3);
        VIEWS_WITH_IDS.put(R.id.radar_head, 4);
        VIEWS_WITH_IDS.put(R.id.webView_lottie_animation, 5);
    }

    public FragmentPluralTransLinkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, so there are no change notices to handle.
        super(bindingComponent, root, 0);
        // Each cast must use the index its id got in the static block; for example, radarHead is 4
        // and slotHead is 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS);
        this.ivClose = (ImageView) bindings[1];
        this.ivTitle = (ImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag means bind will now reject this same root.
        this.rootLayout.setTag(null);
        this.radarHead = (RadarHeaderView) bindings[4];
        this.slotHead = (SlotHeadView) bindings[3];
        this.webViewLottieAnimation = (WebView) bindings[5];
        setRootTag(root);
        // Runs after every field is assigned, setting the single flag bit and scheduling a first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch, because no field changes are tracked.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock clears the pending state; nothing else is done.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentPluralTransLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPluralTransLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                         DataBindingComponent bindingComponent) {
        // Inflates fragment_plural_trans_link, attaching it to root only when attachToRoot is
        // true.
        return DataBindingUtil.<FragmentPluralTransLinkBinding>inflate(inflater, R.layout.fragment_plural_trans_link, root,
                attachToRoot, bindingComponent);
    }

    public static FragmentPluralTransLinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPluralTransLinkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the view to bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_plural_trans_link, null, false), bindingComponent);
    }

    public static FragmentPluralTransLinkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPluralTransLinkBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag.
        if (!"layout/fragment_plural_trans_link_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPluralTransLinkBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
