/*
 * Wraps an inflated holder_fast_qa_task_voice view tree and exposes a text input, voice controls,
 * three inner LinearLayouts, several TextViews and a CircleWaveView as final fields. As in the
 * other holders, every inflate overload reaches the constructor, and bind first checks the root's
 * layout tag. The constructor fills a thirteen-slot array with mapBindings, casts each slot to its
 * field type, registers the binding on the root and marks it dirty. executeBindings only clears
 * that flag. Switching between the text and voice rows, recording state and counts is all left to
 * callers.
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
public class HolderFastQaTaskVoiceBinding extends ViewDataBinding {

    /**
     * Binds holder_fast_qa_task_voice: 12 views found by id, and no variables, so the class only
     * hands out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Slots 1 to 12 follow the ids in alphabetical order, from et_content up to wave_view.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Slot 12, cast to the app's CircleWaveView class, so the wave_view element must be that class
     * or a subclass of it.
     */
    @NonNull
    public final CircleWaveView waveView;
    /**
     * Slot 1, cast to EditText; the layout's et_content element has to be an EditText or a
     * subclass.
     */
    @NonNull
    public final EditText etContent;
    @NonNull
    public final ImageView ivVoice;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final LinearLayout layoutText;
    @NonNull
    public final LinearLayout layoutVoice;
    /**
     * The root at slot 0, separate from the three inner LinearLayouts at slots 3 to 5.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvChange;
    @NonNull
    public final TextView tvRerecordingVoice;
    @NonNull
    public final TextView tvSendText;
    @NonNull
    public final TextView tvSendVoice;
    @NonNull
    public final TextView tvTextCount;
    @NonNull
    public final TextView tvVoiceHint;
    /**
     * Begins as -1L, so a new binding reports pending bindings.
     */
    private long dirtyFlags = -1L;

    public HolderFastQaTaskVoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots, the root plus twelve ids; the array must be one larger than the highest
        // slot in viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap);
        this.etContent = (EditText) bindings[1];
        this.ivVoice = (ImageView) bindings[2];
        this.layoutContent = (LinearLayout) bindings[3];
        this.layoutText = (LinearLayout) bindings[4];
        this.layoutVoice = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it is no longer needed for mapping.
        this.mboundView0.setTag(null);
        this.tvChange = (TextView) bindings[6];
        this.tvRerecordingVoice = (TextView) bindings[7];
        this.tvSendText = (TextView) bindings[8];
        this.tvSendVoice = (TextView) bindings[9];
        this.tvTextCount = (TextView) bindings[10];
        this.tvVoiceHint = (TextView) bindings[11];
        this.waveView = (CircleWaveView) bindings[12];
        setRootTag(root);
        // Called after setRootTag and all field assignments, so the scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @NonNull
    public static HolderFastQaTaskVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation with a parent goes through DataBindingUtil for holder_fast_qa_task_voice, cast
     * back to this class.
     */
    @NonNull
    public static HolderFastQaTaskVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HolderFastQaTaskVoiceBinding) DataBindingUtil.inflate(inflater, R.layout.holder_fast_qa_task_voice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HolderFastQaTaskVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, the view is inflated detached and validated by bind.
     */
    @NonNull
    public static HolderFastQaTaskVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.holder_fast_qa_task_voice, null, false), bindingComponent);
    }

    @NonNull
    public static HolderFastQaTaskVoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any tag other than this layout's marker throws a RuntimeException quoting the tag, and a
     * missing tag throws too.
     */
    @NonNull
    public static HolderFastQaTaskVoiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/holder_fast_qa_task_voice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderFastQaTaskVoiceBinding(bindingComponent, view);
    }

    /**
     * Sets the flag under the lock, then schedules the rebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while dirtyFlags is nonzero, that is, until executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so every id is accepted and dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Never reports a change, because the constructor registered zero fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears dirtyFlags and does nothing else; no view is updated here.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.et_content, 1);
        viewIdMap.put(R.id.iv_voice, 2);
        viewIdMap.put(R.id.layout_content, 3);
        viewIdMap.put(R.id.layout_text, 4);
        viewIdMap.put(R.id.layout_voice, 5);
        // tv_change takes slot 6, cast to TextView. The TextView slots run from 6 to 11, with
        // wave_view last at 12.
        viewIdMap.put(R.id.tv_change, 6);
        viewIdMap.put(R.id.tv_rerecording_voice, 7);
        viewIdMap.put(R.id.tv_send_text, 8);
        viewIdMap.put(R.id.tv_send_voice, 9);
        viewIdMap.put(R.id.tv_text_count, 10);
        viewIdMap.put(R.id.tv_voice_hint, 11);
        viewIdMap.put(R.id.wave_view, 12);
    }
}
