/*
 * Wraps an inflated activity_wonderful_moment view tree and exposes its 13 id-bearing views as
 * typed final fields, with the root LinearLayout kept private. The bind overloads and the
 * two-argument inflate build the instance through the constructor, while the four-argument inflate
 * gets it from DataBindingUtil. In the constructor, mapBindings fills an array guided by
 * viewIdMap, and each slot is cast to its field. The only mutable state is dirtyFlags:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it without writing to
 * any view.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

/**
 * DataBinding Code
 */
public class ActivityWonderfulMomentBinding extends ViewDataBinding {

    /**
     * Binds activity_wonderful_moment: 13 views found by id, and no variables, so the class only
     * hands out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps each layout id to its slot in the array that mapBindings returns. Slot 0 is reserved
     * for the root, so the ids take 1 to 13, and the constructor's indices must match these
     * numbers exactly.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView ivLoading;
    @NonNull
    public final ImageView ivVideoFirstFrame;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final LinearLayout layoutSaveSuccess;
    @NonNull
    public final LinearLayout layoutSaving;
    @NonNull
    public final LinearLayout layoutUploading;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LottieAnimationView lottieSaveSuccess;
    @NonNull
    public final NavigationBar naviBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView naviRightSave;
    @NonNull
    public final TextView tvDebugIds;
    @NonNull
    public final TextView tvUploadProgress;
    @NonNull
    public final View debugEntry;
    /**
     * Starts as -1, with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public ActivityWonderfulMomentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields for the superclass to track, so onFieldChange
        // is never fed a change.
        super(bindingComponent, root, 0);
        // The size 14 is the root plus the 13 mapped ids. Each slot is cast to its field's type,
        // so a layout view of another type fails with ClassCastException; for example, slot 9,
        // from R.id.navi_bar, must be a NavigationBar.
        Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap);
        this.debugEntry = (View) bindings[1];
        this.ivLoading = (ImageView) bindings[2];
        this.ivVideoFirstFrame = (ImageView) bindings[3];
        this.ivVideoPlay = (ImageView) bindings[4];
        this.layoutSaveSuccess = (LinearLayout) bindings[5];
        this.layoutSaving = (LinearLayout) bindings[6];
        this.layoutUploading = (LinearLayout) bindings[7];
        this.lottieSaveSuccess = (LottieAnimationView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag that bind checks, so passing this same root to bind a second time
        // fails the tag test and throws.
        this.mboundView0.setTag(null);
        this.naviBar = (NavigationBar) bindings[9];
        this.naviRightSave = (TextView) bindings[10];
        this.recyclerView = (RecyclerView) bindings[11];
        this.tvDebugIds = (TextView) bindings[12];
        this.tvUploadProgress = (TextView) bindings[13];
        // Stores this binding on the root under a keyed tag, so DataBindingUtil can find it from
        // the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings; with no variables, that run only
        // resets the flags.
        invalidateAll();
    }

    @NonNull
    public static ActivityWonderfulMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWonderfulMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWonderfulMomentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_wonderful_moment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWonderfulMomentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWonderfulMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout_* attributes are not
        // turned into layout params; bind then validates the tag.
        return bind(inflater.inflate(R.layout.activity_wonderful_moment, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWonderfulMomentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWonderfulMomentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this exact tag. Any other view, or a root
        // already bound and so now tagged null, makes this throw with the tag that was found.
        if (!"layout/activity_wonderful_moment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWonderfulMomentBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After construction, every read and write of dirtyFlags takes this instance's lock,
            // so setting it here and clearing it in executeBindings cannot interleave.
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
            // Zeroing the flags is the whole effect, so hasPendingBindings returns false from here
            // until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.debug_entry, 1);
        viewIdMap.put(R.id.iv_loading, 2);
        viewIdMap.put(R.id.iv_video_first_frame, 3);
        viewIdMap.put(R.id.iv_video_play, 4);
        viewIdMap.put(R.id.layout_save_success, 5);
        // The id is layout_saveing, and its view lands in the field layoutSaving.
        viewIdMap.put(R.id.layout_saveing, 6);
        viewIdMap.put(R.id.layout_uploading, 7);
        viewIdMap.put(R.id.lottie_save_success, 8);
        viewIdMap.put(R.id.navi_bar, 9);
        viewIdMap.put(R.id.navi_right_save, 10);
        viewIdMap.put(R.id.recycler_view, 11);
        viewIdMap.put(R.id.tv_debug_ids, 12);
        viewIdMap.put(R.id.tv_upload_progress, 13);
    }
}
