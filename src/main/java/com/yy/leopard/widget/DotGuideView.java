/*
 * Measures and draws a row of round page dots. setTotal, setDotWidth and setDotPadding change the
 * row's size, so they request a new layout. setPosition only changes a colour, so it just redraws.
 * onMeasure asks for the row plus padding, and onDraw centres the row in whatever size the view
 * was given.
 */
package com.yy.leopard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots under a banner: total dots of dotWidth, dotPadding apart, the one at position
 * drawn in the selected colour. The row is centred in the view.
 */
public class DotGuideView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int total;
    private int position;
    /**
     * dotWidth is each dot's diameter in pixels; dotPadding is the space between two dots.
     */
    private float dotWidth = 10;
    private float dotPadding = 10;
    private int selectedColor = Color.WHITE;
    /**
     * Unselected dots are white with alpha 0x80, so they show about half see-through.
     */
    private int normalColor = 0x80FFFFFF;

    public DotGuideView(Context context) {
        super(context);
    }

    public DotGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotal(int total) {
        this.total = total;
        requestLayout();
        invalidate();
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    public void setDotWidth(float dotWidth) {
        this.dotWidth = dotWidth;
        requestLayout();
        invalidate();
    }

    public void setDotPadding(float dotPadding) {
        this.dotPadding = dotPadding;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 3 dots, dotWidth 10 and dotPadding 10, the width is 3*10 + 2*10 = 50 px plus
        // padding; max(0, ...) keeps a total of 0 from subtracting a padding.
        int w = (int) Math.ceil(total * dotWidth + Math.max(0, total - 1) * dotPadding) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(dotWidth) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no dots nothing is drawn, and (total - 1) below stays non-negative.
        if (total <= 0) {
            return;
        }
        float rowWidth = total * dotWidth + (total - 1) * dotPadding;
        // Dot i is centred at left + r + i*(dotWidth + dotPadding). In a 100 px view with a 50 px
        // row, left is 25 and three dots sit at 30, 50 and 70.
        float left = (getWidth() - rowWidth) / 2f;
        float cy = getHeight() / 2f;
        float r = dotWidth / 2f;
        for (int i = 0; i < total; i++) {
            // A position outside 0..total-1 leaves every dot in the normal colour.
            paint.setColor(i == position ? selectedColor : normalColor);
            canvas.drawCircle(left + r + i * (dotWidth + dotPadding), cy, r, paint);
        }
    }
}
