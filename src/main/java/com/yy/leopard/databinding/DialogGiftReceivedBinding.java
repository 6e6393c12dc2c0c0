/*
 * Binds the gift-received dialog layout, which nests a LayoutGiftReceivedIncludeBinding alongside
 * the root and four tagged views. The nested binding is registered as observed field 0, so its
 * changes come in through onFieldChange and set bit 0x1. invalidateAll sets bit 0x2 and passes the
 * invalidation down to the child. hasPendingBindings and executeBindings also include the child,
 * so one call on this parent covers both.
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
import android.widget.ImageView;

import com.yy.leopard.R;

public class DialogGiftReceivedBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Six slots in all. setIncludes(0, ...) says the root, at index 0, holds the include named
        // layout_gift_received_include, and its binding goes to slot 1. The four plain views take
        // slots 2 to 5.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"layout_gift_received_include"}, new int[]{1}, new int[]{R.layout.layout_gift_received_include});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.dialog_layout_cl_center, 2);
        viewIds.put(R.id.dialog_iv_pannel, 3);
        viewIds.put(R.id.dialog_iv_dianzhui_two, 4);
        viewIds.put(R.id.dialog_iv_portrait_two, 5);
    }

    @NonNull
    public final ImageView dianzhuiTwoImage;
    @NonNull
    public final ImageView pannelImage;
    @NonNull
    public final ImageView portraitTwoImage;
    /**
     * Child binding created by mapBindings for the include in slot 1. Invalidation, pending checks
     * and execution are all forwarded to it.
     */
    @Nullable
    public final LayoutGiftReceivedIncludeBinding includedLayout;
    @NonNull
    public final ConstraintLayout centerLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a change in includedLayout and bit 0x2 a full invalidation, as the flag
     * mapping at the end records. The constructor replaces the -1 start.
     */
    private long pendingFlags = -1L;

    public DialogGiftReceivedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, local field id 0, which setContainedBinding then
        // fills with the include.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.includedLayout = (LayoutGiftReceivedIncludeBinding) bindings[1];
        // Registers the child as local field 0, so its change notices arrive in onFieldChange with
        // that id.
        setContainedBinding(this.includedLayout);
        this.dianzhuiTwoImage = (ImageView) bindings[4];
        this.pannelImage = (ImageView) bindings[3];
        this.portraitTwoImage = (ImageView) bindings[5];
        this.centerLayout = (ConstraintLayout) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, so after construction pendingFlags is 0x2. The call below then
            // invalidates the child's own views too.
            pendingFlags = 0x2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // 0.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only one registered and holds includedLayout. Any other id
            // falls through to false.
            case 0: {
                return markIncludeDirty((LayoutGiftReceivedIncludeBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean markIncludeDirty(LayoutGiftReceivedIncludeBinding includedLayout, int fieldId) {
        // Only field id 0 marks a change. It ORs in 0x1, so flags of 0x2 become 0x3, and returning
        // true makes the framework request a rebind. Other ids return false and leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock; for example, 0x3 is read and pendingFlags
            // drops to 0.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // Runs the child's pending bindings within this pass, so executing the parent also updates
        // the included layout.
        executeBindingsOn(includedLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    public static DialogGiftReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGiftReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogGiftReceivedBinding>inflate(inflater, R.layout.dialog_gift_received, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogGiftReceivedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGiftReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_gift_received, null, false), bindingComponent);
    }

    @NonNull
    public static DialogGiftReceivedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGiftReceivedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact tag. A view from another layout, or one already bound
        // whose tag was cleared, throws before the include is looked up.
        if (!"layout/dialog_gift_received_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogGiftReceivedBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includedLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
