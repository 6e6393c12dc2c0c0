/*
 * Binds the fast-QA loading dialog layout to a loading ImageView, a status TextView and the root
 * ConstraintLayout. bind() checks the root's layout tag, then the constructor takes the three
 * views from a 3-slot array built by mapBindings. No variables or observed fields exist, so the
 * only state is pendingFlags: invalidateAll sets it and executeBindings clears it.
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
import android.widget.TextView;

import com.yy.leopard.R;

public class DialogFastQaLoadingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // iv_loading takes slot 1 and tv_status slot 2; slot 0 is the root. The count of 3 in
        // mapBindings must stay one above the highest slot.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_loading, 1);
        viewIds.put(R.id.tv_status, 2);
    }

    @NonNull
    public final ImageView loadingImage;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView statusText;
    /**
     * Overwritten with 0x1 by the constructor's invalidateAll, so hasPendingBindings reports true
     * until the first executeBindings.
     */
    private long pendingFlags = -1L;

    public DialogFastQaLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills slots 0 to 2. Each cast must match its slot; for example, tv_status is 2, so
        // statusText reads bindings[2].
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIds);
        this.loadingImage = (ImageView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the layout tag that bind() checks, so a second bind() on this view throws.
        // setRootTag then records the binding on the root.
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags the binding dirty under the shared lock and asks the framework to run
        // executeBindings.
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
        synchronized (this) {
            // Copies and clears the flags under the lock, so an invalidation from another thread
            // is either taken here or kept for the next pass.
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
    public static DialogFastQaLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFastQaLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogFastQaLoadingBinding>inflate(inflater, R.layout.dialog_fast_qa_loading, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogFastQaLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFastQaLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_fast_qa_loading, null, false), bindingComponent);
    }

    @NonNull
    public static DialogFastQaLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFastQaLoadingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag passes. Any other tag, including null after an earlier bind, throws
        // with the tag in the message.
        if (!"layout/dialog_fast_qa_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFastQaLoadingBinding(bindingComponent, view);
    }
}
