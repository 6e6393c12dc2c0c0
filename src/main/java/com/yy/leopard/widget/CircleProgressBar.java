/*
 * A timed ring: a gradient-stroked circle with a solid arc that sweeps clockwise from the top in
 * proportion to wall-clock time since startTime over duration. start records the time and begins a
 * loop in which each onDraw reschedules itself 40 ms later while running, until the sweep reaches
 * a full turn and the OnEndListener fires. setProgress moves startTime to jump ahead, and stop
 * only ends the loop, leaving the arc as drawn. The radius comes from onMeasure, while the arc
 * bounds and gradient are built from the size seen at the first draw.
 */
package com.yy.leopard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yy.leopard.R;

public class CircleProgressBar extends FrameLayout {

    private Paint paint;
    private int viewWidth;
    private int viewHeight;
    private float radius = 200;
    private float strokeWidth = 4;
    private int color = Color.parseColor("#C2C4CB");
    private RectF arcBounds;
    private OnEndListener endListener;
    private float sweepAngle = 0;
    private LinearGradient gradient;
    private long startTime;
    private int duration;
    private int frameDelay = 40;
    /**
     * Gates both the frame loop and the end callback; set by start, cleared by stop or on
     * completion.
     */
    private boolean running;

    public CircleProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public CircleProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // Attributes are read before initPaint, which copies the styled stroke width and color
        // into the paint and sets the default duration of 10 s.
        initAttrs(attrs);
        initPaint(context);
    }

    private void initPaint(Context context) {
        setTime(10); //默认10秒
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * Takes seconds; zero or negative values are ignored and keep the current duration. A change
     * applies from the next frame, since the sweep is recomputed on each draw.
     */
    public void setTime(int time){
        if (time > 0){
            duration = time * 1000;
        }
    }


    private void initAttrs(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        int defaultStroke = dp2px(getContext(), 4);
        // Stroke width from the first attribute, defaulting to 4 dp, rounded to whole pixels.
        strokeWidth = (int) (a.getDimension(0, defaultStroke) + 0.5f);
        color = a.getColor(1, Color.parseColor("#C2C4CB"));
        a.recycle();
    }



    /**
     * Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5, which is 5.
     */
    public static int dp2px(Context context, float value) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }


    public void setOnEndListener(OnEndListener endListener) {
        this.endListener = endListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (arcBounds == null) {
            // Built once from the size at first draw and inset by half the stroke so the arc's
            // stroke stays inside the view.
            arcBounds = new RectF(strokeWidth / 2, strokeWidth / 2, viewWidth - strokeWidth / 2, viewHeight - strokeWidth / 2);
        }
        drawBackground(canvas);
        drawProgress(canvas);
    }

    private void drawBackground(Canvas canvas) {
        if (gradient == null) {
            // Cached on first use; it runs from the top-right corner to the bottom-left. The paint
            // keeps STROKE style, so this circle is drawn as a ring.
            gradient = new LinearGradient(viewWidth, 0, 0, viewHeight, new int[]{Color.parseColor("#fb5fdd"), Color.parseColor("#6935d0")}, null, Shader.TileMode.CLAMP);
        }
        paint.setShader(gradient);
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);

    }

    private void drawProgress(Canvas canvas) {
        // Clears the gradient set by drawBackground so the arc uses the plain color.
        paint.setShader(null);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        // Elapsed 2.5 s of a 10 s duration gives 90°. The value is not clamped, and at 360 or more
        // the full circle is drawn. Before start(), startTime is 0, so no sweep is drawn.
        sweepAngle = startTime == 0 ? 0 : (System.currentTimeMillis() - startTime) * 360.0f / duration;
        canvas.drawArc(arcBounds, -90, sweepAngle, false, paint);

        // Frames are scheduled every 40 ms only while running. onEnd is called once, when a running
        // sweep reaches 360°.
        if (sweepAngle < 360) {
            if (running) {
                postInvalidateDelayed(frameDelay);
            }
        } else if (running) {
            running = false;
            if (endListener != null) {
                endListener.onEnd();
            }
        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // The default size fits the circle plus stroke, e.g. radius 200 and an 8 px stroke give
        // 408 px; an exact width sets the radius instead, e.g. 300 px gives 146.
        widthSize = (int) (radius * 2 + strokeWidth);
        if (widthMode == MeasureSpec.EXACTLY) {
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
            radius = (widthSize - strokeWidth) / 2;
        }
        viewWidth = widthSize;

        int heightSize;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // A non-exact height uses the radius that may have just been derived from an exact width;
        // an exact height smaller than the width shrinks the radius to fit.
        heightSize = (int) (radius * 2 + strokeWidth);
        if (heightMode == MeasureSpec.EXACTLY) {
            heightSize = MeasureSpec.getSize(heightMeasureSpec);
            if (heightSize < widthSize) {
                radius = (heightSize - strokeWidth) / 2;
            }
        }
        viewHeight = heightSize;
        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, widthMode), MeasureSpec.makeMeasureSpec(heightSize, heightMode));
    }


    public void start() {
        running = true;
        sweepAngle = 0;
        // Timing from now restarts the sweep at 0 degrees; the first frame is posted 40 ms later.
        startTime = System.currentTimeMillis();
        postInvalidateDelayed(frameDelay);
    }

    public void setProgress(float progress){
        // Progress is a fraction of duration: 0.5 of 10 s puts startTime 5 s back, so the next
        // draw shows 180 degrees. It does not set running, so the frame loop continues only if
        // already started.
        startTime = System.currentTimeMillis() - (long) (duration * progress);
        postInvalidate();
    }

    public void stop() {
        // The arc stays, but startTime is kept, so any later redraw recomputes the sweep from
        // elapsed time.
        running = false;
    }

    public interface OnEndListener {
        void onEnd();
    }

}
