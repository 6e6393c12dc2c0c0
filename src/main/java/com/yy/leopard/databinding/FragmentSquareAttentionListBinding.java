/*
 * Binds the fragment_square_attention_list layout by finding, in one pass over the view tree, the
 * root RelativeLayout, a SwipeRefreshLayout and a RecyclerView. It keeps them as fields, with the
 * latter two public. Only dirtyFlags changes over time. invalidateAll sets it, hasPendingBindings
 * reports it, and executeBindings clears it. Instances come from the static inflate and bind
 * methods.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.yy.leopard.R;

public class FragmentSquareAttentionListBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;
    /**
     * The refresh layout gets slot 1 and the list slot 2; slot 0 is the root, hence 3 slots.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts at -1 with every bit set, so the binding is pending before invalidateAll runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView rvSquareAttend;
    @NonNull
    public final SwipeRefreshLayout srlSquareAttend;

    static {
        VIEWS_WITH_IDS.put(R.id.srl_square_attend, 1);
        VIEWS_WITH_IDS.put(R.id.rv_square_attend, 2);
    }

    public FragmentSquareAttentionListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Indexes in the returned array follow the static block: srlSquareAttend is 1 and
        // rvSquareAttend is 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (RelativeLayout) bindings[0];
        // With the tag cleared, a second bind on this root fails the tag check.
        this.rootLayout.setTag(null);
        this.rvSquareAttend = (RecyclerView) bindings[2];
        this.srlSquareAttend = (SwipeRefreshLayout) bindings[1];
        // Stores the binding on the root view so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one flag bit; requestRebind then schedules executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending, and only this binding's flags are checked.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case exists, so any change notice returns false and sets no flag.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and reset happen together under the lock. Nothing else runs afterwards, so
            // the only effect is ending the pending state.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentSquareAttentionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSquareAttentionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                             DataBindingComponent bindingComponent) {
        // Inflates fragment_square_attention_list, adding it to root only if attachToRoot is true.
        return DataBindingUtil.<FragmentSquareAttentionListBinding>inflate(inflater, R.layout.fragment_square_attention_list, root,
                attachToRoot, bindingComponent);
    }

    public static FragmentSquareAttentionListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSquareAttentionListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds. The root's layout_ attributes are not applied.
        return bind(inflater.inflate(R.layout.fragment_square_attention_list, null, false), bindingComponent);
    }

    public static FragmentSquareAttentionListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSquareAttentionListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag throws.
        if (!"layout/fragment_square_attention_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSquareAttentionListBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
