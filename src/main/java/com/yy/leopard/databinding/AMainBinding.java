/*
 * Holds typed references to the views of the a_main layout through Android data binding. A static
 * table maps each view id to a slot number. The constructor has ViewDataBinding.mapBindings walk
 * the inflated tree into a 20-slot array, then casts each slot into a final field. The layout
 * declares no variables or observables, so a bind pass only clears the dirty flag. Every inflate
 * and bind overload ends either in DataBindingUtil.inflate or in bind, which checks the root's
 * layout tag before constructing.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.NoScrollViewPager;

public class AMainBinding extends ViewDataBinding {
    /**
     * No include tags are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps each R.id to its slot in the bindings array; slot 0 is left for the root, which
     * mapBindings finds by its tag, not by an id.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Numbers here must match the casts in the constructor. For example, R.id.nsvp_home goes
        // to slot 1, and bindings[1] is cast to NoScrollViewPager; a mismatch fails with
        // ClassCastException when the binding is built.
        viewsWithIds.put(R.id.nsvp_home, 1);
        viewsWithIds.put(R.id.cl_message_warn, 2);
        viewsWithIds.put(R.id.iv_message_warn, 3);
        viewsWithIds.put(R.id.tv_message_warn, 4);
        viewsWithIds.put(R.id.iv_message_close, 5);
        viewsWithIds.put(R.id.bottom_line, 6);
        viewsWithIds.put(R.id.ll_home_bottom, 7);
        viewsWithIds.put(R.id.tv_home_tab0, 8);
        viewsWithIds.put(R.id.v_dot_tab0, 9);
        viewsWithIds.put(R.id.tv_home_tab1, 10);
        viewsWithIds.put(R.id.v_dot_tab1, 11);
        viewsWithIds.put(R.id.tv_home_tab2, 12);
        viewsWithIds.put(R.id.v_dot_tab2, 13);
        viewsWithIds.put(R.id.tv_home_tab3, 14);
        viewsWithIds.put(R.id.v_dot_tab3, 15);
        viewsWithIds.put(R.id.v_dot_tab3_bg, 16);
        viewsWithIds.put(R.id.fl_bottom_root, 17);
        viewsWithIds.put(R.id.tv_receive_gift_tips, 18);
        viewsWithIds.put(R.id.container_bottom, 19);
    }

    @NonNull
    public final View bottomLine;
    @NonNull
    public final ConstraintLayout messageWarnLayout;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final NoScrollViewPager nsvpHome;
    @NonNull
    public final FrameLayout containerBottom;
    @NonNull
    public final FrameLayout flBottomRoot;
    @NonNull
    public final ImageView ivMessageClose;
    @NonNull
    public final ImageView ivMessageWarn;
    @NonNull
    public final LinearLayout llHomeBottom;
    @NonNull
    public final TextView tvHomeTab0;
    @NonNull
    public final TextView tvHomeTab1;
    @NonNull
    public final TextView tvHomeTab2;
    @NonNull
    public final TextView tvHomeTab3;
    @NonNull
    public final TextView tvMessageWarn;
    @NonNull
    public final TextView tvReceiveGiftTips;
    @NonNull
    public final View vDotTab0;
    @NonNull
    public final View vDotTab1;
    /**
     * Declared as TextView although the first two dots are plain View, so the layout's view at
     * slot 13 must be a TextView for the constructor's cast to succeed.
     */
    @NonNull
    public final TextView vDotTab2;
    @NonNull
    public final TextView vDotTab3;
    @NonNull
    public final TextView vDotTab3Bg;
    // status bit flags
    private long dirtyFlags = -1;

    public AMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable local fields; with none registered, onFieldChange never
        // has anything to react to.
        super(bindingComponent, root, 0);
        // 20 slots: the 19 ids in viewsWithIds plus the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 20
                , includedLayouts, viewsWithIds);
        this.bottomLine = (View) bindings[6];
        this.messageWarnLayout = (ConstraintLayout) bindings[2];
        this.containerBottom = (FrameLayout) bindings[19];
        this.flBottomRoot = (FrameLayout) bindings[17];
        this.ivMessageClose = (ImageView) bindings[5];
        this.ivMessageWarn = (ImageView) bindings[3];
        this.llHomeBottom = (LinearLayout) bindings[7];
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's plain tag is cleared once mapping is done, and setRootTag below then records
        // this binding on the root view.
        this.rootLayout.setTag(null);
        this.nsvpHome = (NoScrollViewPager) bindings[1];
        this.tvHomeTab0 = (TextView) bindings[8];
        this.tvHomeTab1 = (TextView) bindings[10];
        this.tvHomeTab2 = (TextView) bindings[12];
        this.tvHomeTab3 = (TextView) bindings[14];
        this.tvMessageWarn = (TextView) bindings[4];
        this.tvReceiveGiftTips = (TextView) bindings[18];
        this.vDotTab0 = (View) bindings[9];
        this.vDotTab1 = (View) bindings[11];
        this.vDotTab2 = (TextView) bindings[13];
        this.vDotTab3 = (TextView) bindings[15];
        this.vDotTab3Bg = (TextView) bindings[16];
        setRootTag(root);
        // Last step, after every field is assigned, so the rebind it schedules sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to dirtyFlags take this object's lock, as do the reads in hasPendingBindings and
        // executeBindings, so they cannot interleave.
        synchronized (this) {
            // Any nonzero value counts as pending; the field starts at -1 with every bit set, and
            // this lowers it to 1.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; with no expressions to evaluate, clearing is
        // the only effect, after which hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static AMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing root lets the inflater take layout params from the parent; attachToRoot then
        // decides whether the view is also added to it.
        return DataBindingUtil.<AMainBinding>inflate(inflater, R.layout.a_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.a_main, null, false), bindingComponent);
    }

    @NonNull
    public static AMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the tag layout/a_main_0, such as a view from another layout, raises a
        // RuntimeException quoting the tag actually found, which may be null.
        if (!"layout/a_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AMainBinding(bindingComponent, view);
    }
}
