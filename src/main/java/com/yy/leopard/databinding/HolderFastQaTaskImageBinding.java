/*
 * Wraps an inflated holder_fast_qa_task_image view tree and exposes three ImageViews and three
 * TextViews as final fields. Its ids and slots match HolderFastQaImageBinding, but its bind checks
 * for this layout's own tag. Each inflate overload reaches the constructor, which takes the views
 * from the mapBindings array, tags the root with the binding and calls invalidateAll.
 * executeBindings then only clears dirtyFlags, so every image, hint and visibility change is made
 * by callers through the fields.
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
public class HolderFastQaTaskImageBinding extends ViewDataBinding {

    /**
     * Binds holder_fast_qa_task_image: 6 views found by id, and no variables, so the class only
     * hands out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Id-to-slot table. iv_video_icon is 3, so bindings[3] is cast to ImageView for ivVideoIcon.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView ivChooseImage;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivVideoIcon;
    /**
     * The root LinearLayout, kept in slot 0 and not listed in viewIdMap.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvChooseImage;
    @NonNull
    public final TextView tvSendImage;
    @NonNull
    public final TextView tvUploadHint;
    /**
     * Initialized to all ones so that hasPendingBindings is true before the first pass.
     */
    private long dirtyFlags = -1L;

    public HolderFastQaTaskImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: slot 0 for the root and slots 1 to 6 for the mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.ivChooseImage = (ImageView) bindings[1];
        this.ivImage = (ImageView) bindings[2];
        this.ivVideoIcon = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag that bind compared.
        this.mboundView0.setTag(null);
        this.tvChooseImage = (TextView) bindings[4];
        this.tvSendImage = (TextView) bindings[5];
        this.tvUploadHint = (TextView) bindings[6];
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static HolderFastQaTaskImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil creates the binding for holder_fast_qa_task_image; attachToRoot decides
     * whether the view joins root.
     */
    @NonNull
    public static HolderFastQaTaskImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HolderFastQaTaskImageBinding) DataBindingUtil.inflate(inflater, R.layout.holder_fast_qa_task_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HolderFastQaTaskImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then goes through bind so a mismatched layout is rejected.
     */
    @NonNull
    public static HolderFastQaTaskImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.holder_fast_qa_task_image, null, false), bindingComponent);
    }

    @NonNull
    public static HolderFastQaTaskImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Compares the tag with equals on the literal, so a null tag fails, and so does a tag for
     * holder_fast_qa_image.
     */
    @NonNull
    public static HolderFastQaTaskImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/holder_fast_qa_task_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderFastQaTaskImageBinding(bindingComponent, view);
    }

    /**
     * Sets bit 0x1 under the shared lock before scheduling the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true exactly when dirtyFlags is nonzero, read under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores the variable and returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets dirtyFlags to 0 under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_choose_image, 1);
        viewIdMap.put(R.id.iv_image, 2);
        viewIdMap.put(R.id.iv_video_icon, 3);
        viewIdMap.put(R.id.tv_choose_image, 4);
        viewIdMap.put(R.id.tv_send_image, 5);
        // tv_upload_hint takes slot 6, the highest, which is why the constructor asks mapBindings
        // for 7 slots.
        viewIdMap.put(R.id.tv_upload_hint, 6);
    }
}
