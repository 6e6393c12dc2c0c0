/*
 * Stand-in for NewbieGuide's HighLight (see com.app.hubert.guide.NewbieGuide): a view of the page
 * below the guide whose clicks go to its options.
 */
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {
    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    private final View view;
    private final Shape shape;
    private final HighlightOptions options;

    HighLight(View view, Shape shape, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.options = options;
    }

    public View getView() {
        return view;
    }

    public Shape getShape() {
        return shape;
    }

    public HighlightOptions getOptions() {
        return options;
    }
}
