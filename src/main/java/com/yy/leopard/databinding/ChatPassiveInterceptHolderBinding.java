/*
 * Gives typed access to the views of chat_passive_intercept_holder: a portrait, a nickname, a
 * close icon and a send control under a LinearLayout root. inflate and bind both lead to the
 * constructor; bind first rejects a root whose tag does not name this layout. The constructor
 * casts 6 slots from mapBindings, and two fields take names that differ from their view ids. With
 * no includes or variables, a rebind only clears one dirty flag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * DataBinding Code
 */
public class ChatPassiveInterceptHolderBinding extends ViewDataBinding {

    /**
     * Binds chat_passive_intercept_holder: 5 views found by id, and no variables, so the class
     * only hands out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Slot numbers are 1 to 5 in put order. For example, slot 2 comes from chat_iv_close_intercept
     * and becomes closeImage, and slot 5 comes from chat_btn_send_msg and becomes
     * sendMessageButton.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView portraitImage;
    @NonNull
    public final LinearLayout bottomInfoLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView sendMessageButton;
    /**
     * Every bit is set at the start, then cleared by the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ChatPassiveInterceptHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus five id-mapped views, with no include slots because
        // includedLayouts is null.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.bottomInfoLayout = (LinearLayout) bindings[1];
        this.closeImage = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag from the root, since mapBindings no longer needs it.
        this.mboundView0.setTag(null);
        this.nicknameText = (TextView) bindings[3];
        this.portraitImage = (ImageView) bindings[4];
        // sendMessageButton is typed as a TextView, matching the cast of slot 5.
        this.sendMessageButton = (TextView) bindings[5];
        setRootTag(root);
        // Stores this binding on the root and schedules the first pass.
        invalidateAll();
    }

    @NonNull
    public static ChatPassiveInterceptHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatPassiveInterceptHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to this class after DataBindingUtil resolves the layout id.
        return (ChatPassiveInterceptHolderBinding) DataBindingUtil.inflate(inflater, R.layout.chat_passive_intercept_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatPassiveInterceptHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatPassiveInterceptHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so parent-dependent layout attributes are not applied.
        return bind(inflater.inflate(R.layout.chat_passive_intercept_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ChatPassiveInterceptHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatPassiveInterceptHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is missing or belongs to another layout throws here, before any slot is
        // read.
        if (!"layout/chat_passive_intercept_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatPassiveInterceptHolderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Sets the single flag bit and asks the base class to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's flag is checked, since there are no includes.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock keeps this clear in step with invalidateAll; nothing is bound after it.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        // No includes, so every view is found through viewIdMap alone.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bottom_info_layout, 1);
        viewIdMap.put(R.id.chat_iv_close_intercept, 2);
        viewIdMap.put(R.id.nickname_text, 3);
        viewIdMap.put(R.id.portrait_image, 4);
        viewIdMap.put(R.id.chat_btn_send_msg, 5);
    }
}
