/*
 * Draws a horizontal step indicator along the bottom of the view: a dashed guide line, a solid bar
 * from the left padding to animatedX, and pointCount dots whose fill and label depend on
 * currentStep. onDraw paints the bar first and the dots over it. drawProgressLine also moves
 * animatedX toward targetX by animSpeed and reposts itself every 30 ms until it arrives.
 * drawPoints reads the same animDirection, animatedX and targetX to decide how the current dot
 * looks mid-animation. setStep jumps, moveToStep animates, and addPointView hangs child views
 * above given dots using the width from the last onMeasure.
 */
package com.yy.leopard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.yy.leopard.R;

/**
 * 点进度条
 */

public class PointProgressView extends FrameLayout {
    private int activeColor = 0xffff8383;
    private int highlightColor = 0xffff8383;
    private int activeTextColor = 0xffffffff;
    private int inactiveColor = 0xffcccccc;
    private int inactiveTextColor = 0xff999999;
    private int dashColor = 0xff999999;
    /**
     * Stays null when the view is built without attributes; drawing tests only for TICK, so null
     * behaves like number mode.
     */
    private Mode mode;
    private Paint activePaint;
    private Paint highlightPaint;
    private Paint inactivePaint;
    private Paint activeTextPaint;
    private Paint inactiveTextPaint;
    /**
     * Strokes the full-width dashed guide line that the solid bar is drawn over.
     */
    private Paint dashPaint;
    private Path linePath;
    /**
     * 点大小
     */
    private float dotSize = dpToPx(18);
    /**
     * 文字大小
     */
    private float textSize = dpToPx(14);
    /**
     * 点的数目
     */
    private float pointCount = 6f;
    /**
     * 横向点之间的空隙
     */
    private float dotSpacing = dpToPx(24);
    /**
     * 横向进度条高度
     */
    private float lineWidth = dpToPx(3);
    /**
     * 低于该值的点会被点亮
     */
    private int currentStep = 0;
    /**
     * Negative means not yet computed; drawPoints fills it once from the text paint's font metrics
     * and the view height and then reuses it, so a later height change does not move the labels.
     */
    private float textBaseline = -1;
    /**
     * 左右间距
     */
    private float horizontalPadding = 0;
    /**
     * 孩子们距离底部的偏移
     */
    private float bottomOffset = dpToPx(8.5f);
    /**
     * 进度条横线动画方向，1向前，0静止，-1向后
     */
    private int animDirection = 0;
    /**
     * Pixels added to or removed from animatedX per frame; with frames posted 30 ms apart the bar
     * moves at most about 167 px per second.
     */
    private float animSpeed = 5f;
    /**
     * Right edge of the solid bar in pixels; drawProgressLine steps it toward targetX while an
     * animation runs.
     */
    private float animatedX = 0;
    private float targetX = 0;
    /**
     * Label for the dot at index currentStep - 1, rewritten on each draw; an empty value makes
     * drawPoints draw finishedIcon instead of text.
     */
    private String currentText = "1";
    private Paint currentCirclePaint;
    private Paint currentTextPaint;
    // 完成时点中显示的图标
    private Bitmap finishedIcon;
    private Paint bitmapPaint;
    /**
     * Set by the last onMeasure; addPointView computes child margins from contentWidth, so it
     * needs a measure pass first to give useful positions.
     */
    private int contentWidth;
    private int contentHeight;
    // child view
    private SparseArray<View> childViews;

    public PointProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointProgressView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * setWillNotDraw(false) is needed because a FrameLayout skips onDraw by default; attributes
     * are read before the paints are built because the paints copy the colors and text size.
     */
    public PointProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        readAttributes(attrs);
        initPaints();
    }

    /**
     * Reads nothing when attrs is null, leaving the field defaults and a null mode. Dimension
     * attributes arrive as whole pixels from getDimensionPixelSize.
     */
    private void readAttributes(AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PointProgressView);
            activeTextColor = typedArray.getColor(R.styleable.PointProgressView_active_text_color, 0xffffffff);
            highlightColor = typedArray.getColor(R.styleable.PointProgressView_highlight_color, 0xffffffff);
            activeColor = typedArray.getColor(R.styleable.PointProgressView_active_color, activeColor);
            inactiveColor = typedArray.getColor(R.styleable.PointProgressView_inactive_color, 0xffcccccc);
            inactiveTextColor = typedArray.getColor(R.styleable.PointProgressView_inactive_text_color, 0xff999999);
            dashColor = typedArray.getColor(R.styleable.PointProgressView_dash_color, 0xff999999);
            pointCount = typedArray.getInt(R.styleable.PointProgressView_point_count, 6);
            dotSize = typedArray.getDimensionPixelSize(R.styleable.PointProgressView_dot_size, dpToPx(18));
            textSize = typedArray.getDimensionPixelSize(R.styleable.PointProgressView_text_size, dpToPx(14));
            dotSpacing = typedArray.getDimensionPixelSize(R.styleable.PointProgressView_dot_spacing, dpToPx(24));
            lineWidth = typedArray.getDimensionPixelSize(R.styleable.PointProgressView_line_width, dpToPx(3));
            horizontalPadding = typedArray.getDimensionPixelSize(R.styleable.PointProgressView_horizontal_padding, 0);
            bottomOffset = typedArray.getDimensionPixelSize(R.styleable.PointProgressView_point_bottom_offset, dpToPx(8.5f));
            // formMode throws IllegalArgumentException for any value other than 0 or 1, which
            // would fail inflation.
            mode = Mode.formMode(typedArray.getInteger(R.styleable.PointProgressView_point_progress_mode, Mode.NUMBER.getMode()));
            typedArray.recycle();
        }
    }

    /**
     * animatedX and targetX start at the left padding, so the solid bar has zero width until a
     * step is set. The dash paint strokes 4 px wide with 4 px dashes and 6 px gaps, and
     * finishedIcon is decoded once here and reused for every ticked dot.
     */
    private void initPaints() {
        animatedX = horizontalPadding;
        targetX = horizontalPadding;
        activePaint = new Paint();
        activePaint.setAntiAlias(true);
        activePaint.setColor(activeColor);
        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(highlightColor);
        inactivePaint = new Paint();
        inactivePaint.setAntiAlias(true);
        inactivePaint.setColor(inactiveColor);
        activeTextPaint = new Paint();
        activeTextPaint.setAntiAlias(true);
        activeTextPaint.setColor(activeTextColor);
        activeTextPaint.setTextSize(textSize);
        activeTextPaint.setTextAlign(Paint.Align.CENTER);
        inactiveTextPaint = new Paint();
        inactiveTextPaint.setAntiAlias(true);
        inactiveTextPaint.setColor(inactiveTextColor);
        inactiveTextPaint.setTextSize(textSize);
        inactiveTextPaint.setTextAlign(Paint.Align.CENTER);
        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setColor(dashColor);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(4f);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{4, 6}, 0));
        linePath = new Path();
        finishedIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_point_finished);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        childViews = new SparseArray<>();
    }

    /**
     * Rounds to the nearest pixel: 8.5 dp at density 3 is 25.5 + 0.5 = 26. Field initializers call
     * this, which works because they run after the superclass constructor has set the context.
     */
    private int dpToPx(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST and UNSPECIFIED take the natural width of all dots, gaps and side padding; at
        // density 2 with six dots that is 6 * 36 + 5 * 48 = 456 px.
        int width = MeasureSpec.getMode(widthMeasureSpec);
        contentWidth = 0;
        switch (width) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                contentWidth = (int) (dotSize * pointCount + (pointCount - 1f) * dotSpacing + 2f * horizontalPadding);
                break;
            case MeasureSpec.EXACTLY:
                contentWidth = MeasureSpec.getSize(widthMeasureSpec);
                dotSpacing = contentWidth - (dotSize * pointCount + dotSpacing * (pointCount - 1f) + horizontalPadding * 2f);
                break;
            default:
                break;
        }
        int height = MeasureSpec.getMode(heightMeasureSpec);
        contentHeight = 0;
        switch (height) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // Without an exact height the view is one dot tall plus a pixel; an exact height
                // is what leaves room for child views placed above the dots.
                contentHeight = (int) dotSize + 1;
                break;
            case MeasureSpec.EXACTLY:
                contentHeight = MeasureSpec.getSize(heightMeasureSpec);
                break;
            default:
                break;
        }
        // Both specs are forced to EXACTLY so FrameLayout takes these sizes and measures its
        // children against them.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bar before dots, so the dots cover the ends of the bar.
        drawProgressLine(canvas);
        drawPoints(canvas);
    }

    /**
     * 绘制进度条
     *
     * @param canvas
     */
    private void drawProgressLine(Canvas canvas) {
        linePath.reset();
        // The dashed guide spans the padded width at the dots' vertical centre, dotSize/2 above
        // the bottom edge.
        linePath.moveTo(horizontalPadding, getHeight() - dotSize / 2);
        linePath.lineTo(getWidth() - horizontalPadding, getHeight() - dotSize / 2);
        canvas.drawPath(linePath, dashPaint);
        float left = horizontalPadding;
        // The solid bar is lineWidth thick, centred on the same line, and runs from the left
        // padding to animatedX.
        float top = getHeight() - lineWidth / 2 - dotSize / 2;
        float right = animatedX;
        float bottom = getHeight() - dotSize / 2 + lineWidth / 2;
        canvas.drawRect(left, top, right, bottom, activePaint);
        // Each draw moves animatedX by one animSpeed step and schedules the next draw 30 ms later;
        // the loop ends once animatedX reaches or passes targetX, so it can stop past targetX by
        // less than animSpeed. animDirection keeps its value after the bar arrives.
        if (animDirection > 0) {
            if (animatedX < targetX) {
                animatedX += animSpeed;
                postInvalidateDelayed(30);
            }
        } else if (animDirection < 0) {
            if (animatedX > targetX) {
                animatedX -= animSpeed;
                postInvalidateDelayed(30);
            }
        }
    }

    /**
     * 绘制点
     *
     * @param canvas
     */
    private void drawPoints(Canvas canvas) {
        // Computed on the first draw only. It centres the font's top-to-bottom box on the dot:
        // baseline = height - dotSize/2 + (bottom - top)/2 - bottom.
        if (textBaseline < 0) {
            Rect textBounds = new Rect();
            canvas.getClipBounds(textBounds);
            String baselineChar = "1";
            activeTextPaint.getTextBounds(baselineChar, 0, baselineChar.length(), textBounds);
            Paint.FontMetrics fontMetrics = activeTextPaint.getFontMetrics();
            textBaseline = getHeight() - (dotSize / 2 - ((fontMetrics.bottom - fontMetrics.top) / 2)) - fontMetrics.bottom;
        }
        // Dot centres are spread evenly, the first dotSize/2 inside the left padding and the last
        // dotSize/2 inside the right: centre = padding + dotSize/2 + i * (width - dotSize - 2 *
        // padding) / (pointCount - 1). For width 300, dotSize 18, no padding and six dots the step
        // is 56.4 and centres run 9, 65.4, ... 291. Indices below currentStep - 1 are done, index
        // currentStep - 1 is current, the rest are pending.
        for (float i = 0; i < pointCount; i++) {
            if (i < currentStep - 1) {
                canvas.drawCircle((getWidth() - dotSize - horizontalPadding * 2) / (pointCount - 1) * i + dotSize / 2 + horizontalPadding,
                        getHeight() - dotSize / 2,
                        dotSize / 2,
                        activePaint);
                // In TICK mode done dots show finishedIcon; otherwise they show their 1-based
                // number.
                if (mode == Mode.TICK) {
                    // The icon is centred on the dot, dotSize/2 above the bottom edge.
                    canvas.drawBitmap(finishedIcon,
                            (getWidth() - dotSize - horizontalPadding * 2) / (pointCount - 1) * i + horizontalPadding + (dotSize / 2 - finishedIcon.getWidth() / 2),
                            getHeight() - dotSize / 2 - finishedIcon.getHeight() / 2,
                            bitmapPaint);
                } else {
                    canvas.drawText(String.valueOf((int) i + 1),
                            (getWidth() - dotSize - horizontalPadding * 2) / (pointCount - 1) * i + dotSize / 2 + horizontalPadding,
                            textBaseline,
                            activeTextPaint);
                }
            } else if (i == currentStep - 1) {
                // Moving forward, the new current dot stays grey until the bar reaches it, then
                // turns active.
                if (animDirection > 0) {
                    if (animatedX < targetX) {
                        currentCirclePaint = inactivePaint;
                        currentText = String.valueOf((int) i + 1);
                        currentTextPaint = inactiveTextPaint;
                    } else {
                        currentCirclePaint = activePaint;
                        currentText = String.valueOf((int) i + 1);
                        currentTextPaint = activeTextPaint;
                    }
                } else if (animDirection < 0) {
                    // Moving back, the new current dot keeps its finished look while the bar
                    // retreats (active fill, and in TICK mode an empty label that selects the icon
                    // below), then shows its number once the bar arrives.
                    if (animatedX > targetX) {
                        if (mode == Mode.TICK) {
                            currentText = "";
                        } else {
                            currentText = String.valueOf((int) i + 1);
                        }
                        currentCirclePaint = activePaint;
                        currentTextPaint = activeTextPaint;
                    } else {
                        currentCirclePaint = activePaint;
                        currentText = String.valueOf((int) i + 1);
                        currentTextPaint = activeTextPaint;
                    }
                } else {
                    // animDirection is 0 only before the first moveToStep; then the current dot is
                    // simply active with its number.
                    currentCirclePaint = activePaint;
                    currentText = String.valueOf((int) i + 1);
                    currentTextPaint = activeTextPaint;
                }
                canvas.drawCircle((getWidth() - dotSize - horizontalPadding * 2) / (pointCount - 1) * i + dotSize / 2 + horizontalPadding,
                        getHeight() - dotSize / 2,
                        dotSize / 2,
                        currentCirclePaint);
                if (TextUtils.isEmpty(currentText)) {
                    canvas.drawBitmap(finishedIcon,
                            (getWidth() - dotSize - horizontalPadding * 2) / (pointCount - 1) * i + horizontalPadding + (dotSize / 2 - finishedIcon.getWidth() / 2),
                            getHeight() - dotSize / 2 - finishedIcon.getHeight() / 2,
                            bitmapPaint);
                } else {
                    canvas.drawText(currentText,
                            (getWidth() - dotSize - horizontalPadding * 2) / (pointCount - 1) * i + dotSize / 2 + horizontalPadding,
                            textBaseline,
                            currentTextPaint);
                }
            } else {
                // Pending dots show their number in TICK mode too.
                canvas.drawCircle((getWidth() - dotSize - horizontalPadding * 2) / (pointCount - 1) * i + dotSize / 2 + horizontalPadding,
                        getHeight() - dotSize / 2,
                        dotSize / 2,
                        inactivePaint);
                canvas.drawText(String.valueOf((int) i + 1),
                        (getWidth() - dotSize - horizontalPadding * 2) / (pointCount - 1) * i + dotSize / 2 + horizontalPadding,
                        textBaseline,
                        inactiveTextPaint);
            }
        }
    }

    /**
     * 设置步骤
     *
     * @param step
     */
    public void setStep(int step) {
        // Rejects steps outside 0..pointCount and repeats of the current step. The bar jumps with
        // no animation: animatedX and targetX both become the left edge of dot currentStep - 1,
        // e.g. 56.4 * 2 = 112.8 for step 3 with width 300, dotSize 18, no padding and six dots.
        // The position uses getWidth(), so a call before layout computes it from width 0.
        if (step < 0 || step > pointCount || currentStep == step) {
            return;
        }
        currentStep = step;
        targetX = horizontalPadding + (getWidth() - dotSize - horizontalPadding * 2) / (pointCount - 1) * (currentStep - 1);
        animatedX = targetX;
        postInvalidate();
    }

    /**
     * 移动进度条
     */
    public void moveToStep(int step) {
        if (step < 0 || step > pointCount || currentStep == step) return;
        // The bar's end travels only between the two dots: forward it starts at the old dot's
        // right edge and stops at the new dot's left edge, backward it starts at the old dot's
        // left edge and stops at the new dot's right edge. Example with width 300, dotSize 18, no
        // padding, six dots, step 2 to 3: animatedX = 56.4 + 18 = 74.4, targetX = 112.8, reached
        // after 8 frames of 5 px.
        animDirection = currentStep < step ? 1 : -1;
        animatedX = horizontalPadding + (getWidth() - dotSize - horizontalPadding * 2) / (pointCount - 1) * (currentStep - 1);
        // Updated between the two position calculations, so animatedX is taken from the old step
        // and targetX from the new one.
        currentStep = step;
        targetX = horizontalPadding + (getWidth() - dotSize - horizontalPadding * 2) / (pointCount - 1) * (currentStep - 1);
        if (animDirection > 0) {
            animatedX += dotSize;
        } else {
            targetX += dotSize;
        }
        postInvalidate();
    }

    /**
     * 设置点的数目
     *
     * @param pointCount
     */
    public void setPointCount(float pointCount) {
        // Only redraws: the measured width, which onMeasure derives from pointCount when not
        // exact, changes on a later layout pass, and child views already placed keep their
        // margins.
        if (this.pointCount == pointCount) {
            return;
        }
        this.pointCount = pointCount;
        postInvalidate();
    }

    /**
     * 添加View
     *
     * @param position      位置
     * @param childView     子视图
     * @param viewWidthPx   宽度，px
     * @param viewHeightPx  高度，px
     */
    public void addPointView(int position, View childView, int viewWidthPx, int viewHeightPx) {
        // Positions are 1-based, 1..pointCount. The child is bottom-aligned with a bottom margin
        // of dotSize + bottomOffset so it sits above its dot, and its left margin centres it over
        // the dot. Example: contentWidth 300, dotSize 18, no padding, six dots, position 3, child
        // 60 wide: 112.8 - 21 = 91.8, truncated to 91.
        if (null == childView || position <= 0 || position > pointCount) { return;}
        // Kept by position so getPointView and removePointView can find the view later.
        childViews.put(position, childView);
        LayoutParams layoutParams = new LayoutParams(viewWidthPx, viewHeightPx);
        layoutParams.gravity = Gravity.BOTTOM;
        float leftMargin = (horizontalPadding + (contentWidth - dotSize - 2 * horizontalPadding)/(pointCount - 1) * (position - 1) ) -(viewWidthPx - dotSize)/2;
        layoutParams.setMargins((int) leftMargin, 0, 0, (int)(dotSize + bottomOffset));
        addView(childView, layoutParams);
    }

    /**
     * 删除View
     * @param position  位置
     */
    public void removePointView(int position) {
        if (position <= 0 || position > pointCount) { return;}
        removeView(childViews.get(position));
        childViews.remove(position);
    }

    /**
     * 获取pot View
     * @param position  位置
     * @return  可为空
     */
    public View getPointView(int position) {
        if (position <= 0 || position > pointCount) { return null;}
        // Returns null when nothing was added at that position.
        return childViews.get(position, null);
    }

    /**
     * 步骤显示模式
     */
    public enum Mode {
        /**
         * 数字模式
         */
        NUMBER(0),
        /**
         * 勾勾模式
         */
        TICK(1);

        Mode(int mode) {
            this.mode = mode;
        }

        private int mode;

        /**
         * Maps an attribute integer to its constant; any value other than 0 or 1 throws.
         */
        static Mode formMode(int mode) {
            for (Mode mode1 : values()) {
                if (mode == mode1.mode) return mode1;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Integer form, used as the default when reading the mode attribute.
         */
        public int getMode() {
            return mode;
        }
    }
}
