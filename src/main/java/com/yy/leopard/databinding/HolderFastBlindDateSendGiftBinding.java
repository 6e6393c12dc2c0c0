/*
 * Wraps an inflated holder_fast_blind_date_send_gift view tree and exposes its buttons, images,
 * title and Lottie animation as final fields. Every entry point ends in the constructor: the
 * inflate overloads either go through DataBindingUtil or inflate the layout themselves and pass it
 * to bind, and bind checks the root tag first. The constructor looks up each view by its slot in
 * viewIdMap, registers the binding on the root and marks it dirty. A later executeBindings only
 * clears dirtyFlags, so all view content is set by callers through the public fields.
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

import com.airbnb.lottie.LottieAnimationView;
import com.yy.leopard.R;

/**
 * DataBinding Code
 */
public class HolderFastBlindDateSendGiftBinding extends ViewDataBinding {

    /**
     * Binds holder_fast_blind_date_send_gift: 5 views found by id, and no variables, so the class
     * only hands out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The slot numbers must
     * match the casts in the constructor, so adding a view means adding a put, a cast and a larger
     * size for mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView ivAnim;
    @NonNull
    public final ImageView ivGift;
    /**
     * The root LinearLayout, always slot 0 and absent from viewIdMap; it is kept only so its
     * layout tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final TextView tvTitle;
    /**
     * Starts at -1L with all 64 bits set, so hasPendingBindings reports true from construction
     * until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public HolderFastBlindDateSendGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked, which is why onFieldChange never requests
        // work.
        super(bindingComponent, root, 0);
        // Size 6 is the root at slot 0 plus five mapped ids at slots 1 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.btnConfirm = (TextView) bindings[1];
        this.ivAnim = (ImageView) bindings[2];
        this.ivGift = (ImageView) bindings[3];
        this.lottieView = (LottieAnimationView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[5];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * With a parent, DataBindingUtil builds the binding from the layout id rather than going
     * through bind in this class.
     */
    @NonNull
    public static HolderFastBlindDateSendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderFastBlindDateSendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HolderFastBlindDateSendGiftBinding) DataBindingUtil.inflate(inflater, R.layout.holder_fast_blind_date_send_gift, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HolderFastBlindDateSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with no parent and no attach, then runs the result through bind so the
     * same tag check applies.
     */
    @NonNull
    public static HolderFastBlindDateSendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.holder_fast_blind_date_send_gift, null, false), bindingComponent);
    }

    @NonNull
    public static HolderFastBlindDateSendGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws unless the tag is exactly this layout's marker. A view with no tag fails because
     * equals on null is false, and a view from holder_fast_qa_choose fails because its tag names
     * that layout.
     */
    @NonNull
    public static HolderFastBlindDateSendGiftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/holder_fast_blind_date_send_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderFastBlindDateSendGiftBinding(bindingComponent, view);
    }

    /**
     * Sets the flag under the lock shared with hasPendingBindings and executeBindings, then calls
     * requestRebind after releasing it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and reports it as set, but stores nothing, so no view changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets dirtyFlags to 0; no view property is written here.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slot 1 is cast to TextView for btnConfirm. Swapping it with iv_anim's slot 2 would throw
        // a ClassCastException, because an ImageView is not a TextView.
        viewIdMap.put(R.id.btn_confirm, 1);
        viewIdMap.put(R.id.iv_anim, 2);
        viewIdMap.put(R.id.iv_gift, 3);
        viewIdMap.put(R.id.lottie_view, 4);
        viewIdMap.put(R.id.tv_title, 5);
    }
}
