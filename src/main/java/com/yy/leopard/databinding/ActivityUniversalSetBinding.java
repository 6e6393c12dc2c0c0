/*
 * Wraps an inflated activity_universal_set view tree and exposes its confirm Button, two
 * current-value TextViews, two input EditTexts and the app's NavigationBar widget as typed fields.
 * An instance comes either from DataBindingUtil.inflate with this layout id or from bind, which
 * checks the root's layout tag before constructing. The constructor casts each slot of the array
 * that mapBindings fills with viewIdMap into its field, then marks the binding dirty. dirtyFlags
 * is the only mutable state, and executeBindings just clears it because no values are bound to the
 * views.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

/**
 * DataBinding Code
 */
public class ActivityUniversalSetBinding extends ViewDataBinding {

    /**
     * Binds activity_universal_set: 6 views found by id, and no variables, so the class only hands
     * out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText inputFidEdit;
    @NonNull
    public final EditText maxClickEdit;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final TextView currentFidView;
    @NonNull
    public final TextView currentMaxClickView;
    /**
     * -1 means every bit is set, so hasPendingBindings returns true until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityUniversalSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and the six id-mapped views at 1 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        // Slots follow the static block, not the field order: confirm_button 1, current_fid_view
        // 2, current_max_click_view 3, input_fid_edit 4, max_click_edit 5, navigation_bar 6.
        this.confirmButton = (Button) bindings[1];
        this.currentFidView = (TextView) bindings[2];
        this.currentMaxClickView = (TextView) bindings[3];
        this.inputFidEdit = (EditText) bindings[4];
        this.maxClickEdit = (EditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the plain tag cleared, a second bind on this root fails its check and throws.
        this.mboundView0.setTag(null);
        // The layout must declare com.yy.leopard.widget.NavigationBar at navigation_bar, or this
        // cast throws ClassCastException.
        this.navigationBar = (NavigationBar) bindings[6];
        // Registers this binding on the root view so DataBindingUtil can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityUniversalSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUniversalSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Honours root and attachToRoot, then casts the binding DataBindingUtil builds for this
        // layout id.
        return (ActivityUniversalSetBinding) DataBindingUtil.inflate(inflater, R.layout.activity_universal_set, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUniversalSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUniversalSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the root without parent layout params
        // before bind checks its tag.
        return bind(inflater.inflate(R.layout.activity_universal_set, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUniversalSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUniversalSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the exact tag for this layout's _0 root, so a null tag or another layout's
        // root throws.
        if (!"layout/activity_universal_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUniversalSetBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; any nonzero value counts as pending.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id yields true and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Resetting under the lock ends the pending state, and no view changes.
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Each put ties a view id to the constructor slot that holds it.
        viewIdMap.put(R.id.confirm_button, 1);
        viewIdMap.put(R.id.current_fid_view, 2);
        viewIdMap.put(R.id.current_max_click_view, 3);
        viewIdMap.put(R.id.input_fid_edit, 4);
        viewIdMap.put(R.id.max_click_edit, 5);
        viewIdMap.put(R.id.navigation_bar, 6);
    }
}
