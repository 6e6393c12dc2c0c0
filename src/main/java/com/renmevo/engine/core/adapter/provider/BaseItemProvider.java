/*
 * Base for a renderer of one view type: each subclass declares its type code and layout, binds an
 * item in convert, and may override the click hooks, which by default do nothing and leave a long
 * click unhandled.
 */
package com.renmevo.engine.core.adapter.provider;

import android.content.Context;

import com.renmevo.engine.core.adapter.BaseViewHolder;

import java.util.List;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {
    public Context context;
    public List<T> data;

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(V helper, T item, int position);

    public void onClick(V helper, T item, int position) {
    }

    public boolean onLongClick(V helper, T item, int position) {
        return false;
    }
}
