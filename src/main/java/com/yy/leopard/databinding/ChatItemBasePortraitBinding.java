/*
 * Wraps an inflated chat_item_base_portrait view tree whose root LinearLayout is public as
 * portraitView, alongside three ImageViews and a label TextView. Bind and inflate lead to the
 * constructor, which fills a five-slot array through mapBindings using viewIdMap and casts each
 * slot to its field. Rebinds only toggle dirtyFlags under the instance lock, since the class binds
 * no variables.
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
public class ChatItemBasePortraitBinding extends ViewDataBinding {

    /**
     * Binds chat_item_base_portrait: 4 views found by id, and no variables, so the class only
     * hands out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * label_text is slot 1, official_portrait_image is slot 2, portrait_bg_image is slot 3 and
     * portrait_image is slot 4; slot 0 is the root, read into portraitView.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView officialPortraitImage;
    @NonNull
    public final ImageView portraitBgImage;
    @NonNull
    public final ImageView portraitImage;
    @NonNull
    public final LinearLayout portraitView;
    @NonNull
    public final TextView labelText;
    /**
     * Begins at -1 so a binding counts as pending before its constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public ChatItemBasePortraitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots hold the root plus four mapped ids. For example, slot 4 from R.id.portrait_image
        // must be an ImageView, or the cast into portraitImage throws.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.labelText = (TextView) bindings[1];
        this.officialPortraitImage = (ImageView) bindings[2];
        this.portraitBgImage = (ImageView) bindings[3];
        this.portraitImage = (ImageView) bindings[4];
        this.portraitView = (LinearLayout) bindings[0];
        // Unlike the other bindings, the root is a public field, so callers reach it directly;
        // nulling its plain tag also makes any later bind on it throw.
        this.portraitView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, which only clears that flag.
        invalidateAll();
    }

    @NonNull
    public static ChatItemBasePortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemBasePortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the optional parent and returns the binding,
        // which is cast to this class.
        return (ChatItemBasePortraitBinding) DataBindingUtil.inflate(inflater, R.layout.chat_item_base_portrait, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatItemBasePortraitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemBasePortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent or attachment, then checked by bind like any other view.
        return bind(inflater.inflate(R.layout.chat_item_base_portrait, null, false), bindingComponent);
    }

    @NonNull
    public static ChatItemBasePortraitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemBasePortraitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root inflated from this layout carries exactly this tag; any other tag, including
        // null after an earlier bind, throws.
        if (!"layout/chat_item_base_portrait_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatItemBasePortraitBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Held under the lock so this write cannot overlap the read and reset in
            // executeBindings.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever the flags are nonzero.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no variables, so any id is ignored and reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, because the superclass tracks zero observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // The flags are cleared and no view is updated.
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.label_text, 1);
        viewIdMap.put(R.id.official_portrait_image, 2);
        viewIdMap.put(R.id.portrait_bg_image, 3);
        viewIdMap.put(R.id.portrait_image, 4);
    }
}
