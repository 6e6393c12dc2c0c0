/*
 * Gives typed access to the views of the holder_fast_qa_voice layout, so callers reach them
 * without findViewById. Each inflate overload and each bind overload ends in the constructor. The
 * constructor walks the view tree once through mapBindings, stores each view at the index given in
 * viewIdMap, and then marks itself dirty. No expressions are bound, so the later rebind pass only
 * clears dirtyFlags and never writes to a view; text, images and listeners must be set on the
 * public fields directly.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.CircleWaveView;

/**
 * DataBinding Code
 */
public class HolderFastQaVoiceBinding extends ViewDataBinding {

    /**
     * Binds holder_fast_qa_voice: 12 views found by id, and no variables, so the class only hands
     * out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the 12 ids take slots 1 to 12 and the array needs 13 entries.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final CircleWaveView voiceWave;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final ImageView recordButton;
    @NonNull
    public final LinearLayout backgroundLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout textLayout;
    @NonNull
    public final LinearLayout voiceLayout;
    @NonNull
    public final TextView changeWayText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView rerecordButton;
    @NonNull
    public final TextView sendTextButton;
    @NonNull
    public final TextView sendVoiceButton;
    @NonNull
    public final TextView timeText;
    /**
     * Starts as -1, which sets every bit, so hasPendingBindings reports true even before
     * invalidateAll runs. Only executeBindings brings it back to 0.
     */
    private long dirtyFlags = -1L;

    public HolderFastQaVoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 13 has to cover index 12, the highest in viewIdMap, plus the root at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap);
        this.backgroundLayout = (LinearLayout) bindings[1];
        this.changeWayText = (TextView) bindings[2];
        this.contentEdit = (EditText) bindings[3];
        this.countText = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Index 0 is the root. Clearing its layout tag means a later bind on this same view fails
        // the tag check.
        this.mboundView0.setTag(null);
        this.recordButton = (ImageView) bindings[5];
        this.rerecordButton = (TextView) bindings[6];
        this.sendTextButton = (TextView) bindings[7];
        this.sendVoiceButton = (TextView) bindings[8];
        this.textLayout = (LinearLayout) bindings[9];
        this.timeText = (TextView) bindings[10];
        this.voiceLayout = (LinearLayout) bindings[11];
        this.voiceWave = (CircleWaveView) bindings[12];
        // Stores this binding on the root, so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        // Schedules the first pass rather than binding inside the constructor.
        invalidateAll();
    }

    @NonNull
    public static HolderFastQaVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which is null if none was ever
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderFastQaVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, so this cast holds only
        // while holder_fast_qa_voice maps to this class.
        return (HolderFastQaVoiceBinding) DataBindingUtil.inflate(inflater, R.layout.holder_fast_qa_voice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HolderFastQaVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderFastQaVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root comes back detached and its layout_
        // attributes get no LayoutParams until it is added to a parent.
        return bind(inflater.inflate(R.layout.holder_fast_qa_voice, null, false), bindingComponent);
    }

    @NonNull
    public static HolderFastQaVoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderFastQaVoiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from another layout, a view with no tag, or a view this class already
        // bound, because the constructor clears the tag.
        if (!"layout/holder_fast_qa_voice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderFastQaVoiceBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, so assigning 1 marks everything dirty.
            this.dirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame instead of running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and true again after each
            // invalidateAll.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every id as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and resets the flags under the same lock that invalidateAll takes, so a flag
            // set after this point stays set for the next pass.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        // The layout includes no other bound layouts.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_content, 1);
        viewIdMap.put(R.id.tv_change, 2);
        viewIdMap.put(R.id.et_content, 3);
        viewIdMap.put(R.id.tv_text_count, 4);
        viewIdMap.put(R.id.iv_voice, 5);
        viewIdMap.put(R.id.tv_rerecording_voice, 6);
        viewIdMap.put(R.id.tv_send_text, 7);
        viewIdMap.put(R.id.tv_send_voice, 8);
        viewIdMap.put(R.id.layout_text, 9);
        viewIdMap.put(R.id.tv_voice_hint, 10);
        viewIdMap.put(R.id.layout_voice, 11);
        viewIdMap.put(R.id.wave_view, 12);
    }
}
