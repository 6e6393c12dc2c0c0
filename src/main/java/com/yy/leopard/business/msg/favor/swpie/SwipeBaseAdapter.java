package com.yy.leopard.business.msg.favor.swpie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Base adapter of the cards of a SwipeStack: a subclass names the card layout and fills a card
 * view for a position. A card view handed back by the stack is filled again instead of inflated.
 */
public abstract class SwipeBaseAdapter extends BaseAdapter {

    public abstract int getLayoutId();

    public abstract void convertView(int position, View convertView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        }
        convertView(position, convertView);
        return convertView;
    }
}
