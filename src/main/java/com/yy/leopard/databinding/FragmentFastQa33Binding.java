/*
 * Wraps the view tree of the fast Q&A page layout in a binding object that exposes its waiting
 * text, its round container and its close button as final fields. The bind overloads and the
 * parentless inflate build the object through the constructor, while the inflate overload that
 * takes a parent delegates to DataBindingUtil. The constructor fills the view fields in one pass
 * through mapBindings and the static table, then schedules a first binding. The layout declares no
 * variables, so the only shared state is a dirty flag guarded by the object's own lock.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;

/**
 * Binds fragment_fast_qa_33: the waiting line, the container of the current round and the close button of the fast Q&A page.
 */
public class FragmentFastQa33Binding extends ViewDataBinding {

    /**
     * Null because no included layouts need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots in the array that mapBindings fills; slot 0 belongs to the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot chosen here decides the constructor's cast: R.id.tv_wait_content goes to slot 1
        // and binds[1] is cast to TextView, so the two must change together.
        sViewsWithIds.put(R.id.tv_wait_content, 1);
        sViewsWithIds.put(R.id.fl_container, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x1, the single
     * flag the mapping at the end names.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final android.widget.TextView tvWaitContent;
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentFastQa33Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array length 4 covers the root plus the three id'd views; a new id in the table needs
        // this count raised.
        final Object[] binds = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.tvWaitContent = (android.widget.TextView) binds[1];
        this.flContainer = (android.widget.FrameLayout) binds[2];
        this.ivClose = (android.widget.ImageView) binds[3];
        this.mboundView0 = (android.widget.FrameLayout) binds[0];
        // Clearing the root's "layout/..._0" tag means bind will reject this view from now on.
        this.mboundView0.setTag(null);
        // Records the binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty so a binding pass is requested right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Set under the lock, while requestRebind is called after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true until executeBindings has cleared the flag, e.g. 0x1 after construction, 0
        // after the first pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentFastQa33Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFastQa33Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only if attachToRoot is
        // true, and returns this binding type for it.
        return DataBindingUtil.<FragmentFastQa33Binding>inflate(inflater, com.yy.leopard.R.layout.fragment_fast_qa_33, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFastQa33Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFastQa33Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attaching, so root layout attributes get no parent to
        // resolve against, then validates through bind.
        return bind(inflater.inflate(com.yy.leopard.R.layout.fragment_fast_qa_33, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFastQa33Binding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFastQa33Binding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound once (its tag was cleared), fails this
        // check and throws with the tag it actually has.
        if (!"layout/fragment_fast_qa_33_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFastQa33Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
