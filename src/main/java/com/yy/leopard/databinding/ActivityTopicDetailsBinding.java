/*
 * Exposes typed fields for the views of the activity_topic_details layout. These are two parallel
 * sets, "new" and "hot", each with a RelativeLayout, a SwipeRefreshLayout, a RecyclerView, a tab
 * layout, a label and an icon, plus a top layout with a back image and a topic name, two go-to-top
 * images and a publish layout. The static block gives the 18 ids slots 1 to 18. The constructor
 * has mapBindings fill a 19-slot array with the root in slot 0, then casts each slot into its
 * final field. No data is bound, so the dirty-flag methods only set and clear one bit.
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

import com.yy.leopard.R;

public class ActivityTopicDetailsBinding extends ViewDataBinding {
	 @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	 /**
	  * Each id's slot must match the index the constructor casts. For example rl_new goes to 3 and
	  * is read as newRecycler, while rl_newlayout goes to 1 and is read as newContainer. The
	  * field's type therefore comes from the cast, not from the id's prefix.
	  */
	 @Nullable
    private static final android.util.SparseIntArray viewIdIndexes;
	 static {
	 	viewIdIndexes = new SparseIntArray();
    	viewIdIndexes.put(R.id.rl_newlayout, 1);
    	viewIdIndexes.put(R.id.srl_square_recommend, 2);
    	viewIdIndexes.put(R.id.rl_new, 3);
    	viewIdIndexes.put(R.id.rl_hotlayout, 4);
    	// The second SwipeRefreshLayout gets slot 5, which the constructor reads into
    	// squareSwipeRefresh2.
    	viewIdIndexes.put(R.id.srl_square_recommend2, 5);
    	viewIdIndexes.put(R.id.rl_hot, 6);
    	viewIdIndexes.put(R.id.ll_topic_details_toplayout, 7);
    	viewIdIndexes.put(R.id.iv_back_shrink, 8);
    	viewIdIndexes.put(R.id.tv_topic_name_shrink, 9);
    	viewIdIndexes.put(R.id.ll_new, 10);
    	viewIdIndexes.put(R.id.tv_new, 11);
    	viewIdIndexes.put(R.id.iv_new, 12);
    	viewIdIndexes.put(R.id.ll_hot, 13);
    	viewIdIndexes.put(R.id.tv_hot, 14);
    	viewIdIndexes.put(R.id.iv_hot, 15);
    	// The two go-to-top images take slots 16 and 17 and become squareGotopImage and
    	// squareGotop2Image.
    	viewIdIndexes.put(R.id.iv_square_gotop, 16);
    	viewIdIndexes.put(R.id.iv_square_gotop2, 17);
    	viewIdIndexes.put(R.id.rl_dynamic_publish, 18);
    }
    // views
    @NonNull
    public final android.widget.ImageView backShrinkImage;
    @NonNull
    public final android.widget.ImageView hotImage;
    @NonNull
    public final android.widget.ImageView newImage;
    @NonNull
    public final android.widget.ImageView squareGotopImage;
    @NonNull
    public final android.widget.ImageView squareGotop2Image;
    @NonNull
    public final android.widget.LinearLayout hotTabLayout;
    @NonNull
    public final android.widget.LinearLayout newTabLayout;
    @NonNull
    public final android.widget.LinearLayout topLayout;
    @NonNull
    public final android.widget.RelativeLayout dynamicPublishLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView hotRecycler;
    @NonNull
    public final android.widget.RelativeLayout hotContainer;
    @NonNull
    public final android.support.v7.widget.RecyclerView newRecycler;
    @NonNull
    public final android.widget.RelativeLayout newContainer;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout squareSwipeRefresh;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout squareSwipeRefresh2;
    @NonNull
    public final android.widget.TextView hotText;
    @NonNull
    public final android.widget.TextView newText;
    @NonNull
    public final android.widget.TextView topicNameText;

	public ActivityTopicDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
       super(bindingComponent, root, 0);
            // The length 19 is the root plus the 18 mapped ids. It must stay at least one above
            // the highest slot, or the array would be too short for that slot.
            final Object[] bindings = mapBindings(bindingComponent, root, 19, includedLayouts, viewIdIndexes);
        this.backShrinkImage = (android.widget.ImageView) bindings[8];
        this.hotImage = (android.widget.ImageView) bindings[15];
        this.newImage = (android.widget.ImageView) bindings[12];
        this.squareGotopImage = (android.widget.ImageView) bindings[16];
        this.squareGotop2Image = (android.widget.ImageView) bindings[17];
        this.hotTabLayout = (android.widget.LinearLayout) bindings[13];
        this.newTabLayout = (android.widget.LinearLayout) bindings[10];
        this.topLayout = (android.widget.LinearLayout) bindings[7];
        this.dynamicPublishLayout = (android.widget.RelativeLayout) bindings[18];
        this.hotRecycler = (android.support.v7.widget.RecyclerView) bindings[6];
        this.hotContainer = (android.widget.RelativeLayout) bindings[4];
        this.newRecycler = (android.support.v7.widget.RecyclerView) bindings[3];
        this.newContainer = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's layout tag, so a second bind call on this view throws instead of
        // building another binding.
        this.rootLayout.setTag(null);
        this.squareSwipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.squareSwipeRefresh2 = (android.support.v4.widget.SwipeRefreshLayout) bindings[5];
        this.hotText = (android.widget.TextView) bindings[14];
        this.newText = (android.widget.TextView) bindings[11];
        this.topicNameText = (android.widget.TextView) bindings[9];
        // Stores this binding on the root so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Schedules the one executeBindings pass that clears the initial dirty flag.
        invalidateAll();
    }

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 0 is the only flag in use. The lock matches the one executeBindings takes while
			// it resets the flags.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a pass is still due. After executeBindings runs this returns
            // false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

	/**
	 * Returns true for every id and stores nothing, since the layout has no variables.
	 */
	@Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the super call registered zero observed fields.
        switch (localFieldId) {
        }
        return false;
    }



    /**
     * Swaps the flags to zero under the lock. The copy is not read afterward because no view here
     * is bound to data.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	/**
	 * Initially all ones. The constructor's invalidateAll immediately narrows it to 0x1.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTopicDetailsBinding>inflate(inflater, R.layout.activity_topic_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params in the XML are not resolved
        // against one. The view is then passed straight to bind.
        return bind(inflater.inflate(R.layout.activity_topic_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTopicDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only an unbound root of this layout, identified by its
     * "layout/activity_topic_details_0" tag. Any other tag, including the null tag left by an
     * earlier binding, throws a RuntimeException.
     */
    @NonNull
    public static ActivityTopicDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
	    if (!"layout/activity_topic_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	    }
	    return new ActivityTopicDetailsBinding(bindingComponent, view);
    }

}
