/*
 * Binds the upload-head settings screen to typed fields: a navigation bar, two images, two texts
 * and two buttons under a ScrollView root. mapBindings fills an 8-slot array using the static id
 * table, and the constructor casts each slot into its field. The static inflate overloads all end
 * in either DataBindingUtil.inflate or bind, and bind rejects views whose tag doesn't name this
 * layout. With no variables or observable fields, the dirty-flag methods only track whether a bind
 * pass is pending.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

public class ActivitySettingUploadHeadBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Each entry sends a view id to a fixed slot. For example, R.id.iv_show goes to slot 5, read
     * as showImage, and R.id.btn_taking goes to slot 7, read as takingButton. Slot 0 is reserved
     * for the root ScrollView.
     */
    @Nullable
    private static final android.util.SparseIntArray idToIndex = new android.util.SparseIntArray();
    static {
        idToIndex.put(R.id.navigation_bar, 1);
        idToIndex.put(R.id.iv_setting_upload_head, 2);
        idToIndex.put(R.id.tv_examine, 3);
        idToIndex.put(R.id.tv_warn, 4);
        idToIndex.put(R.id.iv_show, 5);
        idToIndex.put(R.id.btn_setting_upload_head, 6);
        idToIndex.put(R.id.btn_taking, 7);
    }
    /**
     * Set to -1 here, then to 1 by the constructor's invalidateAll. Any nonzero value makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.Button uploadHeadButton;
    @NonNull
    public final android.widget.Button takingButton;
    @NonNull
    public final android.widget.ImageView uploadHeadImage;
    @NonNull
    public final android.widget.ImageView showImage;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final android.widget.ScrollView rootScrollView;
    @NonNull
    public final TextView examineText;
    @NonNull
    public final TextView warnText;

    public ActivitySettingUploadHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 8 matches the highest slot in idToIndex (7) plus the root at slot 0. The
        // field order below does not follow slot order, so each cast must stay paired with its
        // index.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, idToIndex);
        this.uploadHeadButton = (android.widget.Button) bindings[6];
        this.takingButton = (android.widget.Button) bindings[7];
        this.uploadHeadImage = (android.widget.ImageView) bindings[2];
        this.showImage = (android.widget.ImageView) bindings[5];
        this.navigationBar = (NavigationBar) bindings[1];
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Unlike in some bindings, the root field is public here. Clearing its plain tag makes a
        // later bind on this same view fail the layout-name check.
        this.rootScrollView.setTag(null);
        this.examineText = (TextView) bindings[3];
        this.warnText = (TextView) bindings[4];
        // setRootTag links the root back to this binding. invalidateAll then marks it dirty and
        // asks for a rebind pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, since nothing else can change.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports success, so callers get true even for ids this layout
        // does not know.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the 0 observable fields passed to the super constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset while holding the lock. The copy is not used afterward,
        // since there is nothing to write into the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivitySettingUploadHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingUploadHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate applies root's layout params and attaches only when attachToRoot
        // is true.
        return DataBindingUtil.<ActivitySettingUploadHeadBinding>inflate(inflater, com.yy.leopard.R.layout.activity_setting_upload_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingUploadHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingUploadHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the tag and runs the
        // constructor.
        return bind(inflater.inflate(com.yy.leopard.R.layout.activity_setting_upload_head, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySettingUploadHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingUploadHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a view with a null tag fails the check instead of
        // throwing NullPointerException.
        if (!"layout/activity_setting_upload_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingUploadHeadBinding(bindingComponent, view);
    }
}
