/*
 * Wraps an inflated layout_33_1v1_rich_media tree, which contains a VideoPlayerView from the app's
 * own widget package, and exposes the mapped child views as final fields. The root LinearLayout is
 * kept private. The bind overloads check the root tag before calling the constructor, and the
 * constructor fills every field in a single mapBindings pass. A single synchronized dirty-flag
 * field drives invalidateAll, hasPendingBindings and executeBindings, and none of them writes to
 * the views.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.videoplayermanager.ui.VideoPlayerView;

/**
 * DataBinding Code
 */
public class Layout331v1RichMediaBinding extends ViewDataBinding {

    /**
     * Binds layout_33_1v1_rich_media: 14 views found by id, and no variables, so the class only
     * hands out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Built in the static block; each entry maps a view id to its slot in the bindings array, from
     * 1 to 14.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final FrameLayout layoutVideo;
    @NonNull
    public final ImageView ivFirstFrame;
    @NonNull
    public final ImageView ivLoading;
    @NonNull
    public final ImageView ivPicture;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivVideoCover;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final ImageView ivVoice;
    @NonNull
    public final ImageView videoLoading;
    @NonNull
    public final LinearLayout layoutMediaContent;
    /**
     * Slot 0, the root view; it is private and used only to clear its tag during construction.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvText;
    /**
     * Filled from R.id.tv_rich_media_voice_time (slot 12), not from an id matching the field name,
     * so renaming that id in the XML changes this mapping.
     */
    @NonNull
    public final TextView tvVoiceTime;
    @NonNull
    public final VideoPlayerView videoView;
    /**
     * -1 until the constructor's invalidateAll sets it to 1; it drops to 0 only in
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public Layout331v1RichMediaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 15 slots are one for the root plus 14 mapped ids; for example, R.id.video_view maps to
        // 14 and is cast to VideoPlayerView.
        Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap);
        this.ivFirstFrame = (ImageView) bindings[1];
        this.ivLoading = (ImageView) bindings[2];
        this.ivPicture = (ImageView) bindings[3];
        this.ivPlay = (ImageView) bindings[4];
        this.ivVideoCover = (ImageView) bindings[5];
        this.ivVideoPlay = (ImageView) bindings[6];
        this.ivVoice = (ImageView) bindings[7];
        this.layoutMediaContent = (LinearLayout) bindings[8];
        this.layoutVideo = (FrameLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag that bind checked, so the root no longer holds that string.
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[10];
        this.tvText = (TextView) bindings[11];
        this.tvVoiceTime = (TextView) bindings[12];
        this.videoLoading = (ImageView) bindings[13];
        // The cast requires that the view with this id in the XML is a VideoPlayerView or a
        // subclass of it.
        this.videoView = (VideoPlayerView) bindings[14];
        // Registers this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Leaves a rebind pending right after construction.
        invalidateAll();
    }

    @NonNull
    public static Layout331v1RichMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Layout331v1RichMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates inflation and binding creation to DataBindingUtil; root may be null.
        return (Layout331v1RichMediaBinding) DataBindingUtil.inflate(inflater, R.layout.layout_33_1v1_rich_media, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static Layout331v1RichMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Layout331v1RichMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the result through bind, so the tag check also
        // applies to this path.
        return bind(inflater.inflate(R.layout.layout_33_1v1_rich_media, null, false), bindingComponent);
    }

    @NonNull
    public static Layout331v1RichMediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Layout331v1RichMediaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact tag, or with a null tag, makes bind throw a RuntimeException
        // that shows the tag it found.
        if (!"layout/layout_33_1v1_rich_media_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Layout331v1RichMediaBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing under the lock pairs with the synchronized reads in hasPendingBindings and
            // executeBindings.
            this.dirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later, outside the lock.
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
        // There are no variables to set; every id returns true and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, so no change notification marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is the only effect, which ends the pending state.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        // No included layouts, so mapBindings treats none of the views as an include.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_first_frame, 1);
        viewIdMap.put(R.id.iv_loading, 2);
        viewIdMap.put(R.id.iv_picture, 3);
        viewIdMap.put(R.id.iv_play, 4);
        viewIdMap.put(R.id.iv_video_cover, 5);
        viewIdMap.put(R.id.iv_video_play, 6);
        viewIdMap.put(R.id.iv_voice, 7);
        viewIdMap.put(R.id.layout_media_content, 8);
        viewIdMap.put(R.id.layout_video, 9);
        viewIdMap.put(R.id.tv_content, 10);
        viewIdMap.put(R.id.tv_text, 11);
        viewIdMap.put(R.id.tv_rich_media_voice_time, 12);
        viewIdMap.put(R.id.video_loading, 13);
        viewIdMap.put(R.id.video_view, 14);
    }
}
