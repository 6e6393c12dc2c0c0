/*
 * Draws a pulsing pair of filled circles around a center point: a fixed inner disc and a larger
 * halo that grows with a repeating 0-to-1 animation. The animator is built once from the styled
 * duration and feeds animatedFraction through onAnimationUpdate, which throttles redraws; onDraw
 * reads that fraction. Detaching cancels a started animation and remembers it, so attaching
 * restarts it, while stop ends it and leaves the halo at full spread. Invalidate requests are
 * dropped while the window lacks focus, and regaining focus issues one.
 */
package com.yy.leopard.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;

public class BreatheView extends View implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Animation length in ms, read from the first BreatheView styleable attribute with a default
     * of 3000; it is fixed once init builds the animator.
     */
    private int duration;
    private Paint paint;

    /**
     * Radius of the inner disc; the halo starts 15 dp beyond it and grows by up to spread, so the
     * defaults take the halo from 120 dp to 150 dp.
     */
    private float radius = UIUtils.dpToPx(105);
    private float spread = UIUtils.dpToPx(30);

    private float centerX, centerY;
    private int innerColor = Color.parseColor("#1b253f");
    private int outerColor = Color.parseColor("#202b49");
    private int alpha = 255;
    private ValueAnimator animator;
    private float animatedFraction;
    private boolean running;
    private boolean pausedOnDetach;
    /**
     * Time of the last redraw request in ms; starting at 0 lets the first animation update redraw
     * at once.
     */
    long lastUpdateTime = 0;

    public BreatheView(Context context) {
        this(context, null);
    }

    public BreatheView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BreatheView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, context);
    }

    private void init(AttributeSet attrs, Context context) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BreatheView);
        if (ta != null) {
            duration = ta.getInt(0, 3000);
            ta.recycle();
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);

        animator = ValueAnimator.ofFloat(0, 1).setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);

        animator.addUpdateListener(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division: a 301 px width gives a center of 150. Values from setCenter are
        // replaced on the next size change.
        centerX = w / 2;
        centerY = h / 2;
    }

    public BreatheView setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public BreatheView setSpread(float spread) {
        this.spread = spread;
        return this;
    }

    public BreatheView setCenter(float x, float y) {
        this.centerX = x;
        this.centerY = y;
        return this;
    }

    public BreatheView setInnerColor(int innerColor) {
        this.innerColor = innerColor;
        return this;
    }

    public BreatheView setOuterColor(int outerColor) {
        this.outerColor = outerColor;
        return this;
    }

    @Override
    public void invalidate() {
        if (hasWindowFocus()) {
            super.invalidate();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            invalidate();
        }
    }

    public BreatheView start() {
        running = false;
        startAnimator();
        return this;
    }

    /**
     * Clears pausedOnDetach so a later attach does not restart the animation, and pins the
     * fraction at 1 so the halo is drawn at its widest.
     */
    public void stop() {
        running = true;
        pausedOnDetach = false;
        animator.end();
        animatedFraction = 1.f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(innerColor);
        // The halo is drawn first, in innerColor, so the smaller disc drawn after it in outerColor
        // sits on top.
        canvas.drawCircle(centerX, centerY, radius + UIUtils.dpToPx(15) + spread * animatedFraction, paint);
        paint.setAntiAlias(true);
        paint.setAlpha(alpha);
        paint.setColor(outerColor);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    private void startAnimator() {
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pausedOnDetach) {
            pausedOnDetach = false;
            startAnimator();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a started animation is cancelled and flagged; onAttachedToWindow then restarts it
        // from the beginning.
        if (animator.isStarted()) {
            pausedOnDetach = true;
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The fraction is stored on every frame but a redraw is requested only after the gap, so
        // the default 3000 ms cycle gets about six redraws.
        animatedFraction = (float) animation.getAnimatedValue();
        // redraw at most every 500 ms
        if (System.currentTimeMillis() - lastUpdateTime >= 500) {
            lastUpdateTime = System.currentTimeMillis();
            postInvalidate();
        }
    }
}
