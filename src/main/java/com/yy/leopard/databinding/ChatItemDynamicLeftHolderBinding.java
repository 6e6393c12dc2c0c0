/*
 * Holds direct references to the views of chat_item_dynamic_left_holder and to the binding of one
 * included portrait layout, all found in a single walk of the view tree when the object is built.
 * The static tables steer that walk: the include table puts the portrait binding in slot 1, the id
 * table puts seven views in slots 2 to 8, and the root takes slot 0. A dirty flag guarded by the
 * object's own lock drives refresh. invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, and each step is passed on to the portrait binding.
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
public class ChatItemDynamicLeftHolderBinding extends ViewDataBinding {

    /**
     * Binds chat_item_dynamic_left_holder: 1 included layout and 7 views found by id, and no
     * variables, so the class only hands out view references. Each included binding is refreshed
     * together with this one.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; every slot number here
     * must stay below the size 9 passed in the constructor and in the include table.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ChatItemBasePortraitBinding portraitBinding;
    @NonNull
    public final ImageView dynamicPicImage;
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView topicContentText;
    /**
     * Starts with every bit set, so the binding counts as pending from creation; the constructor's
     * invalidateAll then narrows it to the single bit 0x1.
     */
    private long dirtyFlags = -1L;

    public ChatItemDynamicLeftHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once and returns a 9-slot array: slot 0 is the root layout,
        // slot 1 the included portrait binding, and slots 2 to 8 the views listed in viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        this.contentText = (TextView) bindings[2];
        this.dynamicPicImage = (ImageView) bindings[3];
        this.mainLayout = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain layout tag that bind checked; setRootTag below stores this binding on
        // the root view under a separate key.
        this.mboundView0.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.playImage = (ImageView) bindings[6];
        this.portraitBinding = (ChatItemBasePortraitBinding) bindings[1];
        // Registers this object as the portrait binding's container, so rebind requests raised by
        // the portrait go through this binding.
        setContainedBinding(this.portraitBinding);
        this.timeText = (TextView) bindings[7];
        this.topicContentText = (TextView) bindings[8];
        setRootTag(root);
        // Must come after every field is set, because invalidateAll calls into portraitBinding and
        // would fail on a null field.
        invalidateAll();
    }

    @NonNull
    public static ChatItemDynamicLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemDynamicLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the root can be given a parent and optionally attached
        // to it; the result is cast, so the layout resource must be the one this class was made
        // for.
        return (ChatItemDynamicLeftHolderBinding) DataBindingUtil.inflate(inflater, R.layout.chat_item_dynamic_left_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatItemDynamicLeftHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemDynamicLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ params are not resolved against any
        // container; bind then checks the tag.
        return bind(inflater.inflate(R.layout.chat_item_dynamic_left_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ChatItemDynamicLeftHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemDynamicLeftHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root tag, for example a root inflated from
        // chat_item_fast_qa_holder, with a RuntimeException naming the tag it found.
        if (!"layout/chat_item_dynamic_left_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatItemDynamicLeftHolderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Marks the portrait dirty before asking for a rebind, so the next pass refreshes it as
        // well.
        portraitBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true when this binding or the portrait still has work; the portrait is asked
            // only once this binding's own flag reads zero.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the constructor passes 0 to super, so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Reads and clears the flag under the lock, so an invalidateAll that arrives during
            // the pass sets it again and is not lost.
            this.dirtyFlags = 0;
        }
        // No view in this layout is bound from data; the only work left is running the portrait
        // binding's pending bindings inside this pass.
        executeBindingsOn(portraitBinding);
    }

    static {
        // Sized 9 to match the array from mapBindings; setIncludes says that include tags under
        // the root in slot 0 fill slot 1 with a chat_item_base_portrait binding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0,
                new String[] {"chat_item_base_portrait"},
                new int[] {1},
                new int[] {R.layout.chat_item_base_portrait});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.content_text, 2);
        viewIdMap.put(R.id.dynamic_pic_image, 3);
        viewIdMap.put(R.id.main_layout, 4);
        viewIdMap.put(R.id.name_text, 5);
        viewIdMap.put(R.id.play_image, 6);
        viewIdMap.put(R.id.time_text, 7);
        viewIdMap.put(R.id.topic_content_text, 8);
    }
}
