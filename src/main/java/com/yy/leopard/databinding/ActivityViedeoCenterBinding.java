/*
 * Binds the activity_viedeo_center layout. bind checks the root view's tag, mapBindings fills a
 * 7-slot array with the root, one included layout and five id-tagged views, and the constructor
 * copies each slot into a field. The layout has no variables, so a rebind only clears a dirty-flag
 * mask and passes execution on to the included emptyLayout binding. A change reported by that
 * child sets bit 0x1 and invalidateAll sets bit 0x2, and executeBindings clears the mask under the
 * same lock that writers use.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityViedeoCenterBinding extends ViewDataBinding {
    /**
     * Describes the one include: the view in slot 0 (the root) holds a layout tagged
     * layout_viedeo_empy, whose binding goes into slot 1.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot that mapBindings fills for it; these views take slots 2 to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    /**
     * Bit 0 marks a change in emptyLayout and bit 1 a full invalidation. The start value -1 has
     * every bit set, and the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    
    @NonNull
    public final android.widget.ImageView ivBack;
    
    @NonNull
    public final android.widget.ProgressBar progress;
    
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    
    @NonNull
    public final android.view.View viewFirstGuide;
    
    /**
     * Taken from slot 1; invalidateAll, hasPendingBindings and executeBindings all reach into it.
     */
    @Nullable
    public final com.yy.leopard.databinding.LayoutViedeoEmpyBinding emptyLayout;
    
    static {
        // Seven slots: the root at 0, the include at 1 and the ids at 2 to 6, which matches the 7
        // passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_viedeo_empy"},
            new int[] {1},
            new int[] {com.yy.leopard.R.layout.layout_viedeo_empy});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.yy.leopard.R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(com.yy.leopard.R.id.recycler, 3);
        sViewsWithIds.put(com.yy.leopard.R.id.progress, 4);
        sViewsWithIds.put(com.yy.leopard.R.id.view_first_guide, 5);
        sViewsWithIds.put(com.yy.leopard.R.id.iv_back, 6);
    }
    
    public ActivityViedeoCenterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; local field 0 is the included binding that
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        // mapBindings reads the layout tags, so it has to run before the root's tag is cleared
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.emptyLayout = (com.yy.leopard.databinding.LayoutViedeoEmpyBinding) bindings[1];
        // Registers the child so that its rebinds run as part of this binding's rebinds.
        setContainedBinding(this.emptyLayout);
        this.ivBack = (android.widget.ImageView) bindings[6];
        this.progress = (android.widget.ProgressBar) bindings[4];
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings has just read; setRootTag then records this
        // binding on the root so DataBindingUtil can find it from the view.
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.viewFirstGuide = (android.view.View) bindings[5];
        setRootTag(root);
        // Called last because invalidateAll uses emptyLayout, which has to be assigned by then.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included views.
        emptyLayout.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this mask clear, a child with its own pending work makes the result true.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (emptyLayout) is observed; any other id returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onEmptyLayoutChanged((com.yy.leopard.databinding.LayoutViedeoEmpyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onEmptyLayoutChanged(com.yy.leopard.databinding.LayoutViedeoEmpyBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            // 0 is the "all fields" id
            case 0: {
                synchronized(this) {
                        // The OR keeps a pending full-invalidate bit: 0x2 | 0x1 gives 0x3.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so a change flagged after this
            // point is held for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work, which is the only view work done here.
        executeBindingsOn(emptyLayout);
    }
    @NonNull
    public static ActivityViedeoCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityViedeoCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return ((ActivityViedeoCenterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.yy.leopard.R.layout.activity_viedeo_center, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static ActivityViedeoCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityViedeoCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then passes through bind so the tag
        // check still applies.
        return bind(inflater.inflate(com.yy.leopard.R.layout.activity_viedeo_center, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityViedeoCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityViedeoCenterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag differs is refused; for example, a null tag gives "view tag isn't
        // correct on view:null".
        if (!"layout/activity_viedeo_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityViedeoCenterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): emptyLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
