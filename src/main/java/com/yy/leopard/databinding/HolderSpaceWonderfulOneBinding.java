/*
 * Binds the holder_space_wonderful_one layout to an AliTextureVideoView, two RelativeLayouts and
 * three ImageViews under a LinearLayout root. The static factories inflate the layout or accept a
 * view. bind verifies the root tag, and the constructor copies the slots that mapBindings fills
 * through viewIdMap into fields. Since no variables or observables exist, dirtyFlags only records
 * whether a rebind is pending between invalidateAll and executeBindings.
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
import android.widget.RelativeLayout;

import com.quabevo.hymvideoview.AliTextureVideoView;
import com.yy.leopard.R;

/**
 * DataBinding Code
 */
public class HolderSpaceWonderfulOneBinding extends ViewDataBinding {

    /**
     * Binds holder_space_wonderful_one: 6 views found by id, and no variables, so the class only
     * hands out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final AliTextureVideoView videoView;
    @NonNull
    public final ImageView ivPlayIcon;
    @NonNull
    public final ImageView ivVideoCover;
    @NonNull
    public final ImageView uploadEntry;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlVideoOne;
    @NonNull
    public final RelativeLayout videoLayout;
    private long dirtyFlags = -1L;

    public HolderSpaceWonderfulOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are passed up, so the framework never routes a field change to
        // onFieldChange.
        super(bindingComponent, root, 0);
        // Seven slots: root at 0 and six mapped ids at 1 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.ivPlayIcon = (ImageView) bindings[1];
        this.ivVideoCover = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag once mapping is done. The same view then fails the check in bind.
        this.mboundView0.setTag(null);
        this.rlVideoOne = (RelativeLayout) bindings[3];
        // R.id.upload_entry is slot 4, so the view behind that id must be an ImageView.
        this.uploadEntry = (ImageView) bindings[4];
        this.videoLayout = (RelativeLayout) bindings[5];
        // The video view sits in slot 6. A different view type there throws a ClassCastException
        // during construction.
        this.videoView = (AliTextureVideoView) bindings[6];
        // Keeps the binding on the root view for later DataBindingUtil.getBinding lookups.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static HolderSpaceWonderfulOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderSpaceWonderfulOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id decides which binding DataBindingUtil builds, which is what makes the cast
        // valid.
        return (HolderSpaceWonderfulOneBinding) DataBindingUtil.inflate(inflater, R.layout.holder_space_wonderful_one, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HolderSpaceWonderfulOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderSpaceWonderfulOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root's layout_ attributes take effect only after the caller adds
        // the view somewhere.
        return bind(inflater.inflate(R.layout.holder_space_wonderful_one, null, false), bindingComponent);
    }

    @NonNull
    public static HolderSpaceWonderfulOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderSpaceWonderfulOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails fast on a view from another layout, or one already bound here, whose tag is now
        // null.
        if (!"layout/holder_space_wonderful_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderSpaceWonderfulOneBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Under the lock, the single flag 0x1 replaces whatever value was there, starting with
            // -1.
            this.dirtyFlags = 0x1L;
        }
        // Queues the pass rather than executing it synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                // Reports pending for any nonzero flag value.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id reports success, although nothing is kept.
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
            // Zeroing the flags completes the pass. No view property is set.
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        // Slot indices are specific to this class. iv_play_icon is 1 here but 5 in the
        // four-picture binding.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_play_icon, 1);
        viewIdMap.put(R.id.iv_video_cover, 2);
        viewIdMap.put(R.id.rl_video_one, 3);
        viewIdMap.put(R.id.upload_entry, 4);
        viewIdMap.put(R.id.video_layout, 5);
        viewIdMap.put(R.id.video_view, 6);
    }
}
