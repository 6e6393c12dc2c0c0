/*
 * Binds the activity_member_info_man layout's inflated views to 22 typed final fields, plus a
 * private RelativeLayout root. A static table maps each view id to a slot number. mapBindings uses
 * that table to fill an array, and the constructor casts each slot into its field. No variable is
 * stored and no field is observed, so the dirty-flag cycle only tracks whether a pass is pending
 * and never writes to a view. Each inflate and bind factory ends in the constructor, after a check
 * of the root's tag.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.leopard.R;

public class ActivityMemberInfoManBinding extends ViewDataBinding {

	/**
	 * Null because this layout has no included layouts, so mapBindings finds every view by its id
	 * alone.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	/**
	 * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
	 * fill slots 1 through 22.
	 */
	@Nullable
	private static final SparseIntArray viewIdIndexes = new SparseIntArray();

	static {
		// Each slot number must match the index the constructor casts from. For example,
		// tv_pay_vip is put at 8 and bindings[8] becomes tvPayVip. If a number changed here but
		// not there, a field would get the wrong view, or a ClassCastException would be thrown
		// when the types differ.
		viewIdIndexes.put(R.id.navigation_bar, 1);
		viewIdIndexes.put(R.id.iv_back, 2);
		viewIdIndexes.put(R.id.top_bg, 3);
		viewIdIndexes.put(R.id.ll_user_card_bg, 4);
		viewIdIndexes.put(R.id.ll_pay_vip, 5);
		viewIdIndexes.put(R.id.tv_vip_name, 6);
		viewIdIndexes.put(R.id.tv_vip_end_time, 7);
		viewIdIndexes.put(R.id.tv_pay_vip, 8);
		viewIdIndexes.put(R.id.card_vip_line, 9);
		viewIdIndexes.put(R.id.tv_diamond_name, 10);
		viewIdIndexes.put(R.id.tv_diamond_count, 11);
		viewIdIndexes.put(R.id.tv_pay_diamond, 12);
		viewIdIndexes.put(R.id.iv_portrait, 13);
		viewIdIndexes.put(R.id.iv_crown, 14);
		viewIdIndexes.put(R.id.rl_novip, 15);
		viewIdIndexes.put(R.id.iv_portrait_novip, 16);
		viewIdIndexes.put(R.id.tv_diamond_count_novip, 17);
		viewIdIndexes.put(R.id.rl_open_vip, 18);
		viewIdIndexes.put(R.id.tv_open_vip, 19);
		viewIdIndexes.put(R.id.tv_bubble, 20);
		viewIdIndexes.put(R.id.ll_member, 21);
		viewIdIndexes.put(R.id.rv_member, 22);
	}
	// views
	@NonNull
	public final ImageView cardVipLine;
	@NonNull
	public final ImageView ivBack;
	@NonNull
	public final ImageView ivCrown;
	@NonNull
	public final ImageView ivPortrait;
	@NonNull
	public final ImageView ivPortraitNovip;
	@NonNull
	public final LinearLayout llMember;
	@NonNull
	public final LinearLayout llPayVip;
	@NonNull
	public final LinearLayout llUserCardBg;
	@NonNull
	public final FrameLayout navigationBar;
	@NonNull
	public final RelativeLayout rlNovip;
	@NonNull
	public final RelativeLayout rlOpenVip;
	@NonNull
	public final RecyclerView rvMember;
	@NonNull
	public final View topBg;
	@NonNull
	public final TextView tvBubble;
	@NonNull
	public final TextView tvDiamondCount;
	@NonNull
	public final TextView tvDiamondCountNovip;
	@NonNull
	public final TextView tvDiamondName;
	@NonNull
	public final TextView tvOpenVip;
	@NonNull
	public final TextView tvPayDiamond;
	@NonNull
	public final TextView tvPayVip;
	@NonNull
	public final TextView tvVipEndTime;
	@NonNull
	public final TextView tvVipName;

	/**
	 * Returns false for every id. The super call registers 0 observable fields, so no change
	 * notification can mark this binding dirty.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}

	/**
	 * Starts with every bit set, so a pass counts as pending even before the constructor's
	 * invalidateAll narrows the value to bit 1.
	 */
	private long dirtyFlags = -1;
	/**
	 * Holds slot 0, the root view itself, which has no public field.
	 */
	@NonNull
	private final RelativeLayout rootLayout;

	/**
	 * Expects root to carry the layout marker tag that bind checks.
	 */
	public ActivityMemberInfoManBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// 23 is the array length: one slot for the root plus the 22 mapped ids. A new id put at 23
		// would not fit.
		final Object[] bindings = mapBindings(bindingComponent, root, 23, includedLayouts, viewIdIndexes);
		this.cardVipLine = (ImageView) bindings[9];
		this.ivBack = (ImageView) bindings[2];
		this.ivCrown = (ImageView) bindings[14];
		this.ivPortrait = (ImageView) bindings[13];
		this.ivPortraitNovip = (ImageView) bindings[16];
		this.llMember = (LinearLayout) bindings[21];
		this.llPayVip = (LinearLayout) bindings[5];
		this.llUserCardBg = (LinearLayout) bindings[4];
		this.rootLayout = (RelativeLayout) bindings[0];
		// Clears the marker tag from the root after it has been read, before setRootTag attaches
		// this binding to the view.
		this.rootLayout.setTag(null);
		this.navigationBar = (FrameLayout) bindings[1];
		this.rlNovip = (RelativeLayout) bindings[15];
		this.rlOpenVip = (RelativeLayout) bindings[18];
		this.rvMember = (RecyclerView) bindings[22];
		this.topBg = (View) bindings[3];
		this.tvBubble = (TextView) bindings[20];
		this.tvDiamondCount = (TextView) bindings[11];
		this.tvDiamondCountNovip = (TextView) bindings[17];
		this.tvDiamondName = (TextView) bindings[10];
		this.tvOpenVip = (TextView) bindings[19];
		this.tvPayDiamond = (TextView) bindings[12];
		this.tvPayVip = (TextView) bindings[8];
		this.tvVipEndTime = (TextView) bindings[7];
		this.tvVipName = (TextView) bindings[6];
		setRootTag(root);
		// Marks the binding dirty and schedules the first executeBindings pass.
		invalidateAll();
	}

	/**
	 * Resets the flags to the single bit this layout uses and asks the framework to run
	 * executeBindings later. The write is synchronized because hasPendingBindings and
	 * executeBindings read the same field under the same lock.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	/**
	 * Reports true from construction until the first executeBindings pass clears the flags, and
	 * again after each invalidateAll.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Ignores both arguments and returns true for any id. Nothing is stored and no rebind is
	 * requested.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	/**
	 * Takes and zeroes the flags under the lock. With no expressions to evaluate, the pass writes
	 * nothing to the views and only clears the pending state.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// batch finished
	}

	/**
	 * Uses DataBindingUtil's default component, which may be null, and delegates to the
	 * four-argument form.
	 */
	@NonNull
	public static ActivityMemberInfoManBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is true,
	 * and returns this binding type for it.
	 */
	@NonNull
	public static ActivityMemberInfoManBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil.<ActivityMemberInfoManBinding>inflate(inflater, R.layout.activity_member_info_man, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivityMemberInfoManBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates with no parent and no attachment, then passes the detached view through bind so the
	 * tag check still applies.
	 */
	@NonNull
	public static ActivityMemberInfoManBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_member_info_man, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityMemberInfoManBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Rejects any view whose tag is not the marker, including a null tag, since equals is called
	 * on the literal. The exception message carries the actual tag, so a view from another layout
	 * reports its own.
	 */
	@NonNull
	public static ActivityMemberInfoManBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		if (!"layout/activity_member_info_man_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityMemberInfoManBinding(bindingComponent, view);
	}
}
