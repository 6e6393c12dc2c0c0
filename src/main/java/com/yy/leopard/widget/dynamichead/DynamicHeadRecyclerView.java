/*
 * A RecyclerView that adds no behaviour of its own; each of the three constructors passes its
 * arguments straight to RecyclerView.
 */
package com.yy.leopard.widget.dynamichead;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * List of heads (avatars) under a DynamicHeadLayout on the match screen.
 */
public class DynamicHeadRecyclerView extends RecyclerView {

    public DynamicHeadRecyclerView(Context context) {
        super(context);
    }

    public DynamicHeadRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicHeadRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
