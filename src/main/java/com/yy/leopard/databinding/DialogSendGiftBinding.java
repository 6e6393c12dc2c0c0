/*
 * Binds the send-gift dialog layout to typed view references. A static table assigns 20 view ids
 * to fixed slots. The constructor walks the inflated tree once through mapBindings, casts each
 * slot into a final field, and turns the included one-gift layout into a child binding. No
 * variables are bound, so the only state is a dirty-flag word guarded by the instance lock:
 * invalidateAll and onChangeOneGift set it and executeBindings clears it. The child binding is
 * invalidated, polled and executed alongside this one. Callers get instances through the inflate
 * or bind factories, which all end in the constructor.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.leopard.R;

public class DialogSendGiftBinding extends ViewDataBinding {
    /**
     * Describes the single include: it sits under slot 0 (the root), its binding is stored in slot
     * 1, and it is inflated from layout_send_one_gift.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 21 of the array that mapBindings returns. The constructor's
     * casts rely on these exact indexes, so renumbering an entry means changing its cast as well.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 records a change reported by the included binding, and 0x2 is set by invalidateAll.
     * Starting at -1 sets every bit, so a fresh binding reports pending work until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final View bg;
    @NonNull
    public final EditText etInputGiftContent;
    @NonNull
    public final ConstraintLayout fastqaLayout;
    @NonNull
    public final TextView goRechenge;
    /**
     * Child binding for the included layout, taken from slot 1. Its pending state and its
     * execution are chained into this binding's own invalidateAll, hasPendingBindings and
     * executeBindings.
     */
    @Nullable
    public final LayoutSendOneGiftBinding includedOneGift;
    @NonNull
    public final ImageView ivCloseDialog;
    @NonNull
    public final ImageView ivDivide;
    @NonNull
    public final ConstraintLayout llFreeGiftLayout;
    @NonNull
    public final LinearLayout llIndicator;
    @NonNull
    public final ConstraintLayout llInputLayout;
    @NonNull
    public final ConstraintLayout llNoDiamonds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RelativeLayout rlDiamondsNumber;
    @NonNull
    public final RelativeLayout rlGiftListViews;
    @NonNull
    public final TextView tvBuyDiamondsDialog;
    @NonNull
    public final TextView tvDiamondsLlNo;
    @NonNull
    public final TextView tvDiamondsNumber;
    @NonNull
    public final TextView tvFreeGiftLock;
    @NonNull
    public final TextView tvFreeGiftSend;
    @NonNull
    public final TextView tvGiftTitle;
    @NonNull
    public final TextView tvInputSend;
    @NonNull
    public final ViewPager vpGift;

    static {
        // 22 slots: the root, the include, and the 20 id-mapped views (1 + 1 + 20).
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[]{"layout_send_one_gift"}, new int[]{1}, new int[]{R.layout.layout_send_one_gift});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_gift_list_views, 2);
        sViewsWithIds.put(R.id.fastqa_layout, 3);
        sViewsWithIds.put(R.id.bg, 4);
        sViewsWithIds.put(R.id.iv_close_dialog, 5);
        sViewsWithIds.put(R.id.iv_divide, 6);
        sViewsWithIds.put(R.id.tv_gift_title, 7);
        sViewsWithIds.put(R.id.vp_gift, 8);
        sViewsWithIds.put(R.id.ll_indicator, 9);
        sViewsWithIds.put(R.id.rl_diamonds_number, 10);
        sViewsWithIds.put(R.id.tv_diamonds_number, 11);
        sViewsWithIds.put(R.id.go_rechenge, 12);
        sViewsWithIds.put(R.id.ll_no_diamonds, 13);
        sViewsWithIds.put(R.id.tv_diamonds_ll_no, 14);
        sViewsWithIds.put(R.id.tv_buy_diamonds_dialog, 15);
        sViewsWithIds.put(R.id.ll_input_layout, 16);
        sViewsWithIds.put(R.id.et_input_gift_content, 17);
        sViewsWithIds.put(R.id.tv_input_send, 18);
        sViewsWithIds.put(R.id.ll_free_gift_layout, 19);
        sViewsWithIds.put(R.id.tv_free_gift_lock, 20);
        sViewsWithIds.put(R.id.tv_free_gift_send, 21);
    }

    public DialogSendGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed here reserves one observed local field, which onFieldChange handles as
        // local id 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns an array in which each view or included binding
        // sits at the slot given by the two static tables.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.bg = (View) bindings[4];
        this.etInputGiftContent = (EditText) bindings[17];
        this.fastqaLayout = (ConstraintLayout) bindings[3];
        this.goRechenge = (TextView) bindings[12];
        this.includedOneGift = (LayoutSendOneGiftBinding) bindings[1];
        // Links the include to this binding as its container, so the child is handled through this
        // binding rather than on its own.
        setContainedBinding(this.includedOneGift);
        this.ivCloseDialog = (ImageView) bindings[5];
        this.ivDivide = (ImageView) bindings[6];
        this.llFreeGiftLayout = (ConstraintLayout) bindings[19];
        this.llIndicator = (LinearLayout) bindings[9];
        this.llInputLayout = (ConstraintLayout) bindings[16];
        this.llNoDiamonds = (ConstraintLayout) bindings[13];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout marker tag from the root after mapBindings has read it; setRootTag
        // then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.rlDiamondsNumber = (RelativeLayout) bindings[10];
        this.rlGiftListViews = (RelativeLayout) bindings[2];
        this.tvBuyDiamondsDialog = (TextView) bindings[15];
        this.tvDiamondsLlNo = (TextView) bindings[14];
        this.tvDiamondsNumber = (TextView) bindings[11];
        this.tvFreeGiftLock = (TextView) bindings[20];
        this.tvFreeGiftSend = (TextView) bindings[21];
        this.tvGiftTitle = (TextView) bindings[7];
        this.tvInputSend = (TextView) bindings[18];
        this.vpGift = (ViewPager) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so an earlier 0x1 bit is replaced; the whole layout is
            // about to rebind in any case.
            mDirtyFlags = 2;
        }
        // The child is invalidated too, so a full rebind also refreshes the included layout.
        this.includedOneGift.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (includedOneGift.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id returns false and
        // leaves the flags alone.
        switch (localFieldId) {
            case 0:
                return onChangeOneGift((LayoutSendOneGiftBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true only for field id 0, after setting bit 0x1 so the next pass runs. Any other
     * field id returns false and changes nothing.
     */
    private boolean onChangeOneGift(LayoutSendOneGiftBinding OneGift, int fieldId) {
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags, then runs any pending bindings of the included layout. This binding has no
     * expressions of its own to apply.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a flag set by another thread after this
        // point starts a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(includedOneGift);
    }

    @NonNull
    public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns this binding type.
        return DataBindingUtil.<DialogSendGiftBinding>inflate(inflater, R.layout.dialog_send_gift, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied, then goes through
        // bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.dialog_send_gift, null, false), bindingComponent);
    }

    @NonNull
    public static DialogSendGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSendGiftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A null tag or any other tag, for example a view
        // from a different layout, throws a RuntimeException quoting the tag it found.
        if (!"layout/dialog_send_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSendGiftBinding(bindingComponent, view);
    }
}
