/*
 * Gives typed access to the views of chat_item_fast_blind_date_invite_holder: a countdown progress
 * view, a status icon, three text views and one included portrait binding. The constructor
 * resolves them all in one tree walk driven by the static include and id tables, then stores the
 * binding on the root. Refresh runs through one lock-guarded dirty flag. invalidateAll,
 * hasPendingBindings and executeBindings each pass the call on to the included portrait, since
 * this layout binds no data itself.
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
import com.yy.leopard.widget.CircleProgressBar;

/**
 * DataBinding Code
 */
public class ChatItemFastBlindDateInviteHolderBinding extends ViewDataBinding {

    /**
     * Binds chat_item_fast_blind_date_invite_holder: 1 included layout and 5 views found by id,
     * and no variables, so the class only hands out view references. Each included binding is
     * refreshed together with this one.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Slot numbers 2 to 6 here follow the include's slot 1; a new id must take a slot below 7, and
     * the sizes in the constructor and static block must grow with it.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ChatItemBasePortraitBinding ivPortrait;
    @NonNull
    public final CircleProgressBar countdownView;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvGameTitle;
    @NonNull
    public final TextView tvInvite;
    @NonNull
    public final TextView tvStatus;
    /**
     * Non-zero means a rebind is pending: -1 at creation, 0x1 after invalidateAll, 0 after
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ChatItemFastBlindDateInviteHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Returns 7 slots: the root at 0, the portrait binding at 1, and the five id-mapped views
        // at 2 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.countdownView = (CircleProgressBar) bindings[2];
        this.ivPortrait = (ChatItemBasePortraitBinding) bindings[1];
        // Makes this binding the portrait's container, so the portrait's rebind requests are
        // handled through this one.
        setContainedBinding(this.ivPortrait);
        this.ivStatus = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGameTitle = (TextView) bindings[4];
        this.tvInvite = (TextView) bindings[5];
        this.tvStatus = (TextView) bindings[6];
        setRootTag(root);
        // Placed last because invalidateAll reaches ivPortrait, which is set only a few lines
        // above.
        invalidateAll();
    }

    @NonNull
    public static ChatItemFastBlindDateInviteHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemFastBlindDateInviteHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate under the given parent and decide on attaching; the cast
        // holds only while the layout resource matches this class.
        return (ChatItemFastBlindDateInviteHolderBinding) DataBindingUtil.inflate(inflater, R.layout.chat_item_fast_blind_date_invite_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatItemFastBlindDateInviteHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemFastBlindDateInviteHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container, then runs
        // the same tag check as bind.
        return bind(inflater.inflate(R.layout.chat_item_fast_blind_date_invite_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ChatItemFastBlindDateInviteHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemFastBlindDateInviteHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of chat_item_fast_blind_date_invite_holder carries this tag; binding any
        // other view fails here, before the constructor casts its slots.
        if (!"layout/chat_item_fast_blind_date_invite_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatItemFastBlindDateInviteHolderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Invalidates the portrait first so that one rebind pass refreshes both bindings.
        ivPortrait.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (ivPortrait.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value; the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Taking and zeroing the flag under the lock means a concurrent invalidateAll either
            // lands before this and is consumed, or lands after it and leaves the flag set.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Nothing else is bound here; the portrait's pending work runs as part of this pass.
        executeBindingsOn(ivPortrait);
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // Says that include tags found under the root view in slot 0 produce a
        // chat_item_base_portrait binding in slot 1.
        includedLayouts.setIncludes(0,
                new String[] {"chat_item_base_portrait"},
                new int[] {1},
                new int[] {R.layout.chat_item_base_portrait});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.countdown_view, 2);
        viewIdMap.put(R.id.iv_status, 3);
        viewIdMap.put(R.id.tv_game_title, 4);
        viewIdMap.put(R.id.tv_invite, 5);
        viewIdMap.put(R.id.tv_status, 6);
    }
}
