/*
 * Fits the drawable into the view with a centred, aspect-keeping matrix and lets a double tap
 * toggle a zoom around the tapped point. fit recomputes the base matrix whenever the bounds or the
 * drawable change and drops any zoom. The double tap builds the zoom matrix from that base each
 * time, so zooms never stack.
 */
package com.ixtelix.imagepicker.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image view for looking at one photo: fitted to the view, a double tap zooms it to twice the
 * size around the tapped point and back. Single taps go to the click listener.
 */
public class PhotoView extends ImageView {

    /**
     * Zoom factor relative to the fitted size, not to the picture's own pixels.
     */
    private static final float ZOOM = 2f;
    /**
     * The fitted matrix; zoomMatrix is always rebuilt from it.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    /**
     * Toggled by each double tap and cleared by fit.
     */
    private boolean zoomed;
    private final GestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the MATRIX scale type makes ImageView draw with the matrices given to
        // setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomed = !zoomed;
                // Starting from the base means a second double tap gives back exactly the fitted
                // view.
                zoomMatrix.set(baseMatrix);
                if (zoomed) {
                    zoomMatrix.postScale(ZOOM, ZOOM, e.getX(), e.getY());
                }
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // setFrame runs when layout gives the view its bounds, so the fit follows every size
        // change.
        boolean changed = super.setFrame(l, t, r, b);
        fit();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the gesture detector does not consume still get ImageView's own handling.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void fit() {
        Drawable d = getDrawable();
        // Nothing to fit without a drawable, before layout, or when the drawable has no intrinsic
        // size.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        android.graphics.RectF src = new android.graphics.RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        android.graphics.RectF dst = new android.graphics.RectF(0, 0, getWidth(), getHeight());
        // CENTER scales by the smaller ratio and centres; a 2000 by 1000 picture in a 1000 by 1000
        // view is drawn 1000 by 500 starting 250 px down.
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        zoomed = false;
        setImageMatrix(baseMatrix);
    }
}
