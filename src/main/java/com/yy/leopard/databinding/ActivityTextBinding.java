/*
 * Gives typed access to the two views of the activity_text layout: the root LinearLayout in slot 0
 * and the TextView with id tv_text in slot 1. The layout binds no data, so the dirty-flag methods
 * only set and clear a single bit. The static inflate and bind methods create instances, and bind
 * first checks that the view carries this layout's root tag.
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

import com.yy.leopard.R;

public class ActivityTextBinding extends ViewDataBinding {
	 @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	 /**
	  * Maps only one id. Its slot 1 follows the root's slot 0, and together they give the array
	  * length of 2 used in the constructor.
	  */
	 @Nullable
    private static final android.util.SparseIntArray viewIdIndexes;
	 static {
	 	viewIdIndexes = new SparseIntArray();
    	viewIdIndexes.put(R.id.tv_text, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView textView;

	/**
	 * bind has already checked the root's "layout/activity_text_0" tag before this runs. The
	 * constructor then clears that tag, so the same view cannot pass bind a second time.
	 */
	public ActivityTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
       super(bindingComponent, root, 0);
            final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdIndexes);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 0 is the only flag. executeBindings resets it under this same lock.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

    @Override
    public boolean hasPendingBindings() {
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
        switch (localFieldId) {
        }
        return false;
    }



    /**
     * Clears the pending flag and binds nothing, because the layout has no binding expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	/**
	 * All bits are set at first. The constructor's invalidateAll replaces this with 0x1.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTextBinding>inflate(inflater, R.layout.activity_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds directly, so the root's layout params are not resolved
     * against any parent.
     */
    @NonNull
    public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_text, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
	    if (!"layout/activity_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	    }
	    return new ActivityTextBinding(bindingComponent, view);
    }

}
