/*
 * Caches the child views of one list row by id, so each findViewById runs once per row view and
 * later binds read the cache.
 */
package com.ixtelix.imagepicker.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * A row's views, found once by id and kept.
 */
public class ViewHolder {

    private final Context context;
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(Context context, View convertView) {
        this.context = context;
        this.convertView = convertView;
        // BaseListAdapter finds this holder again through the row's tag when the row is reused, so
        // nothing else may set that tag.
        convertView.setTag(this);
    }

    public Context getContext() {
        return context;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        // A missing id caches null, which reads as absent, so the search repeats each time and the
        // setters below throw.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /**
     * The view must be a TextView or the cast throws; each setter returns this so calls can be
     * chained.
     */
    public ViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
