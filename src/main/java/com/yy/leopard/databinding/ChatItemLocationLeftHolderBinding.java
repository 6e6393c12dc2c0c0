/*
 * Gives typed access to the views of chat_item_location_left_holder, including one portrait
 * include and a plain View that has no more specific type. Callers go through inflate or bind;
 * bind rejects a root whose tag does not name this layout. The constructor casts the 8 slots that
 * mapBindings fills, registers the include and schedules a first pass. That pass clears the dirty
 * flag and forwards to the include, as this layout binds no expressions.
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

/**
 * DataBinding Code
 */
public class ChatItemLocationLeftHolderBinding extends ViewDataBinding {

    /**
     * Binds chat_item_location_left_holder: 1 included layout and 6 views found by id, and no
     * variables, so the class only hands out view references. Each included binding is refreshed
     * together with this one.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Ids take slots 2 to 7 because slot 1 is the include. For example, place_image maps to 6, and
     * the constructor reads bindings[6] as placeImage.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ChatItemBasePortraitBinding portraitBinding;
    @NonNull
    public final ImageView placeImage;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout nonVipView;
    @NonNull
    public final LinearLayout vipView;
    @NonNull
    public final TextView livingPlaceText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final View clickableView;
    /**
     * Set to -1L so every bit counts as pending before anything has run.
     */
    private long dirtyFlags = -1L;

    public ChatItemLocationLeftHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root, 1 include, and 6 id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        // Cast only to View, so clickableView can hold any view type the layout puts under that
        // id.
        this.clickableView = (View) bindings[2];
        this.livingPlaceText = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done; the binding is then stored on the
        // root by setRootTag.
        this.mboundView0.setTag(null);
        this.nicknameText = (TextView) bindings[4];
        this.nonVipView = (LinearLayout) bindings[5];
        this.placeImage = (ImageView) bindings[6];
        this.portraitBinding = (ChatItemBasePortraitBinding) bindings[1];
        // Links the include so that its rebinds are driven from this binding.
        setContainedBinding(this.portraitBinding);
        this.vipView = (LinearLayout) bindings[7];
        setRootTag(root);
        // Marks this binding and portraitBinding dirty and queues the first pass.
        invalidateAll();
    }

    @NonNull
    public static ChatItemLocationLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemLocationLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds when DataBindingUtil resolves the layout id to this class.
        return (ChatItemLocationLeftHolderBinding) DataBindingUtil.inflate(inflater, R.layout.chat_item_location_left_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatItemLocationLeftHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemLocationLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through the same tag check as a caller-supplied
        // view.
        return bind(inflater.inflate(R.layout.chat_item_location_left_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ChatItemLocationLeftHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemLocationLeftHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one with no tag, ends here in a
        // RuntimeException.
        if (!"layout/chat_item_location_left_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatItemLocationLeftHolderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // The include holds its own flags, so it is invalidated separately.
        portraitBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's flag is set or the include still has work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (portraitBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, because the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a concurrent invalidateAll is not lost.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(portraitBinding);
    }

    static {
        // Slot count 8, with the include as a child of slot 0.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0,
                new String[] {"chat_item_base_portrait"},
                new int[] {1},
                new int[] {R.layout.chat_item_base_portrait});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.clickable_view, 2);
        viewIdMap.put(R.id.living_place_text, 3);
        viewIdMap.put(R.id.nickname_text, 4);
        viewIdMap.put(R.id.non_vip_view, 5);
        viewIdMap.put(R.id.place_image, 6);
        viewIdMap.put(R.id.vip_view, 7);
    }
}
