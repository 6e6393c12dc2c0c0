package com.yy.leopard.widget.dynamichead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame of the moving head (avatar) area on the match screen; its children are stacked and the
 * screen moves them itself.
 */
public class DynamicHeadLayout extends FrameLayout {

    public DynamicHeadLayout(Context context) {
        super(context);
    }

    public DynamicHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
