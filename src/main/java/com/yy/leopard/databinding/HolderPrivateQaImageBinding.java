/*
 * Exposes the image view and the description text of holder_private_qa_image as public fields,
 * plus the root LinearLayout as a private one. All inflate and bind overloads lead to the
 * constructor. The constructor fills the fields from one mapBindings walk, clears the root's
 * layout tag and schedules a rebind. With nothing bound, each rebind only returns mDirtyFlags to
 * 0, so callers drive all content through the fields.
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
 * Binds holder_private_qa_image: an image answer of the girl and its description.
 */
public class HolderPrivateQaImageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two ids take slots 1 and 2 and the root takes slot 0, which is why the constructor
     * requests 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_media_desc, 2);
    }

    /**
     * Every bit is set at first, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.TextView tvMediaDesc;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HolderPrivateQaImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size must reach index 2, the highest slot in sViewsWithIds.
        final Object[] binds = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivImage = (android.widget.ImageView) binds[1];
        this.tvMediaDesc = (android.widget.TextView) binds[2];
        this.mboundView0 = (android.widget.LinearLayout) binds[0];
        // Once the root loses its layout tag, binding this view again is rejected.
        this.mboundView0.setTag(null);
        // Records this binding on the root view for later lookup through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the single flag, bit 0, and drops the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a pass has been requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, though nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing here can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resets the flags under the lock shared with invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static HolderPrivateQaImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderPrivateQaImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The generic type argument only names the expected result; the class actually built is
        // the one registered for holder_private_qa_image.
        return DataBindingUtil.<HolderPrivateQaImageBinding>inflate(inflater, com.yy.leopard.R.layout.holder_private_qa_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderPrivateQaImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderPrivateQaImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent leaves the root's layout_ attributes without LayoutParams.
        return bind(inflater.inflate(com.yy.leopard.R.layout.holder_private_qa_image, null, false), bindingComponent);
    }
    @NonNull
    public static HolderPrivateQaImageBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderPrivateQaImageBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag passes; a tag of null or another layout
        // throws.
        if (!"layout/holder_private_qa_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderPrivateQaImageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
