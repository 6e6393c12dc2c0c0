/*
 * Binds the settings-tag screen layout to typed view fields. The static id table tells mapBindings
 * which array slot each found view goes into, and the constructor casts those slots into fields.
 * The inflate and bind factories either inflate the layout or check a given root before building
 * the binding. No variables or observables are bound, so the dirty flag only records whether a
 * rebind is pending, and executeBindings just clears it.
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
import com.yy.leopard.widget.flowlayout.TagFlowLayout;

public class ActivitySettingTagBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns, for example R.id.id_flowlayout
     * to slot 3, which becomes tagFlowLayout. Slot 0 is not listed because the constructor reads
     * the root LinearLayout from it.
     */
    @Nullable
    private static final android.util.SparseIntArray idToIndex = new android.util.SparseIntArray();
    static {
        idToIndex.put(R.id.navigation_bar, 1);
        idToIndex.put(R.id.navigation_bar_save, 2);
        idToIndex.put(R.id.id_flowlayout, 3);
    }
    /**
     * All bits start set (-1), but the constructor's invalidateAll replaces that with 1. Either
     * way, hasPendingBindings stays true until executeBindings zeroes it under this object's lock.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TagFlowLayout tagFlowLayout;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final TextView navigationSaveText;

    public ActivitySettingTagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 must cover slots 0 to 3, since the constructor reads each of them.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, idToIndex);
        this.tagFlowLayout = (TagFlowLayout) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping. Because bind compares that tag with the
        // layout name, calling bind again on the same root throws.
        this.rootLayout.setTag(null);
        this.navigationBar = (NavigationBar) bindings[1];
        this.navigationSaveText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set, because this binding holds no variables that would need bits
                // of their own.
                mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
            // Returns true for every id and stores nothing, so no value can reach the views
            // through this path.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed in one locked step, so an invalidateAll that races with
        // this call is not lost. The value read is never used, because there are no bound
        // expressions to refresh.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivitySettingTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySettingTagBinding>inflate(inflater, com.yy.leopard.R.layout.activity_setting_tag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, no parent layout params are applied. The new view is
        // then checked by bind.
        return bind(inflater.inflate(com.yy.leopard.R.layout.activity_setting_tag, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySettingTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingTagBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound, fails here, and its tag appears in the
        // message ("null" when it has none).
        if (!"layout/activity_setting_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingTagBinding(bindingComponent, view);
    }
}
