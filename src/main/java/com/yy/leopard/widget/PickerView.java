/*
 * Keeps the picked value in mValue and the wheel position in mScrollY, in pixels. At rest they are
 * tied by mScrollY = (mValue - mMinValue) * mRowHeight. Drags go through scrollWheelTo, which
 * clamps the scroll, rounds it to the nearest row and reports a new value. On release, a fling,
 * tap or snap starts the OverScroller; computeScroll feeds its positions to scrollWheelTo and ends
 * with snapToRow, which aligns to the exact row and reports idle. setValue and the range setters
 * jump straight to a row without calling the value listener.
 */
package com.yy.leopard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

/**
 * A vertical wheel picking one value of minValue..maxValue, in the manner of NumberPicker: the
 * value's label (displayedValues, else the number) sits in the middle row in the selected text
 * style, with two rows of neighbours above and below in the unselected style. Dragging scrolls the
 * wheel, a fling runs on, and the wheel always comes to rest on a row. The wheel does not wrap.
 * Every change of the middle row is reported to OnValueChangeListener; OnScrollListener hears the
 * scroll state (SCROLL_STATE_IDLE once it rests).
 */
public class PickerView extends View {

    /**
     * These states reach OnScrollListener through onScrollStateChange, which passes on only a
     * change of state.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    public static final int SCROLL_STATE_FLING = 2;

    /**
     * Five rows are visible: the middle row plus two above and two below. onSizeChanged divides
     * the inner height by this count.
     */
    private static final int VISIBLE_ROWS = 5;
    /**
     * The duration in milliseconds of the snap to a row and of the scroll after a tap.
     */
    private static final int SNAP_DURATION = 300;

    public interface OnValueChangeListener {
        void onValueChange(PickerView picker, int oldVal, int newVal);
    }

    public interface OnScrollListener {
        void onScrollStateChange(PickerView view, int scrollState);
    }

    private int mMinValue;
    private int mMaxValue;
    private int mValue;
    private String[] mDisplayedValues;
    /**
     * This flag is read only by onKeyDown.
     */
    private boolean mEditTextInput = true;

    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnValueChangeListener mOnValueChangeListener;
    private OnScrollListener mOnScrollListener;
    private int mScrollState = SCROLL_STATE_IDLE;

    /**
     * The scroller's positions are scroll values in the same pixel units as mScrollY, so
     * computeScroll can pass them straight to scrollWheelTo.
     */
    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private float mLastY;
    private float mDownY;
    private boolean mDragging;
    /** Pixels scrolled from the row of mMinValue; row i is centred at (i - min) * rowHeight. */
    private float mScrollY;
    private int mRowHeight;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        // A quarter of the system's maximum fling velocity caps flings, so a hard fling travels
        // fewer rows.
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity() / 4;
        mSelectedPaint.setTextAlign(Paint.Align.CENTER);
        mUnselectedPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedPaint.setColor(Color.BLACK);
        mUnselectedPaint.setColor(Color.GRAY);
        // These are the default sizes, 18sp in the middle row and 15sp elsewhere, until the
        // text-style setters change them.
        mSelectedPaint.setTextSize(sp(18));
        mUnselectedPaint.setTextSize(sp(15));
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * Raising min above max drags max along, so the range never becomes empty. setValueInternal
     * then clamps the current value silently: with range 1..10 and value 3, setMinValue(5) makes
     * the value 5.
     */
    public void setMinValue(int minValue) {
        mMinValue = minValue;
        if (mMaxValue < mMinValue) {
            mMaxValue = mMinValue;
        }
        setValueInternal(mValue, false);
    }

    /**
     * Lowering max below min drags min along; the current value is then clamped into the new range
     * without notifying.
     */
    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        if (mMinValue > mMaxValue) {
            mMinValue = mMaxValue;
        }
        setValueInternal(mValue, false);
    }

    /**
     * Labels of the values: displayedValues[i] stands for minValue + i.
     */
    public void setDisplayedValues(String[] displayedValues) {
        // A value with no entry in the array gets an empty label (see labelOf).
        mDisplayedValues = displayedValues;
        invalidate();
    }

    public void setValue(int value) {
        // forceFinished stops a running fling or snap, so computeScroll does not move the wheel
        // away from the new value.
        mScroller.forceFinished(true);
        setValueInternal(value, false);
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Whether the value may also be changed from the keyboard (arrow keys step it); false leaves
     * only touch.
     */
    public void setEditTextInput(boolean editTextInput) {
        mEditTextInput = editTextInput;
    }

    public void setSelectedTextStyle(int textSizeSp, int colorRes) {
        mSelectedPaint.setTextSize(sp(textSizeSp));
        mSelectedPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setUnselectedTextStyle(int textSizeSp, int colorRes) {
        mUnselectedPaint.setTextSize(sp(textSizeSp));
        mUnselectedPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        mOnValueChangeListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    private void setValueInternal(int value, boolean notify) {
        // A value outside the range is clamped: with range 0..9, 12 becomes 9. Before the first
        // layout mRowHeight is 0, so mScrollY stays 0 until onSizeChanged derives it again.
        int clamped = Math.max(mMinValue, Math.min(mMaxValue, value));
        int old = mValue;
        mValue = clamped;
        mScrollY = (mValue - mMinValue) * mRowHeight;
        invalidate();
        if (notify && old != mValue && mOnValueChangeListener != null) {
            mOnValueChangeListener.onValueChange(this, old, mValue);
        }
    }

    private String labelOf(int value) {
        int index = value - mMinValue;
        if (mDisplayedValues != null) {
            // An index below 0 or past the array's end gives an empty label.
            return index >= 0 && index < mDisplayedValues.length ? mDisplayedValues[index] : "";
        }
        return String.valueOf(value);
    }

    private void onScrollStateChange(int state) {
        if (mScrollState == state) {
            return;
        }
        mScrollState = state;
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChange(this, state);
        }
    }

    /**
     * With range 1..10 and a row height of 40, the wheel scrolls from 0 to 360.
     */
    private float maxScroll() {
        return (mMaxValue - mMinValue) * mRowHeight;
    }

    /** Moves the wheel and reports the row now in the middle. */
    private void scrollWheelTo(float scrollY) {
        // Clamping stops a drag past the first or last row. The value is the nearest row: at a row
        // height of 40, a scroll of 59 rounds to row 1 and 61 to row 2. mValue therefore follows
        // the middle row during the drag.
        mScrollY = Math.max(0, Math.min(maxScroll(), scrollY));
        // Before the first layout mRowHeight is 0, and no value is derived from the scroll.
        if (mRowHeight > 0) {
            int value = mMinValue + Math.round(mScrollY / mRowHeight);
            if (value != mValue) {
                int old = mValue;
                mValue = value;
                if (mOnValueChangeListener != null) {
                    mOnValueChangeListener.onValueChange(this, old, value);
                }
            }
        }
        invalidate();
    }

    private void snapToRow() {
        // The target is mValue's row, which scrollWheelTo already set to the nearest row. A zero
        // distance means the wheel rests, so idle is reported. Otherwise the animation starts, and
        // when it ends computeScroll calls this method again, which finds zero distance and
        // reports idle.
        float target = (mValue - mMinValue) * mRowHeight;
        int dy = Math.round(target - mScrollY);
        if (dy == 0) {
            onScrollStateChange(SCROLL_STATE_IDLE);
            return;
        }
        mScroller.startScroll(0, Math.round(mScrollY), 0, dy, SNAP_DURATION);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A row is twice the larger font spacing: at a spacing of 24 px a row is 48 px and the
        // wheel asks for 240 px plus padding. The width asked for is five times the selected text
        // size.
        int rowHeight = (int) (Math.max(mSelectedPaint.getFontSpacing(), mUnselectedPaint.getFontSpacing()) * 2);
        int height = rowHeight * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom();
        int width = (int) (mSelectedPaint.getTextSize() * 5) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The actual row height comes from the size given: a 250 px inner height gives 50. The
        // minimum of 1 keeps divisions by the row height away from 0, and mScrollY is derived
        // again so the current value stays centred.
        mRowHeight = Math.max(1, (h - getPaddingTop() - getPaddingBottom()) / VISIBLE_ROWS);
        mScrollY = (mValue - mMinValue) * mRowHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRowHeight <= 0) {
            return;
        }
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // One extra row on each side is drawn, so rows sliding in at the edges appear. With min 0,
        // row height 40 and scroll 95, first is 2 - 2 - 1 = -1 and last is 6, then both are
        // clamped to the range.
        int first = mMinValue + (int) Math.floor(mScrollY / mRowHeight) - VISIBLE_ROWS / 2 - 1;
        int last = first + VISIBLE_ROWS + 2;
        for (int v = Math.max(mMinValue, first); v <= Math.min(mMaxValue, last); v++) {
            // Row v sits at its own offset minus the scroll, measured from the view's centre.
            float rowCenter = centerY + (v - mMinValue) * mRowHeight - mScrollY;
            Paint paint = v == mValue ? mSelectedPaint : mUnselectedPaint;
            // Because ascent is negative, subtracting half of descent + ascent centres the glyphs
            // vertically. With ascent -20 and descent 5, the baseline is 7.5 px below the row
            // centre.
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(labelOf(v), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled wheel or one with a single value takes no touch, and the event is left to
        // others.
        if (!isEnabled() || mMaxValue <= mMinValue) {
            return false;
        }
        // The tracker is created on the first event and recycled on up or cancel.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any running animation, and mScrollY stays where the animation left
                // it.
                mScroller.forceFinished(true);
                mLastY = mDownY = event.getY();
                // A touch that stops a fling takes the wheel over as a drag.
                mDragging = mScrollState == SCROLL_STATE_FLING;
                if (mDragging) {
                    onScrollStateChange(SCROLL_STATE_TOUCH_SCROLL);
                }
                if (getParent() != null) {
                    // the wheel keeps the drag from a scrolling parent
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag begins only after the finger moves past the touch slop, so a small
                // movement still counts as a tap on release.
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                    onScrollStateChange(SCROLL_STATE_TOUCH_SCROLL);
                }
                if (mDragging) {
                    // A finger moving up lowers getY and raises mScrollY, which brings larger
                    // values into the middle.
                    scrollWheelTo(mScrollY + (mLastY - event.getY()));
                }
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Velocity is in pixels per second, capped at mMaxFlingVelocity. It is negated for
                // the fling because the scroll grows opposite to the finger, and the bounds
                // 0..maxScroll stop the fling at the ends.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mVelocityTracker.getYVelocity();
                if (mDragging && Math.abs(velocity) > mMinFlingVelocity) {
                    onScrollStateChange(SCROLL_STATE_FLING);
                    mScroller.fling(0, Math.round(mScrollY), 0, -velocity, 0, 0, 0, Math.round(maxScroll()));
                    invalidate();
                } else if (!mDragging) {
                    // A tap on a row above or below the middle moves that row into the middle.
                    float centerY = getHeight() / 2f;
                    // A tap 85 px below the centre with 40 px rows rounds to 2, so the value two
                    // rows down scrolls into the middle, clamped to the range.
                    int rows = Math.round((event.getY() - centerY) / mRowHeight);
                    if (rows != 0) {
                        int target = Math.max(mMinValue, Math.min(mMaxValue, mValue + rows));
                        // Scrolls as a fling does, so that the idle state is reported where it stops.
                        onScrollStateChange(SCROLL_STATE_FLING);
                        mScroller.startScroll(0, Math.round(mScrollY), 0,
                                Math.round((target - mMinValue) * mRowHeight - mScrollY), SNAP_DURATION);
                        invalidate();
                    }
                } else {
                    // A release slower than a fling leaves the wheel between rows, so it snaps to
                    // the nearest one.
                    snapToRow();
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture also snaps, so the wheel does not rest between rows.
                snapToRow();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame moves the wheel to the scroller's position, reporting every row that passes
        // the middle. When the animation ends, snapToRow aligns to the exact row; otherwise the
        // next frame is scheduled, which calls computeScroll again.
        if (mScroller.computeScrollOffset()) {
            scrollWheelTo(mScroller.getCurrY());
            if (mScroller.isFinished()) {
                snapToRow();
            } else {
                postInvalidateOnAnimation();
            }
        } else if (mScrollState == SCROLL_STATE_FLING) {
            snapToRow();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mEditTextInput && (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN)) {
            // DPAD_DOWN steps to the next larger value and DPAD_UP to the smaller one. The jump is
            // clamped to the range, is not animated, and calls the value listener.
            setValueInternal(mValue + (keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? 1 : -1), true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
