/*
 * Binds the right-side text chat row: the root ConstraintLayout includes the portrait layout, and
 * a state ImageView and a content TextView are found by id. No variables or expressions are bound,
 * so each pass just executes the nested portrait binding. The dirty word under synchronized(this)
 * uses bit 1 when the portrait binding reports a change and bit 2 after invalidateAll.
 * executeBindings takes and zeroes that word, then runs the child.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;

public class ChatItemTextRightHolderBinding extends ViewDataBinding {
    /**
     * Slot 0 (the root) includes chat_item_base_portrait into slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * iv_state goes to slot 2 and tv_content to slot 3, filling the 4 slots passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Portrait binding nested in the root; it is local field 0 in onFieldChange.
     */
    @Nullable
    public final ChatItemBasePortraitBinding portraitBinding;
    @NonNull
    public final ImageView stateImage;
    @NonNull
    public final TextView contentText;
    /**
     * Pending-change bits; the constructor's -1 is replaced by 2 in invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"chat_item_base_portrait"}, new int[]{1},
                new int[]{R.layout.chat_item_base_portrait});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_state, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
    }

    public ChatItemTextRightHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one local observable field, for the portrait binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Each cast below relies on the slot numbers set in the static block; a mismatch ends in a
        // ClassCastException.
        Object[] bindings = ChatItemTextRightHolderBinding.mapBindings(bindingComponent, root, 4, ChatItemTextRightHolderBinding.sIncludes, ChatItemTextRightHolderBinding.sViewsWithIds);
        this.portraitBinding = ((ChatItemBasePortraitBinding) bindings[1]);
        // Marks this binding as the child's container, so any rebind the child asks for goes
        // through here.
        this.setContainedBinding(this.portraitBinding);
        this.stateImage = ((ImageView) bindings[2]);
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        // Removes the root's layout tag after mapping; setRootTag then attaches the binding to the
        // root.
        this.mboundView0.setTag(null);
        this.contentText = ((TextView) bindings[3]);
        this.setRootTag(root);
        // This call comes after every assignment because it calls portraitBinding.invalidateAll().
        this.invalidateAll();
    }

    @NonNull
    public static ChatItemTextRightHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return ChatItemTextRightHolderBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemTextRightHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout params aren't applied from a container; bind()
        // then checks the tag.
        return ChatItemTextRightHolderBinding.bind(inflater.inflate(R.layout.chat_item_text_right_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ChatItemTextRightHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ChatItemTextRightHolderBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemTextRightHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which can attach the row to root.
        return DataBindingUtil.inflate(inflater, R.layout.chat_item_text_right_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatItemTextRightHolderBinding bind(@NonNull View view) {
        return ChatItemTextRightHolderBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemTextRightHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; a null or foreign tag throws.
        if ("layout/chat_item_text_right_holder_0".equals(view.getTag())) {
            return new ChatItemTextRightHolderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation is bit 2; a later portrait change ORs in bit 1 to give 3.
            this.mDirtyFlags = 2;
        }
        // The child's state is separate, so it is invalidated as well before one pass is
        // scheduled.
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
        // Work is pending if either this binding's bits or the child's are set.
        if (this.portraitBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is declared to bind; the value is dropped and true comes back for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the portrait binding; other ids report no change.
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
                // Records the child's change as bit 1 and leaves bit 2 untouched.
                this.mDirtyFlags |= 1L;
            }
            // True tells the caller to request a rebind.
            return true;
        }
        // Changes to a specific field id of the child are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The bits are taken and zeroed under the lock before the child runs, so a change
            // during the pass sets bits for the next one.
            this.mDirtyFlags = 0L;
        }
        // The child's pending bindings run now, inside this pass.
        this.executeBindingsOn(this.portraitBinding);
    }
}
