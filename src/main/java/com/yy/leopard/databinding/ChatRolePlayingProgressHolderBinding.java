/*
 * Binds the chat role-playing progress layout to typed view fields. bind() checks the root's
 * layout tag, then the constructor reads the root and eight tagged child views from the array that
 * mapBindings fills. The inflate overloads without a parent inflate the layout and call bind()
 * directly. Those with a parent go through DataBindingUtil.inflate. The binding has no variables
 * and no observed fields, so its only state is pendingFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.RoundCornerImageView;

public class ChatRolePlayingProgressHolderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Maps each child view id to its slot in the bindings array. Slot 0 is reserved for the
        // root, so ids start at 1 and must stay below the count of 9 given to mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.bg, 2);
        viewIds.put(R.id.iv_progress_bg, 3);
        viewIds.put(R.id.iv_progress, 4);
        viewIds.put(R.id.recycler, 5);
        viewIds.put(R.id.tv_points, 6);
        viewIds.put(R.id.fl_notify, 7);
        viewIds.put(R.id.tv_notify, 8);
    }

    @NonNull
    public final View backgroundView;
    @NonNull
    public final FrameLayout notifyContainer;
    @NonNull
    public final RoundCornerImageView progressImage;
    @NonNull
    public final ImageView progressBackgroundImage;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView notifyText;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final TextView titleText;
    /**
     * Dirty bits for a pending rebind. The constructor's invalidateAll replaces the -1 start value
     * with 0x1, so a new binding reports pending work until its first executeBindings.
     */
    private long pendingFlags = -1L;

    public ChatRolePlayingProgressHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 9-slot array: the root at index 0 plus one slot per viewIds entry. Each cast
        // below must use the slot given in viewIds; for example, tv_points maps to 6, so
        // pointsText reads bindings[6].
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewIds);
        this.backgroundView = (View) bindings[2];
        this.notifyContainer = (FrameLayout) bindings[7];
        this.progressImage = (RoundCornerImageView) bindings[4];
        this.progressBackgroundImage = (ImageView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that bind() checked, because the root is bindings[0]. Passing this
        // same view to bind() again then sees a null tag and throws. setRootTag attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.notifyText = (TextView) bindings[8];
        this.pointsText = (TextView) bindings[6];
        this.titleText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Marks the binding dirty under the same lock that hasPendingBindings and executeBindings
        // take, then asks the framework to schedule executeBindings.
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock. An invalidateAll arriving from another
        // thread is either taken by this pass or left set for the next one.
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    public static ChatRolePlayingProgressHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatRolePlayingProgressHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ChatRolePlayingProgressHolderBinding>inflate(inflater, R.layout.chat_role_playing_progress_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatRolePlayingProgressHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatRolePlayingProgressHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the XML root's layout_ attributes
        // have no parent to resolve against. The result is then bound through the tag check.
        return bind(inflater.inflate(R.layout.chat_role_playing_progress_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ChatRolePlayingProgressHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatRolePlayingProgressHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this exact string. A view from another layout, or one already bound
        // whose tag was cleared to null, fails here with a RuntimeException naming the tag found.
        if (!"layout/chat_role_playing_progress_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatRolePlayingProgressHolderBinding(bindingComponent, view);
    }
}
