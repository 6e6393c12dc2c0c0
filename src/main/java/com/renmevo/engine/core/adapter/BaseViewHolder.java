/*
 * Wraps one list row's view and caches child views by id, so repeated binding avoids findViewById.
 * Each chainable setter looks its child up through getView and returns this. Child click listeners
 * read the adapter only when a click happens, so setAdapter may come after addOnClickListener.
 * With no adapter or no child listener set, clicks do nothing.
 */
package com.renmevo.engine.core.adapter;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用ViewHolder：按id缓存子控件，链式设置内容
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps a view id to its child view and is filled lazily by getView.
     */
    private final SparseArray<View> views = new SparseArray<>();
    /** 设置了子控件点击的adapter，在创建和绑定时赋值 */
    private BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        // A cached null counts as a miss, so an id absent from the row is searched again on every
        // call. Because of the unchecked cast, a wrong target type fails with ClassCastException
        // at the caller.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** false时INVISIBLE，仍占位 */
    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** true时GONE，不占位 */
    public BaseViewHolder setGone(@IdRes int viewId, boolean gone) {
        View view = getView(viewId);
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
        return this;
    }

    public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setBackgroundColor(@IdRes int viewId, @ColorInt int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * 子控件点击，回调adapter的OnItemChildClickListener，position不含头部
     */
    public BaseViewHolder addOnClickListener(@IdRes final int viewId) {
        View view = getView(viewId);
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter == null || adapter.getOnItemChildClickListener() == null) {
                        return;
                    }
                    // The position is read at click time, not when the listener was added, so a
                    // recycled holder reports its current row.
                    int position = getLayoutPosition();
                    // NO_POSITION means the holder is not laid out at a position, e.g. while it is
                    // being removed, so the click is dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Converts to a data index: layout position 3 with one header view reports 2.
                    position -= adapter.getHeaderLayoutCount();
                    adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position);
                }
            });
        }
        return this;
    }
}
