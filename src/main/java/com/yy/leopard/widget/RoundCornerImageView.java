/*
 * Clips the image to a rounded rectangle the size of the view. Every constructor sets the radius
 * to 10 dp, whatever the attributes, and onDraw rebuilds the path from the current size and radius
 * each time before the image view draws inside the clip.
 */
package com.yy.leopard.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

public class RoundCornerImageView extends AppCompatImageView {
    private float radius = 10;
    private Path path;
    private RectF rect;

    public RoundCornerImageView(Context context) {
        super(context);
        path = new Path();
        rect = new RectF();
        initRadius(context, null, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        path = new Path();
        rect = new RectF();
        initRadius(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        path = new Path();
        rect = new RectF();
        initRadius(context, attrs, defStyle);
    }

    private void initRadius(Context context, AttributeSet attrs, int defStyle) {
        radius = toPixels(10, getResources());
    }

    private float toPixels(float dp, Resources resources) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * Converts density-independent pixels with the display metrics; setRadiusPx stores its value
     * as given.
     */
    public void setRadiusDp(float radius) {
        this.radius = toPixels(radius, getResources());
        postInvalidate();
    }

    public void setRadiusPx(int radius) {
        this.radius = radius;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip is set in onDraw, after View.draw has already drawn the background, so only the
        // image content is rounded.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
