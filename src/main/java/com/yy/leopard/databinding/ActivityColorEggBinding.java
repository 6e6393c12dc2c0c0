/*
 * Gives code direct references to the views of the activity_color_egg layout. The static inflate
 * overloads build that layout, and the bind overloads accept an already inflated root. Both paths
 * end in the constructor, which resolves every view once through mapBindings and then marks the
 * binding dirty. No binding variables or observed fields exist, so the dirty bookkeeping only
 * sets, tests and clears one bit under the instance lock, and no view is ever written.
 */
package com.yy.leopard.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

public class ActivityColorEggBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view resource id to its slot in the array that mapBindings builds. Slot 0 is
     * reserved for the root, so the nine ids take slots 1 to 9; for example, R.id.back lands in
     * slot 2 and becomes backButton.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.back, 2);
        viewIds.put(R.id.ll_main, 3);
        viewIds.put(R.id.tv_other_space, 4);
        viewIds.put(R.id.tv_qie_huanjing, 5);
        viewIds.put(R.id.tv_qie_qudao, 6);
        viewIds.put(R.id.tv_get_voice_id, 7);
        viewIds.put(R.id.tv_get_video_id, 8);
        viewIds.put(R.id.tv_set_city, 9);
    }

    @NonNull
    public final TextView backButton;
    @NonNull
    public final LinearLayout llMain;
    @NonNull
    public final TextView tvGetVideoId;
    @NonNull
    public final TextView tvGetVoiceId;
    @NonNull
    public final TextView tvOtherSpace;
    @NonNull
    public final TextView tvQieHuanjing;
    @NonNull
    public final TextView tvQieQudao;
    @NonNull
    public final TextView tvSetCity;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means a rebind is pending. It starts as -1L, with all bits set, until the
     * constructor's invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1L;

    public ActivityColorEggBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 10-slot array with 9 mapped views plus the root. A view whose class does not
        // match its cast below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIds);
        this.backButton = (TextView) bindings[2];
        this.llMain = (LinearLayout) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout-name tag that bind tested, so calling bind again on this same root
        // fails that check.
        this.rootLayout.setTag(null);
        this.tvGetVideoId = (TextView) bindings[8];
        this.tvGetVoiceId = (TextView) bindings[7];
        this.tvOtherSpace = (TextView) bindings[4];
        this.tvQieHuanjing = (TextView) bindings[5];
        this.tvQieQudao = (TextView) bindings[6];
        this.tvSetCity = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[1];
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

    /**
     * Reports true for any variable id and stores nothing, because no field here holds a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the pending bit, under the same lock as invalidateAll, so hasPendingBindings
        // returns false afterwards.
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityColorEggBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityColorEggBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityColorEggBinding>inflate(inflater, R.layout.activity_color_egg, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityColorEggBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityColorEggBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root's layout_ attributes are not
        // resolved against any container; bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_color_egg, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityColorEggBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityColorEggBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_color_egg_0. Any other view, including one
        // whose tag is null, throws a RuntimeException that names the tag found.
        if (!"layout/activity_color_egg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityColorEggBinding(bindingComponent, view);
    }
}
