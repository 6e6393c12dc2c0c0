/*
 * Gives typed access to the login screen's views: the navigation bar, two text inputs with their
 * underline views, three image views, the login button and three text views. A static table maps
 * twelve view ids to slots 1 to 12, and the constructor has the base class gather them with the
 * root into a 13-slot array, then casts each slot to its field. The inflate overloads and bind all
 * lead to the constructor, with bind checking the marker tag first. No variables exist, so the
 * dirty flag only tracks a pending pass.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

/**
 * DataBinding Code
 */
public class ActivityLoginBinding extends ViewDataBinding {

    /**
     * Null, as the layout has no included layouts.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final EditText uidInput;
    @NonNull
    public final ImageView caidanIcon;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final ImageView visibleIcon;
    @NonNull
    public final View pwdLine;
    @NonNull
    public final View uidLine;
    /**
     * Private, unlike the other views; callers reach the root through getRoot() instead.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final TextView forgetText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView registerText;
    /**
     * -1 sets every bit, so hasPendingBindings is true even before the constructor's invalidateAll
     * runs.
     */
    private long dirtyFlags = -1L;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 13 is the top slot 12 plus one; for example R.id.et_uid maps to 3, so bindings[3]
        // becomes uidInput, and R.id.btn_login at 10 becomes loginButton.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap);
        this.loginButton = (Button) bindings[10];
        this.passwordInput = (EditText) bindings[6];
        this.uidInput = (EditText) bindings[3];
        this.caidanIcon = (ImageView) bindings[2];
        this.deleteIcon = (ImageView) bindings[5];
        this.visibleIcon = (ImageView) bindings[8];
        this.pwdLine = (View) bindings[7];
        this.uidLine = (View) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationBar = (NavigationBar) bindings[1];
        this.forgetText = (TextView) bindings[9];
        this.phoneText = (TextView) bindings[11];
        this.registerText = (TextView) bindings[12];
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass.
        invalidateAll();
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, the data binding utility does the inflation and builds the binding,
        // attaching only if attachToRoot is true.
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then bind verifies the tag.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An untagged view also fails here and throws rather than being cast.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means executeBindings has not run since the last invalidation.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object userViewModelReference) {
        // Reports success for any id; there are no variable fields to store a value in.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clearing under the same lock as invalidateAll keeps the flag change and its read
            // consistent; no view is updated.
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.navigation_bar, 1);
        viewIdMap.put(R.id.iv_caidan, 2);
        viewIdMap.put(R.id.et_uid, 3);
        viewIdMap.put(R.id.line_uid, 4);
        viewIdMap.put(R.id.iv_delete, 5);
        viewIdMap.put(R.id.et_pwd, 6);
        viewIdMap.put(R.id.line_pwd, 7);
        viewIdMap.put(R.id.iv_visible, 8);
        viewIdMap.put(R.id.tv_forget, 9);
        viewIdMap.put(R.id.btn_login, 10);
        viewIdMap.put(R.id.tv_phone, 11);
        viewIdMap.put(R.id.tv_register, 12);
    }
}
