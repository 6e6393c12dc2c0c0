/*
 * Wraps an inflated activity_setting_notice view tree and exposes the back button, the two switch
 * images and the gift-audio row as typed fields. Inflation either hands the layout id to
 * DataBindingUtil or inflates it directly and goes through bind, which rejects a root without this
 * layout's tag. The constructor reads each field out of the slot array that mapBindings fills
 * using viewIdMap. dirtyFlags only records whether a rebind is pending, because executeBindings
 * has nothing to apply to the views.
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

import com.yy.leopard.R;

/**
 * DataBinding Code
 */
public class ActivitySettingNoticeBinding extends ViewDataBinding {

    /**
     * Binds activity_setting_notice: 4 views found by id, and no variables, so the class only
     * hands out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView giftAudioSwitch;
    @NonNull
    public final ImageView noticeSwitch;
    @NonNull
    public final LinearLayout layoutGiftAudio;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so a new binding counts as having pending bindings until executeBindings
     * runs.
     */
    private long dirtyFlags = -1L;

    public ActivitySettingNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four ids at 1 to 4, in the order the static block
        // assigns them.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.back = (ImageView) bindings[1];
        this.giftAudioSwitch = (ImageView) bindings[2];
        // Slot 3 is the gift-audio row, a LinearLayout, while slots 1, 2 and 4 hold ImageViews;
        // changing a view's type in the layout breaks its cast here.
        this.layoutGiftAudio = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once mapping is done, so calling bind again on this
        // root throws instead of making a second binding.
        this.mboundView0.setTag(null);
        this.noticeSwitch = (ImageView) bindings[4];
        setRootTag(root);
        // Sets dirtyFlags to 1 and asks for a rebind, which only ends in clearing the flag.
        invalidateAll();
    }

    @NonNull
    public static ActivitySettingNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySettingNoticeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting_notice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null as the parent means the root gets no parent layout params; the view must
        // still carry the layout tag to pass bind.
        return bind(inflater.inflate(R.layout.activity_setting_notice, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the string literal keeps a null tag from throwing NullPointerException; a
        // null tag fails the test and reaches the RuntimeException below.
        if (!"layout/activity_setting_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingNoticeBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, and any nonzero value counts as pending.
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
        // No variables are declared, so any id is accepted and its value dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing ever triggers a rebind from a field change.
        return false;
    }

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
        // Each put pairs a view id with the constructor slot it lands in; back goes to 1 and
        // notice_switch to 4.
        viewIdMap.put(R.id.back, 1);
        viewIdMap.put(R.id.gift_audio_switch, 2);
        viewIdMap.put(R.id.layout_gift_audio, 3);
        viewIdMap.put(R.id.notice_switch, 4);
    }
}
