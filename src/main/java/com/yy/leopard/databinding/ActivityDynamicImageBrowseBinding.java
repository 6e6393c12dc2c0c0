/*
 * Gives code typed access to the views of the activity_dynamic_image_browse layout: a ViewPager, a
 * back image and four text views. Inflating or binding a tagged root leads to the constructor,
 * which looks up each view once by its slot in the viewIds table. There are no variables or
 * observed fields, so the dirty bit only records whether a rebind is pending.
 */
package com.yy.leopard.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;

public class ActivityDynamicImageBrowseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        // Each resource id is mapped to its slot in the bindings array, with slot 0 reserved for
        // the root. So vp_photo lands in slot 1 and tv_comment in slot 6.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.vp_photo, 1);
        viewIds.put(R.id.iv_back, 2);
        viewIds.put(R.id.tv_time, 3);
        viewIds.put(R.id.tv_content, 4);
        viewIds.put(R.id.tv_thumb_up, 5);
        viewIds.put(R.id.tv_comment, 6);
    }

    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvThumbUp;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final ViewPager vpPhoto;
    /**
     * Only bit 0x1 is used. It starts at -1L until the constructor's invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1L;

    public ActivityDynamicImageBrowseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the six mapped views plus the root. A view of the wrong class in a slot
        // throws ClassCastException at its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIds);
        this.ivBack = (ImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that bind verified, so this root cannot pass bind again.
        this.rootLayout.setTag(null);
        this.tvComment = (TextView) bindings[6];
        this.tvContent = (TextView) bindings[4];
        this.tvThumbUp = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[3];
        this.vpPhoto = (ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and returns true without storing the variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only swaps the pending bit back to zero under the shared lock; no view is written.
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityDynamicImageBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDynamicImageBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityDynamicImageBrowseBinding>inflate(inflater, R.layout.activity_dynamic_image_browse, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDynamicImageBrowseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDynamicImageBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false means the root's layout_ attributes are not
        // resolved against any container.
        return bind(inflater.inflate(R.layout.activity_dynamic_image_browse, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDynamicImageBrowseBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDynamicImageBrowseBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not layout/activity_dynamic_image_browse_0, or is null, throws a
        // RuntimeException that names the tag.
        if (!"layout/activity_dynamic_image_browse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDynamicImageBrowseBinding(bindingComponent, view);
    }
}
