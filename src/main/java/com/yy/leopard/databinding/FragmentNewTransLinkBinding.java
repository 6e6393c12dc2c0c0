/*
 * Binds the fragment_new_trans_link layout by finding, in one pass over the view tree, the root
 * ConstraintLayout and eight views by id, and storing them in fields. Those views include a
 * barrage view, a circular progress bar and a WebView. There are no included layouts and no
 * observed fields, so dirtyFlags is the only changing state. invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view. The static
 * inflate and bind methods create instances.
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
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.CircleProgressBar;
import com.yy.leopard.widget.barrage.ui.BarrageView;

public class FragmentNewTransLinkBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings uses only the id table.
     */
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Id-to-slot map filled in the static block. Slots 1–8, plus slot 0 for the root, give the
     * array size of 9.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    @NonNull
    public final BarrageView barrage;
    @NonNull
    public final CircleProgressBar circleProgress;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivTitle;
    @NonNull
    public final ImageView ivWoman;
    /**
     * -1 sets every bit, so the binding reports pending work from the moment it exists.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvInvitedNickname;
    @NonNull
    public final TextView tvSexAge;
    @NonNull
    public final WebView webViewLottieAnimation;

    static {
        VIEWS_WITH_IDS.put(R.id.iv_close, 1);
        VIEWS_WITH_IDS.put(R.id.iv_title, 2);
        VIEWS_WITH_IDS.put(R.id.circle_progress, 3);
        VIEWS_WITH_IDS.put(R.id.iv_woman, 4);
        VIEWS_WITH_IDS.put(R.id.tv_invited_nickname, 5);
        VIEWS_WITH_IDS.put(R.id.tv_sex_age, 6);
        VIEWS_WITH_IDS.put(R.id.webView_lottie_animation, 7);
        VIEWS_WITH_IDS.put(R.id.barrage, 8);
    }

    public FragmentNewTransLinkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Returns 9 slots. Each cast below reads the slot its id got in the static block; for
        // example, barrage is at 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS);
        this.barrage = (BarrageView) bindings[8];
        this.circleProgress = (CircleProgressBar) bindings[3];
        this.ivClose = (ImageView) bindings[1];
        this.ivTitle = (ImageView) bindings[2];
        this.ivWoman = (ImageView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, so the same view cannot pass the tag check in bind a
        // second time.
        this.rootLayout.setTag(null);
        this.tvInvitedNickname = (TextView) bindings[5];
        this.tvSexAge = (TextView) bindings[6];
        this.webViewLottieAnimation = (WebView) bindings[7];
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit this binding uses.
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, since it has no includes to ask.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every id reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock is what ends the pending state; no view is
        // updated afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentNewTransLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewTransLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                      DataBindingComponent bindingComponent) {
        // Inflates fragment_new_trans_link under the given parent, attaching it only if
        // attachToRoot is true.
        return DataBindingUtil.<FragmentNewTransLinkBinding>inflate(inflater, R.layout.fragment_new_trans_link, root,
                attachToRoot, bindingComponent);
    }

    public static FragmentNewTransLinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewTransLinkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Uses no parent and no attach, so the root's layout_ attributes are not applied as layout
        // params before bind runs.
        return bind(inflater.inflate(R.layout.fragment_new_trans_link, null, false), bindingComponent);
    }

    public static FragmentNewTransLinkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewTransLinkBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view that lacks this layout's root tag, including a root that has already
        // been bound once.
        if (!"layout/fragment_new_trans_link_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewTransLinkBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
