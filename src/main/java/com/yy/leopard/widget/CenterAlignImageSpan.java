/*
 * An ImageSpan that draws its drawable centered on the line's text instead of resting on the
 * baseline; the constructors taking a Context ignore it.
 */
package com.yy.leopard.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

/**
 * 支持垂直方向对齐的{@link ImageSpan}
 */

public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable b) {
        super(b);
    }

    public CenterAlignImageSpan(Context context, Drawable b) {
        super(b);
    }

    public CenterAlignImageSpan(Bitmap bitmap) {
        super(bitmap);
    }

    public CenterAlignImageSpan(Context context, Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Midpoint of the ascent and descent lines minus half the drawable's bounds bottom: with y
        // 100, ascent -40, descent 10 and a bounds bottom of 30, the image spans 70 to 100.
        int transY = ((y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2); // 计算y方向的位移

        canvas.save();
        canvas.translate(x, transY);//绘制图片位移一段距离
        drawable.draw(canvas);
        canvas.restore();
    }
}
