/*
 * Builds one checkable TagView container per adapter item and keeps the selected positions in
 * mSelectedView. setAdapter and the adapter's onChanged both clear the selection and rebuild every
 * child through changeAdapter, which seeds the selection from the adapter's pre-checked positions.
 * A tap runs doSelect, which applies mSelectedMax and reports a copy of any changed selection;
 * only then is the tag click listener called. Child index equals adapter position, and doSelect
 * relies on that.
 */
package com.yy.leopard.widget.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout filled from a TagAdapter, whose tags can be selected by tapping. max_select caps the
 * selection (-1: no cap, 0: tags are not selectable, 1: a tap moves the single selection); a tap
 * beyond the cap does nothing. OnSelectListener hears every change of the selection.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private int mSelectedMax;
    /**
     * Holds positions, not views. Each one is also the child index of a checked TagView, because
     * changeAdapter adds one child per position in order.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        // Defaults to -1 (no cap) when the attribute is absent.
        mSelectedMax = ta.getInt(R.styleable.TagFlowLayout_max_select, -1);
        ta.recycle();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Registered before the build, so later data changes rebuild the tags through onChanged.
        mTagAdapter.setOnDataChangedListener(this);
        // Cleared first because changeAdapter only adds the pre-checked positions to it.
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    /**
     * Positions of the selected tags, in a copy.
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            TagView container = new TagView(getContext());
            // The inner view copies the container's states, so its state-list drawables follow the
            // checked state that TagView holds.
            tagView.setDuplicateParentStateEnabled(true);
            // The item view's own layout params move to the container so they space the tags.
            // Without them, each side gets 5dp rounded to the nearest pixel: density 3 gives 15.5,
            // which becomes 15.
            if (tagView.getLayoutParams() != null) {
                container.setLayoutParams(tagView.getLayoutParams());
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
                lp.setMargins(margin, margin, margin, margin);
                container.setLayoutParams(lp);
            }
            // The inner view then fills its container.
            tagView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(tagView);
            addView(container);
            if (preChecked.contains(i)) {
                container.setChecked(true);
                mSelectedView.add(i);
            }
            final int position = i;
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is updated before the tag click listener runs, so the listener
                    // sees the new state.
                    doSelect((TagView) v, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            if (mSelectedMax == 0) {
                return;
            }
            // With a cap of 1 and one tag selected, the old tag is unchecked. getChildAt(pre)
            // finds it because child index equals position.
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                // a single selection moves to the tapped tag
                Integer pre = mSelectedView.iterator().next();
                ((TagView) getChildAt(pre)).setChecked(false);
                mSelectedView.remove(pre);
            } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                return;
            }
            child.setChecked(true);
            mSelectedView.add(position);
        } else {
            // Unchecking is never limited by the cap.
            child.setChecked(false);
            mSelectedView.remove(position);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }
}
