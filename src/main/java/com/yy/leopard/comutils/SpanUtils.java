package com.yy.leopard.comutils;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.yy.leopard.bizutils.UIUtils;

/**
 * Builds styled text piece by piece: each append starts a piece, and the set calls that follow
 * style that piece. create returns the whole text.
 *
 * <pre>
 * new SpanUtils().append("好感打分\n").append("评分四星以上").setFontSize(15, true).create();
 * </pre>
 */
public class SpanUtils {

    /**
     * Image alignments for appendImage.
     */
    public static final int ALIGN_BOTTOM = 0;
    public static final int ALIGN_BASELINE = 1;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_TOP = 3;

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    /**
     * Where the current piece starts in mBuilder, and its styles not yet applied.
     */
    private int mStart;
    private int mForegroundColor;
    private boolean mHasForegroundColor;
    private int mFontSize = -1;
    private boolean mFontSizeIsDp;
    private ClickableSpan mClickSpan;

    public SpanUtils append(CharSequence text) {
        applyLast();
        mStart = mBuilder.length();
        mBuilder.append(text == null ? "" : text);
        return this;
    }

    /**
     * Appends the drawable, aligned to the line by align (ALIGN_BOTTOM, ALIGN_BASELINE,
     * ALIGN_CENTER or ALIGN_TOP).
     */
    public SpanUtils appendImage(@DrawableRes int resId, int align) {
        applyLast();
        Drawable drawable = UIUtils.getContext().getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        int start = mBuilder.length();
        mBuilder.append("<img>");
        mBuilder.setSpan(new AlignedImageSpan(drawable, align), start, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mStart = mBuilder.length();
        return this;
    }

    /**
     * Appends blank space sizePx wide.
     */
    public SpanUtils appendSpace(int sizePx) {
        applyLast();
        int start = mBuilder.length();
        mBuilder.append("< >");
        mBuilder.setSpan(new SpaceSpan(sizePx), start, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mStart = mBuilder.length();
        return this;
    }

    public SpanUtils setForegroundColor(@ColorInt int color) {
        mForegroundColor = color;
        mHasForegroundColor = true;
        return this;
    }

    /**
     * Text size of the current piece in pixels.
     */
    public SpanUtils setFontSize(int size) {
        return setFontSize(size, false);
    }

    public SpanUtils setFontSize(int size, boolean isDp) {
        mFontSize = size;
        mFontSizeIsDp = isDp;
        return this;
    }

    /**
     * Makes the current piece clickable; the TextView needs a LinkMovementMethod for clicks to
     * arrive.
     */
    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        mClickSpan = clickSpan;
        return this;
    }

    public SpannableStringBuilder create() {
        applyLast();
        return mBuilder;
    }

    private void applyLast() {
        int end = mBuilder.length();
        if (end > mStart) {
            if (mHasForegroundColor) {
                mBuilder.setSpan(new ForegroundColorSpan(mForegroundColor), mStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (mFontSize != -1) {
                mBuilder.setSpan(new AbsoluteSizeSpan(mFontSize, mFontSizeIsDp), mStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (mClickSpan != null) {
                mBuilder.setSpan(mClickSpan, mStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mHasForegroundColor = false;
        mFontSize = -1;
        mFontSizeIsDp = false;
        mClickSpan = null;
        mStart = end;
    }

    /**
     * An image span that can also sit centred on or at the top of the line.
     */
    private static class AlignedImageSpan extends ImageSpan {
        private final int mAlign;

        AlignedImageSpan(Drawable drawable, int align) {
            super(drawable, align == ALIGN_BASELINE ? DynamicDrawableSpan.ALIGN_BASELINE : DynamicDrawableSpan.ALIGN_BOTTOM);
            mAlign = align;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            if (mAlign != ALIGN_CENTER && mAlign != ALIGN_TOP) {
                super.draw(canvas, text, start, end, x, top, y, bottom, paint);
                return;
            }
            Drawable d = getDrawable();
            canvas.save();
            int transY = mAlign == ALIGN_TOP ? top : top + ((bottom - top) - d.getBounds().height()) / 2;
            canvas.translate(x, transY);
            d.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Empty space of a fixed width.
     */
    private static class SpaceSpan extends ReplacementSpan {
        private final int mWidth;

        SpaceSpan(int width) {
            mWidth = width;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return mWidth;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        }
    }
}
