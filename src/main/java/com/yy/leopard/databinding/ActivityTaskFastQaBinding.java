/*
 * Binds the views of the activity_task_fast_qa layout to typed final fields so callers can reach
 * them without looking each one up by id. A static table gives each of 35 view ids a slot from 1
 * to 35 in the array that mapBindings fills, and the root takes slot 0. The constructor casts
 * every slot into its field, clears the root's layout tag, attaches itself to the root and
 * schedules a rebind. The layout declares no variables or observed fields, so invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear one dirty bit. The static
 * inflate and bind methods are the only ways shown to create an instance.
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

public class ActivityTaskFastQaBinding extends ViewDataBinding {
	 /**
	  * Null because the layout has no included layouts, so mapBindings has no nested bindings to
	  * build.
	  */
	 @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	 /**
	  * Maps a view id to its slot in the bindings array. Slot 0 belongs to the root, so numbering
	  * starts at 1, and each slot must match the index cast in the constructor: for example
	  * R.id.tv_question is put at 3, and questionText is read from bindings[3].
	  */
	 @Nullable
    private static final android.util.SparseIntArray viewIdIndexes;
	 static {
	 	// Filled once when the class loads. The highest slot here is 35, and with the root's slot
	 	// 0 that gives the array length of 36 passed to mapBindings.
	 	viewIdIndexes = new SparseIntArray();
    	viewIdIndexes.put(R.id.cl_answer, 1);
    	viewIdIndexes.put(R.id.cl_top, 2);
    	viewIdIndexes.put(R.id.tv_question, 3);
    	viewIdIndexes.put(R.id.iv_close, 4);
    	viewIdIndexes.put(R.id.iv_question_tips, 5);
    	viewIdIndexes.put(R.id.tv_question_tips, 6);
    	viewIdIndexes.put(R.id.ct_middle, 7);
    	viewIdIndexes.put(R.id.ct_qa_failure, 8);
    	viewIdIndexes.put(R.id.tv_qa_failure_title, 9);
    	viewIdIndexes.put(R.id.tv_qa_failure_reason, 10);
    	viewIdIndexes.put(R.id.ct_good, 11);
    	viewIdIndexes.put(R.id.tv_change, 12);
    	viewIdIndexes.put(R.id.fl_good_root, 13);
    	viewIdIndexes.put(R.id.cl_good_voice, 14);
    	viewIdIndexes.put(R.id.voice_layout, 15);
    	viewIdIndexes.put(R.id.voice_wave, 16);
    	viewIdIndexes.put(R.id.tv_time, 17);
    	viewIdIndexes.put(R.id.cl_good_image, 18);
    	viewIdIndexes.put(R.id.iv_good, 19);
    	viewIdIndexes.put(R.id.iv_play_video, 20);
    	viewIdIndexes.put(R.id.cl_good_text, 21);
    	viewIdIndexes.put(R.id.tv_content, 22);
    	viewIdIndexes.put(R.id.iv_head, 23);
    	viewIdIndexes.put(R.id.tv_name, 24);
    	viewIdIndexes.put(R.id.tv_from, 25);
    	viewIdIndexes.put(R.id.fl_bottom_root, 26);
    	viewIdIndexes.put(R.id.tv_progress, 27);
    	viewIdIndexes.put(R.id.layout_redpacket_title, 28);
    	viewIdIndexes.put(R.id.tv_redpacket_title, 29);
    	viewIdIndexes.put(R.id.tv_progress_new, 30);
    	viewIdIndexes.put(R.id.iv_close_new, 31);
    	viewIdIndexes.put(R.id.layout_dynamic, 32);
    	viewIdIndexes.put(R.id.iv_dynamic_introduce, 33);
    	viewIdIndexes.put(R.id.tv_public_dynamic, 34);
    	viewIdIndexes.put(R.id.fl_viewholder_container, 35);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout answerLayout;
    @NonNull
    public final android.support.constraint.ConstraintLayout goodImageLayout;
    @NonNull
    public final android.support.constraint.ConstraintLayout goodTextLayout;
    @NonNull
    public final android.support.constraint.ConstraintLayout goodVoiceLayout;
    /**
     * Not looked up by id: this is the root view handed to the constructor, which mapBindings
     * places in slot 0.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.support.constraint.ConstraintLayout topLayout;
    @NonNull
    public final android.support.constraint.ConstraintLayout goodContainer;
    @NonNull
    public final android.widget.FrameLayout middleContainer;
    @NonNull
    public final android.support.constraint.ConstraintLayout qaFailureContainer;
    @NonNull
    public final android.widget.FrameLayout bottomRootLayout;
    @NonNull
    public final android.widget.FrameLayout goodRootLayout;
    @NonNull
    public final android.widget.FrameLayout viewHolderContainer;
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.widget.ImageView closeNewImage;
    @NonNull
    public final android.widget.ImageView dynamicIntroduceImage;
    @NonNull
    public final android.widget.ImageView goodImage;
    @NonNull
    public final android.widget.ImageView headImage;
    @NonNull
    public final android.widget.ImageView playVideoImage;
    @NonNull
    public final android.widget.ImageView questionTipsImage;
    @NonNull
    public final android.widget.FrameLayout dynamicLayout;
    @NonNull
    public final android.support.constraint.ConstraintLayout redpacketTitleLayout;
    @NonNull
    public final android.widget.TextView changeText;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView fromText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView progressText;
    @NonNull
    public final android.widget.TextView progressNewText;
    @NonNull
    public final android.widget.TextView publicDynamicText;
    @NonNull
    public final android.widget.TextView qaFailureReasonText;
    @NonNull
    public final android.widget.TextView qaFailureTitleText;
    @NonNull
    public final android.widget.TextView questionText;
    @NonNull
    public final android.widget.TextView questionTipsText;
    @NonNull
    public final android.widget.TextView redpacketTitleText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.FrameLayout voiceLayout;
    @NonNull
    public final android.widget.ImageView voiceWaveImage;

	/**
	 * Callers reach this through bind, which first checks that the root still carries the
	 * "layout/activity_task_fast_qa_0" tag that puts it in slot 0.
	 */
	public ActivityTaskFastQaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
       // The 0 is the count of observed local fields. There are none, so onFieldChange never has a
       // field to dispatch.
       super(bindingComponent, root, 0);
            // The length 36 covers the root plus 35 id slots, so every index stored in
            // viewIdIndexes lies inside the array.
            final Object[] bindings = mapBindings(bindingComponent, root, 36, includedLayouts, viewIdIndexes);
        this.answerLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.goodImageLayout = (android.support.constraint.ConstraintLayout) bindings[18];
        this.goodTextLayout = (android.support.constraint.ConstraintLayout) bindings[21];
        this.goodVoiceLayout = (android.support.constraint.ConstraintLayout) bindings[14];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Drops the layout tag string from the root. A later bind call on this same view then
        // fails its tag check and throws instead of building a second binding.
        this.rootLayout.setTag(null);
        this.topLayout = (android.support.constraint.ConstraintLayout) bindings[2];
        this.goodContainer = (android.support.constraint.ConstraintLayout) bindings[11];
        this.middleContainer = (android.widget.FrameLayout) bindings[7];
        this.qaFailureContainer = (android.support.constraint.ConstraintLayout) bindings[8];
        this.bottomRootLayout = (android.widget.FrameLayout) bindings[26];
        this.goodRootLayout = (android.widget.FrameLayout) bindings[13];
        this.viewHolderContainer = (android.widget.FrameLayout) bindings[35];
        this.closeImage = (android.widget.ImageView) bindings[4];
        this.closeNewImage = (android.widget.ImageView) bindings[31];
        this.dynamicIntroduceImage = (android.widget.ImageView) bindings[33];
        this.goodImage = (android.widget.ImageView) bindings[19];
        this.headImage = (android.widget.ImageView) bindings[23];
        this.playVideoImage = (android.widget.ImageView) bindings[20];
        this.questionTipsImage = (android.widget.ImageView) bindings[5];
        this.dynamicLayout = (android.widget.FrameLayout) bindings[32];
        this.redpacketTitleLayout = (android.support.constraint.ConstraintLayout) bindings[28];
        this.changeText = (android.widget.TextView) bindings[12];
        this.contentText = (android.widget.TextView) bindings[22];
        this.fromText = (android.widget.TextView) bindings[25];
        this.nameText = (android.widget.TextView) bindings[24];
        this.progressText = (android.widget.TextView) bindings[27];
        this.progressNewText = (android.widget.TextView) bindings[30];
        this.publicDynamicText = (android.widget.TextView) bindings[34];
        this.qaFailureReasonText = (android.widget.TextView) bindings[10];
        this.qaFailureTitleText = (android.widget.TextView) bindings[9];
        this.questionText = (android.widget.TextView) bindings[3];
        this.questionTipsText = (android.widget.TextView) bindings[6];
        this.redpacketTitleText = (android.widget.TextView) bindings[29];
        this.timeText = (android.widget.TextView) bindings[17];
        this.voiceLayout = (android.widget.FrameLayout) bindings[15];
        this.voiceWaveImage = (android.widget.ImageView) bindings[16];
        // Stores this binding on the root view, which lets DataBindingUtil.getBinding find it from
        // the view later.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once and clears
        // the flag.
        invalidateAll();
    }

	/**
	 * Sets only bit 0, the single flag this class uses. The lock is the same monitor that
	 * executeBindings holds while it reads and resets the flags. requestRebind schedules the pass
	 * instead of running it inline.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

    /**
     * True from invalidateAll until the next executeBindings zeroes the flags. Reading under the
     * lock keeps the answer in step with a concurrent reset.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

	/**
	 * The layout declares no variables, so this returns true for every id without storing the
	 * value.
	 */
	@Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The switch is empty because no fields are observed, so a change notification never leads to
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    /**
     * Copies and zeroes the flags under the lock, so an invalidateAll that races with this pass
     * either is consumed by it or sets the bit again for another pass. The copied value is not
     * read afterward because nothing in this layout is bound to data.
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
	 * Starts with every bit set. The constructor's invalidateAll replaces this with 0x1, so after
	 * construction only bit 0 is ever set.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Same as the four-argument overload, using the default binding component.
     */
    @NonNull
    public static ActivityTaskFastQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and creates the binding. When attachToRoot is true, the
     * inflated view is added to root.
     */
    @NonNull
    public static ActivityTaskFastQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTaskFastQaBinding>inflate(inflater, R.layout.activity_task_fast_qa, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTaskFastQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout params from the XML have no parent to resolve
     * against. The result then goes straight to bind.
     */
    @NonNull
    public static ActivityTaskFastQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_task_fast_qa, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTaskFastQaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException that names the tag it found if the view is not an unbound root of
     * this layout. That covers a view from another layout and a view whose tag this constructor
     * already cleared.
     */
    @NonNull
    public static ActivityTaskFastQaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
	    if (!"layout/activity_task_fast_qa_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	    }
	    return new ActivityTaskFastQaBinding(bindingComponent, view);
    }

}
