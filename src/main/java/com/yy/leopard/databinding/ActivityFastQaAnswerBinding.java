/*
 * Exposes the views of activity_fast_qa_answer as typed fields. They include a navigation bar,
 * question and tip texts, an answer container, and separate text, image and voice layouts.
 * Seventeen ids map to slots 1 to 17 of an 18-slot array that mapBindings fills, with slot 0
 * holding the outer LinearLayout; the constructor casts each slot in turn. Both inflate and bind
 * reach the constructor, and since no variables or observed fields exist, dirtyFlags alone tracks
 * whether a rebind is pending.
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
public class ActivityFastQaAnswerBinding extends ViewDataBinding {

    /**
     * Binds activity_fast_qa_answer: 17 views found by id, and no variables, so the class only
     * hands out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * The four ImageViews fill slots 1 to 4, in the order their ids are put into viewIdMap.
     */
    @NonNull
    public final ImageView ivGood;
    @NonNull
    public final ImageView ivGoodIcon;
    @NonNull
    public final ImageView ivGoodVideoPlay;
    @NonNull
    public final ImageView ivVoiceAnim;
    @NonNull
    public final LinearLayout layoutAnswerContainer;
    @NonNull
    public final LinearLayout layoutGoodAnswer;
    @NonNull
    public final LinearLayout layoutGoodImage;
    @NonNull
    public final LinearLayout layoutGoodText;
    @NonNull
    public final LinearLayout layoutGoodVoice;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Declared among the LinearLayouts but filled last, from slot 17.
     */
    @NonNull
    public final LinearLayout voiceLayout;
    @NonNull
    public final NavigationBar topToolbar;
    @NonNull
    public final TextView tvAnswerTip;
    @NonNull
    public final TextView tvChange;
    @NonNull
    public final TextView tvGoodNickname;
    @NonNull
    public final TextView tvGoodText;
    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final TextView tvVoiceTime;
    /**
     * Starts non-zero so the binding counts as pending before invalidateAll gives it the value 1.
     */
    private long dirtyFlags = -1L;

    public ActivityFastQaAnswerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 is the outer layout at 0 plus 17 ids. R.id.tv_voice_time maps to 16, so bindings[16]
        // is cast to TextView for tvVoiceTime.
        Object[] bindings = mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap);
        this.ivGood = (ImageView) bindings[1];
        this.ivGoodIcon = (ImageView) bindings[2];
        this.ivGoodVideoPlay = (ImageView) bindings[3];
        this.ivVoiceAnim = (ImageView) bindings[4];
        this.layoutAnswerContainer = (LinearLayout) bindings[5];
        this.layoutGoodAnswer = (LinearLayout) bindings[6];
        this.layoutGoodImage = (LinearLayout) bindings[7];
        this.layoutGoodText = (LinearLayout) bindings[8];
        this.layoutGoodVoice = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag once mapping is done; setRootTag then stores the binding on the
        // root.
        this.mboundView0.setTag(null);
        // NavigationBar is the app's own view; the view with the id top_toolbar must be one, or
        // this cast throws.
        this.topToolbar = (NavigationBar) bindings[10];
        this.tvAnswerTip = (TextView) bindings[11];
        this.tvChange = (TextView) bindings[12];
        this.tvGoodNickname = (TextView) bindings[13];
        this.tvGoodText = (TextView) bindings[14];
        this.tvQuestion = (TextView) bindings[15];
        this.tvVoiceTime = (TextView) bindings[16];
        this.voiceLayout = (LinearLayout) bindings[17];
        setRootTag(root);
        // Schedules the first pass, which only resets dirtyFlags, so all view content has to be
        // set through the fields.
        invalidateAll();
    }

    @NonNull
    public static ActivityFastQaAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFastQaAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates via DataBindingUtil, honoring the parent and attachToRoot, and casts the
        // returned binding.
        return (ActivityFastQaAnswerBinding) DataBindingUtil.inflate(inflater, R.layout.activity_fast_qa_answer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFastQaAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFastQaAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then calls bind, so the marker check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_fast_qa_answer, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFastQaAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFastQaAnswerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only "layout/activity_fast_qa_answer_0" passes; any other tag, or none, throws before a
        // cast can fail.
        if (!"layout/activity_fast_qa_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFastQaAnswerBinding(bindingComponent, view);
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
        // No observed fields were registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clearing the bits under the lock is the whole pass; no view is written.
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_good, 1);
        viewIdMap.put(R.id.iv_good_icon, 2);
        viewIdMap.put(R.id.iv_good_video_play, 3);
        viewIdMap.put(R.id.iv_voice_anim, 4);
        viewIdMap.put(R.id.layout_answer_container, 5);
        viewIdMap.put(R.id.layout_good_answer, 6);
        viewIdMap.put(R.id.layout_good_image, 7);
        viewIdMap.put(R.id.layout_good_text, 8);
        viewIdMap.put(R.id.layout_good_voice, 9);
        viewIdMap.put(R.id.top_toolbar, 10);
        viewIdMap.put(R.id.tv_answer_tip, 11);
        viewIdMap.put(R.id.tv_change, 12);
        viewIdMap.put(R.id.tv_good_nickname, 13);
        viewIdMap.put(R.id.tv_good_text, 14);
        viewIdMap.put(R.id.tv_question, 15);
        viewIdMap.put(R.id.tv_voice_time, 16);
        // voice_layout takes slot 17, the highest index, which fixes the array size at 18. Adding
        // an id here needs a new slot and a matching cast in the constructor.
        viewIdMap.put(R.id.voice_layout, 17);
    }
}
