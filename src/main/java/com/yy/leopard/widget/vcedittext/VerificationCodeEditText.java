/*
 * Draws CODE_COUNT boxes across the width and one typed character centred in each. This replaces
 * the EditText's own text drawing, since onDraw never calls super. The constructor limits input to
 * CODE_COUNT numeric characters and hides the cursor. onSelectionChanged keeps the caret at the
 * end, so edits only append or delete the last character.
 */
package com.yy.leopard.widget.vcedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Input of an SMS code: a row of boxes, one digit in each. Only digits are taken, at most one per
 * box; the box of the next digit to type is outlined in the focus colour.
 */
public class VerificationCodeEditText extends AppCompatEditText {

    private static final int CODE_COUNT = 4;

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mNormalColor = Color.parseColor("#DEE1E7");
    private int mFocusColor = Color.parseColor("#6638C2");

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The LengthFilter keeps the text length at most CODE_COUNT, which the per-box indexing in
        // onDraw relies on.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_COUNT)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // the caret always stays after the last digit
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            // setSelection calls back into this method, but with both ends at the end, so the
            // check stops the repeat.
            setSelection(getText().length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 12 * getResources().getDisplayMetrics().density;
        // The width left after padding and the gaps is split evenly. At 360px wide, density 1 and
        // no padding: (360 - 36) / 4 = 81, and box 2 starts at 2 * 93 = 186.
        float boxWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (CODE_COUNT - 1)) / CODE_COUNT;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        CharSequence text = getText() == null ? "" : getText();
        mTextPaint.setTextSize(getTextSize());
        mTextPaint.setColor(getCurrentTextColor());
        float half = mBoxPaint.getStrokeWidth() / 2;
        for (int i = 0; i < CODE_COUNT; i++) {
            float left = getPaddingLeft() + i * (boxWidth + gap);
            // Inset by half the stroke so the whole stroke stays inside the box's bounds.
            mRect.set(left + half, top + half, left + boxWidth - half, bottom - half);
            // The box at index text.length() is the next to fill. Once all four are typed, no box
            // gets the focus colour.
            mBoxPaint.setColor(isFocused() && i == text.length() ? mFocusColor : mNormalColor);
            canvas.drawRoundRect(mRect, 8, 8, mBoxPaint);
            if (i < text.length()) {
                // Ascent is negative, so subtracting half of descent plus ascent moves the
                // baseline down until the glyph sits centred between top and bottom.
                float baseline = (top + bottom) / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
                canvas.drawText(String.valueOf(text.charAt(i)), left + boxWidth / 2, baseline, mTextPaint);
            }
        }
    }
}
