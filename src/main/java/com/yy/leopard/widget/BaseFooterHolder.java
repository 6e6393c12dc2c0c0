/*
 * RecyclerView view holder for footer rows; its bindFooter hook receives the adapter, holder and
 * position and does nothing unless overridden.
 */
package com.yy.leopard.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseFooterHolder extends RecyclerView.ViewHolder {
    public BaseFooterHolder(View itemView) {
        super(itemView);
    }

    public void bindFooter(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {

    }
}
