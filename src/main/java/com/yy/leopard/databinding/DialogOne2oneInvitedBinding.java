/*
 * Wraps the inflated dialog_one2one_invited layout and hands out its portrait image, info row,
 * four text views and a WebView as typed fields. The inflate and bind methods all funnel into the
 * constructor. The constructor fills an eight-slot array from the view tree through viewIdMap and
 * then casts each slot to its field type. The dirty flag still follows the usual cycle, but
 * clearing it changes nothing on screen, because the binding holds no variables or observed
 * fields.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * DataBinding Code
 */
public class DialogOne2oneInvitedBinding extends ViewDataBinding {

    /**
     * Binds dialog_one2one_invited: 7 views found by id, and no variables, so the class only hands
     * out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView ivInvitedPortrait;
    @NonNull
    public final LinearLayout layoutInvitedInfo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvInvitedAge;
    @NonNull
    public final TextView tvInvitedConfirm;
    @NonNull
    public final TextView tvInvitedNickname;
    @NonNull
    public final TextView tvInvitedRefuse;
    @NonNull
    public final WebView webviewInvitedLottie;
    /**
     * Non-zero means a rebind is pending: -1 before construction, 1 after invalidateAll, and 0
     * once executeBindings has run.
     */
    private long dirtyFlags = -1L;

    public DialogOne2oneInvitedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slots 1 to 7 come from viewIdMap, giving the count of 8; adding
        // an id to the layout needs a matching entry, count and cast.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.ivInvitedPortrait = (ImageView) bindings[1];
        this.layoutInvitedInfo = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root now that bind has verified it and the views are
        // mapped.
        this.mboundView0.setTag(null);
        this.tvInvitedAge = (TextView) bindings[3];
        this.tvInvitedConfirm = (TextView) bindings[4];
        this.tvInvitedNickname = (TextView) bindings[5];
        this.tvInvitedRefuse = (TextView) bindings[6];
        this.webviewInvitedLottie = (WebView) bindings[7];
        setRootTag(root);
        // Leaves the flag at 1 and posts a rebind, so a freshly built binding reports pending
        // work.
        invalidateAll();
    }

    @NonNull
    public static DialogOne2oneInvitedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOne2oneInvitedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which can attach the inflated tree to root when
        // attachToRoot is true and then casts the result to this class.
        return (DialogOne2oneInvitedBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_one2one_invited, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogOne2oneInvitedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOne2oneInvitedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached, with a null parent, and then validated by bind like any
        // other view.
        return bind(inflater.inflate(R.layout.dialog_one2one_invited, null, false), bindingComponent);
    }

    @NonNull
    public static DialogOne2oneInvitedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOne2oneInvitedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from a different layout, or one without the tag, fails here with its
        // actual tag in the message.
        if (!"layout/dialog_one2one_invited_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogOne2oneInvitedBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // requestRebind is called outside the lock, so the flag update and the scheduling are
        // separate steps.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check runs under the same lock that invalidateAll and executeBindings use, so it
            // sees their latest write.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled, and the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // The local copy is not used afterward; the only effect is resetting the flag to 0.
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        // Each put pairs a layout id with the bindings[] index the constructor casts; for example
        // the WebView id maps to 7, which becomes webviewInvitedLottie.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_invited_portrait, 1);
        viewIdMap.put(R.id.layout_invited_info, 2);
        viewIdMap.put(R.id.tv_invited_age, 3);
        viewIdMap.put(R.id.tv_invited_confirm, 4);
        viewIdMap.put(R.id.tv_invited_nickname, 5);
        viewIdMap.put(R.id.tv_invited_refuse, 6);
        viewIdMap.put(R.id.webview_invited_lottie, 7);
    }
}
