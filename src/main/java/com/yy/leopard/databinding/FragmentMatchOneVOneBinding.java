/*
 * Wraps an inflated fragment_match_one_v_one tree and exposes its barrage view and two Lottie
 * animation views as typed fields. Each inflate overload either hands the layout id to
 * DataBindingUtil.inflate or inflates the layout detached and passes it to bind. The bind method
 * checks the root's layout tag before the constructor copies views out of the array that
 * mapBindings fills, using the slots fixed in viewIdMap. The dirtyFlags word is shared by
 * invalidateAll, hasPendingBindings and executeBindings under the object's lock.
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

import com.airbnb.lottie.LottieAnimationView;
import com.yy.leopard.R;
import com.yy.leopard.widget.barrage.ui.BarrageView;

/**
 * DataBinding Code
 */
public class FragmentMatchOneVOneBinding extends ViewDataBinding {

    /**
     * Binds fragment_match_one_v_one: 3 views found by id, and no variables, so the class only
     * hands out view references.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps a view resource id to its slot in the bindings array; slot 0 is kept for the root, so
     * the ids here take slots 1 to 3.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final BarrageView barrageView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LottieAnimationView lottieFinger;
    @NonNull
    public final LottieAnimationView lottieMatch;
    /**
     * Starts with every bit set, so a pending binding is reported even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long dirtyFlags = -1L;

    public FragmentMatchOneVOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields to watch, so there is nothing for onFieldChange
        // to react to.
        super(bindingComponent, root, 0);
        // The size 4 is one more than the largest slot in viewIdMap; R.id.lottie_match maps to 3,
        // for example, so that animation view is read from bindings[3].
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        // Each cast throws ClassCastException if the layout's view under that id has a different
        // type.
        this.barrageView = (BarrageView) bindings[1];
        this.lottieFinger = (LottieAnimationView) bindings[2];
        this.lottieMatch = (LottieAnimationView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the views are mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentMatchOneVOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchOneVOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMatchOneVOneBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_match_one_v_one, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMatchOneVOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchOneVOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached until
        // the caller adds it somewhere.
        return bind(inflater.inflate(R.layout.fragment_match_one_v_one, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMatchOneVOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchOneVOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails here too, because equals on the literal returns false for null; the
        // message shows the tag that was found.
        if (!"layout/fragment_match_one_v_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMatchOneVOneBinding(bindingComponent, view);
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        // Runs once when the class is loaded, before any constructor reads the map.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.barrage_view, 1);
        viewIdMap.put(R.id.lottie_finger, 2);
        viewIdMap.put(R.id.lottie_match, 3);
    }
}
