/*
 * Binds the fragment_like_you layout by finding, in one pass over the view tree, the root
 * ConstraintLayout, eight views by id and two included layouts (timer and empty state), and
 * exposing them as fields. Each include gets its own binding, linked to this one so that its
 * change notices reach onFieldChange, which sets bits in dirtyFlags. invalidateAll and
 * hasPendingBindings reach into both includes. executeBindings clears this binding's flags, then
 * runs each include's pending work. The static inflate and bind methods create instances.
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
import com.yy.leopard.business.msg.favor.swpie.SwipeStack;

public class FragmentLikeYouBinding extends ViewDataBinding {
    /**
     * Slot table for the two included layouts. Its size of 11 matches the bindings array below:
     * slot 0 is the root, slots 1–2 the includes and slots 3–10 the views found by id.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(11);
    /**
     * Maps each view id to its slot in the bindings array, so mapBindings stores every view it
     * finds at these indexes.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    public final ImageView ivFavorHi;
    @NonNull
    public final ImageView ivFavorLike;
    @NonNull
    public final ImageView ivFavorNext;
    @Nullable
    public final LayoutFavorEmpyBinding layoutFavorEmpy;
    @Nullable
    public final LayoutFavorTimerBinding layoutFavorTimer;
    /**
     * Starts at -1 with every bit set, so the binding counts as pending even before invalidateAll
     * runs. Bits used: 0x1 for an empty-state include change, 0x2 for a timer include change, and
     * 0x4, which only invalidateAll sets.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final SwipeStack swipeStack;
    @NonNull
    public final TextView tvFavorTask;
    @NonNull
    public final TextView tvLike;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvReceiveGiftNotify;

    static {
        // Both includes sit inside the view at slot 0. The timer layout lands in slot 1 and the
        // empty layout in slot 2, matching the casts in the constructor.
        INCLUDES.setIncludes(0, new String[]{"layout_favor_timer", "layout_favor_empy"}, new int[]{1, 2},
                new int[]{R.layout.layout_favor_timer, R.layout.layout_favor_empy});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.swipe_stack, 3);
        VIEWS_WITH_IDS.put(R.id.iv_favor_next, 4);
        VIEWS_WITH_IDS.put(R.id.iv_favor_hi, 5);
        VIEWS_WITH_IDS.put(R.id.iv_favor_like, 6);
        VIEWS_WITH_IDS.put(R.id.tv_receive_gift_notify, 7);
        VIEWS_WITH_IDS.put(R.id.tv_favor_task, 8);
        VIEWS_WITH_IDS.put(R.id.tv_next, 9);
        VIEWS_WITH_IDS.put(R.id.tv_like, 10);
    }

    public FragmentLikeYouBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of observed local fields: the two includes, whose ids 0 and 1 are the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Walks the tree once and returns 11 objects indexed by the slot tables, so each cast
        // below must use the index the static block gave that view or include.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS);
        this.ivFavorHi = (ImageView) bindings[5];
        this.ivFavorLike = (ImageView) bindings[6];
        this.ivFavorNext = (ImageView) bindings[4];
        this.layoutFavorEmpy = (LayoutFavorEmpyBinding) bindings[2];
        // Links the include to this binding, so its change notices and rebind requests come back
        // here.
        setContainedBinding(this.layoutFavorEmpy);
        this.layoutFavorTimer = (LayoutFavorTimerBinding) bindings[1];
        setContainedBinding(this.layoutFavorTimer);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root. After this the root no longer carries the tag that
        // bind checks for, so calling bind on the same view again throws.
        this.rootLayout.setTag(null);
        this.swipeStack = (SwipeStack) bindings[3];
        this.tvFavorTask = (TextView) bindings[8];
        this.tvLike = (TextView) bindings[10];
        this.tvNext = (TextView) bindings[9];
        this.tvReceiveGiftNotify = (TextView) bindings[7];
        // Stores this binding on the root view, so it can be looked up from the view later.
        setRootTag(root);
        // Runs last because it calls into both included bindings, which are only assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any partial bits 0x1 or 0x2 are replaced by 0x4.
            dirtyFlags = 0x4L;
        }
        // Both includes are marked dirty before the rebind is scheduled, so the executeBindingsOn
        // calls later have work to run.
        layoutFavorTimer.invalidateAll();
        layoutFavorEmpy.invalidateAll();
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutFavorTimer.hasPendingBindings()) {
            return true;
        }
        if (layoutFavorEmpy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the empty-state include and 1 is the timer include. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onLayoutFavorEmpyChange((LayoutFavorEmpyBinding) object, fieldId);
            case 1:
                return onLayoutFavorTimerChange((LayoutFavorTimerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onLayoutFavorEmpyChange(LayoutFavorEmpyBinding LayoutFavorEmpy, int fieldId) {
        // field id 0 means "all fields changed"
        if (fieldId == 0) {
            synchronized (this) {
                // Sets bit 0x1 and returns true, so a rebind is requested; for example, flags 0x4
                // become 0x5. Any other fieldId leaves the flags alone and returns false.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLayoutFavorTimerChange(LayoutFavorTimerBinding LayoutFavorTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Works like the empty-state case but uses bit 0x2, so right after invalidateAll
                // the flags go from 0x4 to 0x6.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a change flagged while the includes
        // bind sets fresh bits instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the timer include's pending work first, then the empty-state include's.
        executeBindingsOn(layoutFavorTimer);
        executeBindingsOn(layoutFavorEmpy);
    }

    /**
     * Uses the app-wide default binding component.
     */
    public static FragmentLikeYouBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLikeYouBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                 DataBindingComponent bindingComponent) {
        // Inflates fragment_like_you under the given parent, attaching it only when attachToRoot
        // is true, and returns the binding for its root.
        return DataBindingUtil.<FragmentLikeYouBinding>inflate(inflater, R.layout.fragment_like_you, root,
                attachToRoot, bindingComponent);
    }

    public static FragmentLikeYouBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLikeYouBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the root. With no parent, the
        // root's layout_ attributes are not turned into layout params.
        return bind(inflater.inflate(R.layout.fragment_like_you, null, false), bindingComponent);
    }

    public static FragmentLikeYouBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLikeYouBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's root tag; any other tag, null included,
        // throws.
        if (!"layout/fragment_like_you_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLikeYouBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
