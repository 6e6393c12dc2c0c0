/*
 * Shows a decoded picture through a matrix that maps bitmap pixels to view coordinates, under a
 * fixed frame in view coordinates. layoutPicture sets both the frame and a starting matrix that
 * makes the picture cover the frame. Drags and pinches post-multiply the matrix and then
 * keepFrameCovered scales and shifts it back so no gap shows inside the frame. getOutput inverts
 * the matrix to find the bitmap pixels under the frame. setImagePath, setAspect and setOutputSize
 * must come before initialize, since initialize reads the path and lays out with the current
 * aspect; a later aspect change only shows after the next size change.
 */
package com.ixtelix.imagepicker.widget.crop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Toast;

import com.ixtelix.imagepicker.R;

/**
 * Shows a picture under a fixed crop frame of the given aspect; the picture is dragged and pinched
 * under the frame, always covering it. getOutput cuts out what the frame covers.
 */
public class CropView extends View {

    /** Pictures are read at most this many pixels a side. */
    private static final int MAX_SIDE = 2048;

    /**
     * Dims the area outside the frame; the colour carries its own alpha, so the picture still
     * shows through.
     */
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds only scale and translation; every gesture post-multiplies it, so each change applies
     * in view coordinates on top of the earlier ones.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Stays empty until layoutPicture runs with a bitmap; getOutput checks for that.
     */
    private final RectF frame = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private String imagePath;
    private Bitmap bitmap;
    /**
     * Frame width to height ratio, 1:1 until setAspect gets two positive values.
     */
    private int aspectX = 1;
    private int aspectY = 1;
    /**
     * Output width and height; the crop is scaled only when both are positive.
     */
    private int outputX;
    private int outputY;
    /**
     * Last pointer position, used to turn each move into a drag delta.
     */
    private float lastX;
    private float lastY;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        // Two dp converted to pixels, so the frame line looks the same on any screen density.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the focus point keeps the spot between the fingers in place;
                // keepFrameCovered then undoes any shrink that would uncover the frame.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                invalidate();
                return true;
            }
        });
    }

    public CropView setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public CropView setAspect(int aspectX, int aspectY) {
        // Non-positive values are ignored and the previous aspect stays, which also keeps
        // layoutPicture from dividing by zero.
        if (aspectX > 0 && aspectY > 0) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
        }
        return this;
    }

    /** Size of the output in pixels; 0 keeps the cropped size. */
    public CropView setOutputSize(int outputX, int outputY) {
        this.outputX = outputX;
        this.outputY = outputY;
        return this;
    }

    /**
     * Reads the picture. One that cannot be read is told with a toast and closes activity.
     */
    public void initialize(Activity activity) {
        // First pass reads only the picture size, not its pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits; e.g. 5000 px gives 5000, 2500, then
        // 1250, so the size is 4 and the bitmap about 1250 px.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            Toast.makeText(activity, R.string.imagepicker_crop_decode_fail, Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        // Before the view is laid out its size is 0, so layoutPicture falls back to the bitmap
        // size; onSizeChanged lays out again with the real size.
        layoutPicture(getWidth(), getHeight());
        invalidate();
    }

    /**
     * What the frame covers, at the output size when one is set; null before a picture is read.
     */
    public Bitmap getOutput() {
        if (bitmap == null) {
            return null;
        }
        // The frame is still empty when the view had no size at decode time and onSizeChanged has
        // not run since.
        if (frame.isEmpty()) {
            layoutPicture(getWidth(), getHeight());
        }
        Matrix inverse = new Matrix();
        // The inverse maps the frame from view coordinates back to bitmap pixels; with only scale
        // and translation the frame stays an axis-aligned rectangle.
        matrix.invert(inverse);
        RectF src = new RectF();
        inverse.mapRect(src, frame);
        // Rounds to whole pixels and clamps to the bitmap, since rounding can land a pixel outside
        // its edges.
        Rect cut = new Rect(Math.max(0, Math.round(src.left)), Math.max(0, Math.round(src.top)),
                Math.min(bitmap.getWidth(), Math.round(src.right)), Math.min(bitmap.getHeight(), Math.round(src.bottom)));
        // A frame that maps to no bitmap pixels gives null, as before decoding.
        if (cut.width() <= 0 || cut.height() <= 0) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, cut.left, cut.top, cut.width(), cut.height());
        // Scales to exactly outputX by outputY; the crop's own aspect is not kept when it differs.
        if (outputX > 0 && outputY > 0) {
            return Bitmap.createScaledBitmap(cropped, outputX, outputY, true);
        }
        return cropped;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any size change lays out afresh, which drops the user's current pan and zoom.
        layoutPicture(w, h);
    }

    /**
     * The frame: the largest rectangle of the aspect in 90% of the view (of the picture when the
     * view is not laid out yet), centred. The picture fills it and is centred on it.
     */
    private void layoutPicture(int width, int height) {
        if (bitmap == null) {
            return;
        }
        if (width <= 0 || height <= 0) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
        // For a 1000 by 1000 view and aspect 1:2 the frame first gets width 900 and height 1800;
        // that exceeds 900, so the height becomes 900 and the width 450.
        float room = 0.9f;
        float frameWidth = width * room;
        float frameHeight = frameWidth * aspectY / aspectX;
        if (frameHeight > height * room) {
            frameHeight = height * room;
            frameWidth = frameHeight * aspectX / aspectY;
        }
        frame.set((width - frameWidth) / 2, (height - frameHeight) / 2, (width + frameWidth) / 2, (height + frameHeight) / 2);
        // The larger of the two ratios makes the picture cover the frame; a 2000 by 1000 bitmap in
        // a 900 by 900 frame gets max(0.45, 0.9) = 0.9, so it is shown 1800 by 900 and overflows
        // left and right.
        float scale = Math.max(frameWidth / bitmap.getWidth(), frameHeight / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        // Four bands around the frame, top and bottom full width and the sides only frame-high, so
        // no area is shaded twice.
        canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // The scale detector sees every event first; while it is scaling, moves do not also drag
        // the picture.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress()) {
                    // Drags by the distance the finger moved since the last event.
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                    invalidate();
                }
                // The last position is updated during a pinch too, so a drag that follows it does
                // not jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking switches to another finger that stays down, so the
                // next move does not jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Consuming the whole stream from ACTION_DOWN on keeps later moves and pointer events
        // coming to this view.
        return true;
    }

    /** Scales up and moves the picture back so that it covers the whole frame. */
    private void keepFrameCovered() {
        // Where the whole bitmap currently lands in view coordinates.
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(shown);
        // A value above 1 means the picture is smaller than the frame in some direction; e.g.
        // frame 900 by 900 and picture 800 by 1200 gives 1.125, scaled about the frame centre.
        float grow = Math.max(frame.width() / shown.width(), frame.height() / shown.height());
        if (grow > 1f) {
            matrix.postScale(grow, grow, frame.centerX(), frame.centerY());
            shown.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(shown);
        }
        // After growing, the picture is at least frame-sized, so a gap can open on only one side;
        // e.g. picture left 80 and frame left 50 give dx = -30.
        float dx = shown.left > frame.left ? frame.left - shown.left : (shown.right < frame.right ? frame.right - shown.right : 0);
        float dy = shown.top > frame.top ? frame.top - shown.top : (shown.bottom < frame.bottom ? frame.bottom - shown.bottom : 0);
        matrix.postTranslate(dx, dy);
    }
}
