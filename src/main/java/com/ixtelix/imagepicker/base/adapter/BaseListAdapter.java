package com.ixtelix.imagepicker.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are drawn by delegates: each row goes to the first delegate that
 * takes it, and rows of one delegate share recycled views.
 */
public class BaseListAdapter<T> extends BaseAdapter {

    protected final Context context;
    private final List<T> data = new ArrayList<>();
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();

    public BaseListAdapter(Context context, List<T> data) {
        this.context = context;
        if (data != null) {
            this.data.addAll(data);
        }
    }

    /** Delegates must all be added before the adapter is set on its list. */
    public void addItemViewDelegate(ItemViewDelegate delegate) {
        delegates.add(delegate);
    }

    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, delegates.size());
    }

    @Override
    public int getItemViewType(int position) {
        T item = data.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForPosition(item, position)) {
                return i;
            }
        }
        throw new IllegalStateException("no delegate for position " + position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewDelegate<T> delegate = delegates.get(getItemViewType(position));
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(delegate.getLayoutId(), parent, false);
            holder = new ViewHolder(context, convertView);
            bindItemLayout(position, convertView, holder, parent);
        } else {
            holder = (ViewHolder) convertView.getTag();
            updateItemHeight(position, convertView, holder, parent);
        }
        delegate.bindView(holder, getItem(position), position, parent);
        return convertView;
    }

    /** A new row view was made; subclasses set its layout here. */
    protected void bindItemLayout(int position, View convertView, ViewHolder holder, ViewGroup parent) {
    }

    /** A row view is reused; subclasses bring its size up to date here. */
    protected void updateItemHeight(int position, View convertView, ViewHolder holder, ViewGroup parent) {
    }
}
