/*
 * Binds the left-side text chat row: a ConstraintLayout root that includes the portrait layout
 * directly and holds an MTextView found by id. No variables are bound, so a rebind only forwards
 * to the nested portrait binding. The dirty word is guarded by synchronized(this): bit 1 records a
 * change reported by the portrait binding and bit 2 a full invalidation. executeBindings clears
 * the word before running the child.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;
import com.yy.leopard.widget.MTextView;

public class ChatItemTextLeftHolderBinding extends ViewDataBinding {
    /**
     * Slot 0, the root itself, includes the portrait layout, whose binding lands in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * tv_content maps to slot 2, the last of the 3 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nested binding for the included portrait; its changes arrive as local field 0.
     */
    @Nullable
    public final ChatItemBasePortraitBinding portraitBinding;
    /**
     * Typed as the project's MTextView, so the constructor's cast throws ClassCastException if the
     * layout puts a different view at tv_content.
     */
    @NonNull
    public final MTextView contentText;
    /**
     * Pending-change bits under synchronized(this). The constructor's -1 is replaced by 2 in
     * invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"chat_item_base_portrait"}, new int[]{1},
                new int[]{R.layout.chat_item_base_portrait});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 2);
    }

    public ChatItemTextLeftHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one local observable field, for the portrait binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = ChatItemTextLeftHolderBinding.mapBindings(bindingComponent, root, 3, ChatItemTextLeftHolderBinding.sIncludes, ChatItemTextLeftHolderBinding.sViewsWithIds);
        this.portraitBinding = ((ChatItemBasePortraitBinding) bindings[1]);
        // The child now routes its rebind requests through this binding.
        this.setContainedBinding(this.portraitBinding);
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        // The root is also slot 0; clearing its layout tag means a direct bind(View) on it again
        // throws.
        this.mboundView0.setTag(null);
        this.contentText = ((MTextView) bindings[2]);
        this.setRootTag(root);
        // This call must follow the assignment of portraitBinding, because invalidateAll calls
        // into it.
        this.invalidateAll();
    }

    @NonNull
    public static ChatItemTextLeftHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return ChatItemTextLeftHolderBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemTextLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then validates the root tag in bind().
        return ChatItemTextLeftHolderBinding.bind(inflater.inflate(R.layout.chat_item_text_left_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ChatItemTextLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ChatItemTextLeftHolderBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemTextLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves this class from the layout id and honours root and
        // attachToRoot.
        return DataBindingUtil.inflate(inflater, R.layout.chat_item_text_left_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatItemTextLeftHolderBinding bind(@NonNull View view) {
        return ChatItemTextLeftHolderBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemTextLeftHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the tag of this layout's root passes; anything else throws with the tag that was
        // found.
        if ("layout/chat_item_text_left_holder_0".equals(view.getTag())) {
            return new ChatItemTextLeftHolderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means everything is dirty; bit 1 is left for portrait changes.
            this.mDirtyFlags = 2;
        }
        // The child keeps its own flags, so it is invalidated too before one rebind is scheduled
        // here.
        this.portraitBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no flags set here, a pending child counts as pending work.
        if (this.portraitBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; the value is not stored and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangePortraitBinding((ChatItemBasePortraitBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePortraitBinding(ChatItemBasePortraitBinding PortraitBinding, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                // Example: flags at 0 become 1. After invalidateAll they would be 2, and this
                // change would make them 3.
                this.mDirtyFlags |= 1L;
            }
            // True makes the caller request a rebind.
            return true;
        }
        // A change to a specific field id of the child is not tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so bits set later belong to the next
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs the portrait binding's pending work in this same pass.
        this.executeBindingsOn(this.portraitBinding);
    }
}
