/*
 * Binds the views of the layout_task_box layout to typed public fields: five box slots, each with
 * a frame, an image, a Lottie animation and a progress text, plus one progress bar. Every inflate
 * and bind path ends in the constructor, and the overloads that build their own view first check
 * the root's tag in bind. The constructor fetches views from an index array that mapBindings fills
 * using the static id-to-index table. No variables are bound, so the dirty flag only records that
 * a rebind is pending, and executeBindings just clears it.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.yy.leopard.R;

public class LayoutTaskBoxBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView iv1Box;
    @NonNull
    public final ImageView iv2Box;
    @NonNull
    public final ImageView iv3Box;
    @NonNull
    public final ImageView iv4Box;
    @NonNull
    public final ImageView iv5Box;
    @NonNull
    public final FrameLayout layout1Box;
    @NonNull
    public final FrameLayout layout2Box;
    @NonNull
    public final FrameLayout layout3Box;
    @NonNull
    public final FrameLayout layout4Box;
    @NonNull
    public final FrameLayout layout5Box;
    @NonNull
    public final LottieAnimationView lottie1BoxGet;
    @NonNull
    public final LottieAnimationView lottie2BoxGet;
    @NonNull
    public final LottieAnimationView lottie3BoxGet;
    @NonNull
    public final LottieAnimationView lottie4BoxGet;
    @NonNull
    public final LottieAnimationView lottie5BoxGet;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tv1Progress;
    @NonNull
    public final TextView tv2Progress;
    @NonNull
    public final TextView tv3Progress;
    @NonNull
    public final TextView tv4Progress;
    @NonNull
    public final TextView tv5Progress;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to bit 0x1.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final FrameLayout rootLayout;

    // Maps view ids to their index in the bindings array.
    static {
        // Each index here must match the slot the constructor reads: progress_bar goes into slot 1
        // and is read back as bindings[1] for progressBar.
        viewsWithIds.put(R.id.progress_bar, 1);
        viewsWithIds.put(R.id.layout_1_box, 2);
        viewsWithIds.put(R.id.iv_1_box, 3);
        viewsWithIds.put(R.id.lottie_1_box_get, 4);
        viewsWithIds.put(R.id.tv_1_progress, 5);
        viewsWithIds.put(R.id.layout_2_box, 6);
        viewsWithIds.put(R.id.iv_2_box, 7);
        viewsWithIds.put(R.id.lottie_2_box_get, 8);
        viewsWithIds.put(R.id.tv_2_progress, 9);
        viewsWithIds.put(R.id.layout_3_box, 10);
        viewsWithIds.put(R.id.iv_3_box, 11);
        viewsWithIds.put(R.id.lottie_3_box_get, 12);
        viewsWithIds.put(R.id.tv_3_progress, 13);
        viewsWithIds.put(R.id.layout_4_box, 14);
        viewsWithIds.put(R.id.iv_4_box, 15);
        viewsWithIds.put(R.id.lottie_4_box_get, 16);
        viewsWithIds.put(R.id.tv_4_progress, 17);
        viewsWithIds.put(R.id.layout_5_box, 18);
        viewsWithIds.put(R.id.iv_5_box, 19);
        viewsWithIds.put(R.id.lottie_5_box_get, 20);
        viewsWithIds.put(R.id.tv_5_progress, 21);
    }

    public LayoutTaskBoxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero means no observable fields are tracked, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0);
        // Walks the root's view tree and fills 22 slots: slot 0 with the root, and the others by
        // looking up each view's id in viewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, viewsWithIds);
        this.iv1Box = (ImageView) bindings[3];
        this.iv2Box = (ImageView) bindings[7];
        this.iv3Box = (ImageView) bindings[11];
        this.iv4Box = (ImageView) bindings[15];
        this.iv5Box = (ImageView) bindings[19];
        this.layout1Box = (FrameLayout) bindings[2];
        this.layout2Box = (FrameLayout) bindings[6];
        this.layout3Box = (FrameLayout) bindings[10];
        this.layout4Box = (FrameLayout) bindings[14];
        this.layout5Box = (FrameLayout) bindings[18];
        this.lottie1BoxGet = (LottieAnimationView) bindings[4];
        this.lottie2BoxGet = (LottieAnimationView) bindings[8];
        this.lottie3BoxGet = (LottieAnimationView) bindings[12];
        this.lottie4BoxGet = (LottieAnimationView) bindings[16];
        this.lottie5BoxGet = (LottieAnimationView) bindings[20];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag that bind checked, so the next call can store this binding on the
        // root view, where the library can later find it.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.tv1Progress = (TextView) bindings[5];
        this.tv2Progress = (TextView) bindings[9];
        this.tv3Progress = (TextView) bindings[13];
        this.tv4Progress = (TextView) bindings[17];
        this.tv5Progress = (TextView) bindings[21];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first executeBindings runs
        // through the usual path.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // In the methods shown, dirtyFlags is read and written only while holding this lock.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a rebind is still due; after executeBindings resets it to 0,
            // this returns false until the next invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Resetting to 0 is the only effect of a rebind here.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every id and value.
        return true;
    }

    @NonNull
    public static LayoutTaskBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the other default-component overloads below delegate the
        // same way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTaskBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding it creates.
        return DataBindingUtil.<LayoutTaskBoxBinding>inflate(inflater, R.layout.layout_task_box, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutTaskBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTaskBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.layout_task_box, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutTaskBoxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTaskBoxBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be this layout's root and carry its tag. A view from another layout, or
        // one with a null tag, fails here, and its actual tag is put in the exception message.
        if (!"layout/layout_task_box_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTaskBoxBinding(bindingComponent, view);
    }
}
