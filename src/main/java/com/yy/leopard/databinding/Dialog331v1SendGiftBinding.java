/*
 * Binds the send-gift dialog layout to typed fields: the root ConstraintLayout, a bottom
 * FrameLayout, a close ImageView and a plain divider View. bind() checks the root's layout tag,
 * then the constructor reads the views from the array filled by mapBindings. There are no
 * variables and no observed fields, so the only state is pendingFlags, set by invalidateAll and
 * cleared by executeBindings.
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
import android.widget.ImageView;

import com.yy.leopard.R;

public class Dialog331v1SendGiftBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots 1 to 3 belong to the three tagged children. Slot 0 is the root, which, unlike in
        // the neighbouring bindings, is exposed as a public field.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.view4, 1);
        viewIds.put(R.id.dialog_fl_bottom, 2);
        viewIds.put(R.id.iv_close, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final View dividerView;
    /**
     * The -1 start is replaced by 0x1 in the constructor's invalidateAll, so a new binding has
     * pending work until it is first executed.
     */
    private long pendingFlags = -1L;

    public Dialog331v1SendGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds a 4-slot array indexed as in viewIds; for example, view4 maps to 1, so
        // dividerView reads bindings[1].
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping, so this view no longer passes bind().
        // setRootTag then stores the binding on the root.
        this.rootLayout.setTag(null);
        this.bottomFrame = (FrameLayout) bindings[2];
        this.closeImage = (ImageView) bindings[3];
        this.dividerView = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the dirty bit under the lock that hasPendingBindings and executeBindings also take,
        // then schedules a rebind.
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
        // Reads and resets the flags in one locked step, so a concurrent invalidation is either
        // handled now or kept for the next pass.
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
    public static Dialog331v1SendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Dialog331v1SendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<Dialog331v1SendGiftBinding>inflate(inflater, R.layout.dialog_33_1v1_send_gift, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static Dialog331v1SendGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Dialog331v1SendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_33_1v1_send_gift, null, false), bindingComponent);
    }

    @NonNull
    public static Dialog331v1SendGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Dialog331v1SendGiftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An exact match with this tag is required. Any other tag, including the null left by an
        // earlier bind, throws with the tag in the message.
        if (!"layout/dialog_33_1v1_send_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Dialog331v1SendGiftBinding(bindingComponent, view);
    }
}
