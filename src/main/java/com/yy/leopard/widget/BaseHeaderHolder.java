/*
 * RecyclerView view holder for header rows; its bindHeader hook receives the adapter, holder and
 * position and does nothing unless overridden.
 */
package com.yy.leopard.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseHeaderHolder extends RecyclerView.ViewHolder {
    public BaseHeaderHolder(View itemView) {
        super(itemView);
    }

    public void bindHeader(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {

    }
}
