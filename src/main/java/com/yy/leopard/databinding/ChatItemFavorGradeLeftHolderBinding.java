/*
 * Gives typed access to the views of chat_item_favor_grade_left_holder: a bubble, a score tip with
 * title and content text, a divider view and one included portrait binding. The static include and
 * id tables drive a single tree walk in the constructor, which places the root at slot 0, the
 * portrait at 1 and the rest at 2 to 6. Refresh runs through a lock-guarded dirty flag, and
 * invalidating, pending checks and executing are each passed on to the portrait.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * DataBinding Code
 */
public class ChatItemFavorGradeLeftHolderBinding extends ViewDataBinding {

    /**
     * Binds chat_item_favor_grade_left_holder: 1 included layout and 5 views found by id, and no
     * variables, so the class only hands out view references. Each included binding is refreshed
     * together with this one.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Ids map to slots 2 to 6; the size 7 used in the constructor and include table must stay one
     * above the highest slot.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ChatItemBasePortraitBinding includePortrait;
    @NonNull
    public final LinearLayout layoutBubble;
    @NonNull
    public final LinearLayout layoutScoreTip;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvScoreContent;
    @NonNull
    public final TextView tvScoreTitle;
    @NonNull
    public final View viewDashLine;
    /**
     * Is -1 at creation so the object starts pending, 0x1 after invalidateAll, and 0 after
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ChatItemFavorGradeLeftHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 7 slots, filled from the include table for slot 1 and from viewIdMap for slots 2
        // to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.includePortrait = (ChatItemBasePortraitBinding) bindings[1];
        // Makes this binding the portrait's container, so rebind requests from the portrait route
        // through here.
        setContainedBinding(this.includePortrait);
        this.layoutBubble = (LinearLayout) bindings[2];
        this.layoutScoreTip = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the plain tag that bind checked; the root gets this binding through setRootTag
        // instead.
        this.mboundView0.setTag(null);
        this.tvScoreContent = (TextView) bindings[4];
        this.tvScoreTitle = (TextView) bindings[5];
        this.viewDashLine = (View) bindings[6];
        setRootTag(root);
        // Kept after includePortrait is assigned, since invalidateAll calls into it.
        invalidateAll();
    }

    @NonNull
    public static ChatItemFavorGradeLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemFavorGradeLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Parent handling and attaching are done by DataBindingUtil; the cast requires the
        // resource to be this class's layout.
        return (ChatItemFavorGradeLeftHolderBinding) DataBindingUtil.inflate(inflater, R.layout.chat_item_favor_grade_left_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatItemFavorGradeLeftHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemFavorGradeLeftHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ params are left unresolved, and the view still passes
        // through bind's tag check.
        return bind(inflater.inflate(R.layout.chat_item_favor_grade_left_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ChatItemFavorGradeLeftHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemFavorGradeLeftHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException for a view tagged with another layout, for instance the
        // root of chat_item_favor_grade_holder.
        if (!"layout/chat_item_favor_grade_left_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatItemFavorGradeLeftHolderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Invalidates the portrait first, then requests the rebind, so both refresh in the same
        // pass.
        includePortrait.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is zero; the result is then whatever the
        // portrait reports.
        if (includePortrait.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and its value discarded; the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Reset under the lock so that a concurrent invalidateAll is not swallowed.
            this.dirtyFlags = 0;
        }
        // The portrait's pending bindings run here; this layout binds nothing else.
        executeBindingsOn(includePortrait);
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // Include tags under the root in slot 0 yield a chat_item_base_portrait binding in slot 1.
        includedLayouts.setIncludes(0,
                new String[] {"chat_item_base_portrait"},
                new int[] {1},
                new int[] {R.layout.chat_item_base_portrait});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_bubble, 2);
        viewIdMap.put(R.id.layout_score_tip, 3);
        viewIdMap.put(R.id.tv_score_content, 4);
        viewIdMap.put(R.id.tv_score_title, 5);
        viewIdMap.put(R.id.view_dash_line, 6);
    }
}
