/*
 * Wraps an inflated activity_upload_portrait view tree and exposes the NavigationBar, the upload
 * TextView, the example ImageView and the notice TextView as typed fields. Inflation goes either
 * through DataBindingUtil.inflate with this layout id or through a direct inflate followed by
 * bind, which requires the root's layout tag. The constructor pulls each field from the slot array
 * that mapBindings fills using viewIdMap, clears the root's tag and requests a rebind. The rebind
 * changes only dirtyFlags, so setting the image and text is left to the caller.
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
import com.yy.leopard.widget.NavigationBar;

/**
 * DataBinding Code
 */
public class ActivityUploadPortraitBinding extends ViewDataBinding {

    /**
     * Binds activity_upload_portrait: 4 views found by id, and no variables, so the class only
     * hands out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView uploadExampleView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final TextView uploadButton;
    @NonNull
    public final TextView uploadNotifyView;
    /**
     * Starts at -1 with all bits set, so the binding reports pending work until executeBindings
     * runs.
     */
    private long dirtyFlags = -1L;

    public ActivityUploadPortraitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5: the root at 0 and four id-mapped views at 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.mboundView0 = (LinearLayout) bindings[0];
        // After the plain tag is cleared, bind on this same root throws, since the tag test no
        // longer matches.
        this.mboundView0.setTag(null);
        // Needs the layout's navigation_bar view to be the app's NavigationBar class, or the cast
        // throws ClassCastException.
        this.navigationBar = (NavigationBar) bindings[1];
        // Slot 2 comes from the btn_upload id, so the field name differs from the layout id.
        this.uploadButton = (TextView) bindings[2];
        this.uploadExampleView = (ImageView) bindings[3];
        this.uploadNotifyView = (TextView) bindings[4];
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules executeBindings.
        invalidateAll();
    }

    @NonNull
    public static ActivityUploadPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUploadPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and build its binding with the given parent and
        // attach flag, then casts the result.
        return (ActivityUploadPortraitBinding) DataBindingUtil.inflate(inflater, R.layout.activity_upload_portrait, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUploadPortraitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUploadPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated detached from any parent, then checked by bind.
        return bind(inflater.inflate(R.layout.activity_upload_portrait, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUploadPortraitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUploadPortraitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or a root from another layout, does not equal this literal and leads to the
        // RuntimeException.
        if (!"layout/activity_upload_portrait_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUploadPortraitBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this layout needs, since there are no variables.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the same lock executeBindings takes to clear the flag.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and reports true, because no variable is declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, because no observable is tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Zeroing the flag is the only work; no expression updates a view.
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.navigation_bar, 1);
        // btn_upload goes to slot 2, which the constructor casts into uploadButton.
        viewIdMap.put(R.id.btn_upload, 2);
        viewIdMap.put(R.id.upload_example_view, 3);
        viewIdMap.put(R.id.upload_notify_view, 4);
    }
}
