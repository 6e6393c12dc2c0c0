package com.ixtelix.imagepicker.base.adapter;

import android.view.ViewGroup;

/**
 * One kind of row of a BaseListAdapter: its layout, how it is filled, and which rows it takes.
 */
public interface ItemViewDelegate<T> {

    int getLayoutId();

    void bindView(ViewHolder holder, T bean, int position, ViewGroup parent);

    boolean isForPosition(T item, int position);
}
