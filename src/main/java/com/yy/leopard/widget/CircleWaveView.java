/*
 * Draws filled circles expanding from the view's center as ripples, each growing 3 px per frame
 * with frames every 30 ms and wrapping to zero past maxRadius. onMeasure sets maxRadius to half
 * the larger side and spreads the starting radii evenly, while onDraw both draws and advances
 * them. startWave and stopWave turn the self-rescheduling draw loop on and off. The number of
 * circles is fixed when init sizes the radii array from the styled count.
 */
package com.yy.leopard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yy.leopard.R;

public class CircleWaveView extends FrameLayout {

    /**
     * Current radius of each ripple in px, reset on every measure.
     */
    private int[] radii;
    private Paint paint;
    private float maxRadius = 50;
    private final float wrapRadius = 50;
    /**
     * Read from the first attribute with a default of 4; it fixes the length of radii once init
     * runs.
     */
    private int waveCount = 4;
    private int waveColor = 0xFF7B20D7;
    private boolean waving = false;

    public CircleWaveView(Context context) {
        this(context, null);
    }

    public CircleWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        initAttrs(attrs);
        init();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircleWaveView);
        waveCount = a.getInt(0, 4);
        waveColor = a.getColor(1, 0xFF7B20D7);
        a.recycle();
    }

    private void init() {
        radii = new int[waveCount];
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(waveColor);
        paint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (waving) {
            for (int i = 0; i < radii.length; i++) {
                // Alpha falls as a circle grows and is capped at 255: with maxRadius 100, radius 0
                // or 50 gives 255 and radius 100 gives 127; at the 25 px wrap-size radius every
                // circle stays opaque.
                paint.setAlpha(Math.min(255, (int) ((maxRadius - radii[i] + 50) / maxRadius * 255)));
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, radii[i], paint);
                radii[i] = radii[i] + 3;
                // A circle at exactly maxRadius is still drawn once more before wrapping to 0.
                if (radii[i] > maxRadius) {
                    radii[i] = 0;
                }
            }
            // Reschedules only while waving, so the redraw posted by stopWave ends the loop and
            // clears the circles.
            postInvalidateDelayed(30);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        switch (widthMode) {
            //wrap_content
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED: {
                // wrapRadius stays at the initial 50, so repeated measures give the same size.
                widthSize = (int) wrapRadius + 1;
                break;
            }

            //match_parent
            case MeasureSpec.EXACTLY: {
                widthSize = MeasureSpec.getSize(widthMeasureSpec);
                break;
            }

        }

        int heightSize = 0;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        switch (heightMode) {
            //wrap_content
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED: {
                heightSize = (int) wrapRadius + 1;
                break;
            }

            //match_parent
            case MeasureSpec.EXACTLY: {
                heightSize = MeasureSpec.getSize(heightMeasureSpec);
                break;
            }

        }

        // Half the larger side by integer division: the 51 px wrap size gives 25.
        maxRadius = (widthSize > heightSize ? widthSize : heightSize) / 2;

        for (int i = 0; i < waveCount; i++) {
            // Evenly staggered starts: 4 waves with maxRadius 100 begin at 0, 25, 50 and 75.
            radii[i] = (int) (maxRadius * i / waveCount);
        }


        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, widthMode), MeasureSpec.makeMeasureSpec(heightSize, heightMode));
    }

    public void startWave() {
        waving = true;
        postInvalidate();
    }

    public void stopWave() {
        waving = false;
        postInvalidate();
    }

    public boolean isWaving() {
        return waving;
    }
}
