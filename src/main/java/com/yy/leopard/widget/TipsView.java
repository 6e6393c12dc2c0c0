/*
 * Draws a tooltip bubble: a rounded rectangle in the background colour with a small downward
 * triangle under it and one line of text centred inside. onMeasure stores the size in viewWidth
 * and viewHeight, and onDraw and drawTriangle read those fields, so drawing relies on a measure
 * pass having run first. The location value picks where the triangle sits. getTriangleLeftMargin
 * reports the triangle's x position from the text-based width.
 */
package com.yy.leopard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TipsView extends FrameLayout {

	/**
	 * Starts at 0, which matches no constant, so the default branches draw and report the arrow as
	 * for LOCATION_LEFT.
	 */
	private int location;

	@IntDef({LOCATION_LEFT, LOCATION_RIGHT, LOCATION_CENTER})
	@Retention(RetentionPolicy.SOURCE)
	public @interface Location {
	}

	public final static int LOCATION_LEFT = 1;//左边
	public final static int LOCATION_RIGHT = 2;//右边
	public final static int LOCATION_CENTER = 3;//中间

	private int textColor = Color.WHITE;
	private int bgColor = Color.parseColor("#FFAE00");
	private String text = "";

	private int arrowSize;//箭头高度
	private int arrowOffset;//箭头偏移值
	private int textSize = 26;//字体大小
	private int paddingLeft;
	private int paddingTop;
	private int paddingRight;
	private int paddingBottom;
	private Paint textPaint;
	private Paint bgPaint;
	private Context context;
	private int viewWidth;
	private int viewHeight;

	public TipsView(@NonNull Context context) {
		this(context, null);
	}

	public TipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// FrameLayout, as a ViewGroup, skips onDraw by default; without this line neither the
		// bubble nor the text would be painted.
		setWillNotDraw(false);
		this.context = context;
		initPaints();
	}

	private void initPaints() {
		// All sizes are in pixels from here on, e.g. at density 2: arrowSize 6, arrowOffset 40,
		// horizontal padding 16, vertical padding 20, textSize 24.
		arrowSize = dp2px(3);
		arrowOffset = dp2px(20);
		paddingLeft = dp2px(8);
		paddingRight = dp2px(8);
		paddingTop = dp2px(10);
		paddingBottom = dp2px(10);
		textSize = dp2px(12);

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);
		textPaint.setTextAlign(Paint.Align.CENTER);

		bgPaint = new Paint();
		bgPaint.setAntiAlias(true);
		bgPaint.setColor(bgColor);
	}

	public int dp2px(int dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 3dp at density 1.5
		// gives 4.5 + 0.5, so 5.
		return (int) (dp * scale + 0.5f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The bottom dp2px(3) strip equals arrowSize, so the triangle's top edge lies on the
		// rectangle's bottom edge.
		RectF rectF = new RectF(0, 0, viewWidth, viewHeight - dp2px(3));
		canvas.drawRoundRect(rectF, dp2px(8), dp2px(8), bgPaint);
		drawTriangle(canvas);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		// Offsetting centerY by half of (top + bottom) centres the glyph box vertically rather
		// than resting the baseline on the centre.
		int baseLine = (int) (rectF.centerY() - fm.top / 2 - fm.bottom / 2);
		canvas.drawText(text, rectF.centerX(), baseLine, textPaint);
	}

	private void drawTriangle(Canvas canvas) {
		Path path = new Path();
		switch (location) {
			case LOCATION_LEFT:
				// Triangle base spans arrowOffset to arrowOffset + 2*arrowSize with the tip midway
				// at the view bottom, e.g. 40, 52, tip 46.
				path.moveTo(arrowOffset, viewHeight - arrowSize);
				path.lineTo(arrowOffset + arrowSize * 2, viewHeight - arrowSize);
				path.lineTo(arrowOffset + arrowSize, viewHeight);
				break;
			case LOCATION_RIGHT:
				path.moveTo(viewWidth - arrowOffset, viewHeight - arrowSize);
				path.lineTo(viewWidth - (arrowOffset + arrowSize * 2), viewHeight - arrowSize);
				path.lineTo(viewWidth - (arrowOffset + arrowSize), viewHeight);
				break;
			case LOCATION_CENTER:
				path.moveTo(viewWidth / 2 - arrowSize, viewHeight - arrowSize);
				path.lineTo(viewWidth / 2 + arrowSize, viewHeight - arrowSize);
				path.lineTo(viewWidth / 2, viewHeight);
				break;
			default:
				path.moveTo(arrowOffset, viewHeight - arrowSize);
				path.lineTo(arrowOffset + arrowSize * 2, viewHeight - arrowSize);
				path.lineTo(arrowOffset + arrowSize, viewHeight);
				break;
		}
		path.close();
		canvas.drawPath(path, bgPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);

		viewWidth = 0;
		switch (widthSpecMode) {
			case MeasureSpec.EXACTLY:
				viewWidth = MeasureSpec.getSize(widthMeasureSpec);
				break;
			case MeasureSpec.UNSPECIFIED:
			case MeasureSpec.AT_MOST:
				// Content width estimate: each character counts as textSize wide, e.g. 5 chars at
				// 24px plus 16+16 padding gives 152.
				viewWidth = text.length() * textSize + paddingLeft + paddingRight;
				break;
		}

		int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
		viewHeight = 0;
		switch (heightSpecMode) {
			case View.MeasureSpec.EXACTLY:
				viewHeight = MeasureSpec.getSize(heightMeasureSpec);
				break;
			case MeasureSpec.UNSPECIFIED:
			case MeasureSpec.AT_MOST:
				// e.g. 24 + 20 + 20 + 6 = 70 at density 2.
				viewHeight = textSize + paddingTop + paddingBottom + arrowSize;
				break;
		}
		// Passing EXACTLY specs makes the parent FrameLayout record exactly the computed size.
		super.onMeasure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY));
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
		bgPaint.setColor(bgColor);
		invalidate();
	}

	public void setLocation(@Location int location) {
		this.location = location;
		invalidate();
	}

	public int getTriangleLeftMargin() {
		// Width comes from the same text formula as onMeasure, not from the measured viewWidth, so
		// it matches the drawn width only when wrap sizing was used.
		int viewWidth = text.length() * textSize + paddingLeft + paddingRight;
		int x;
		switch (location) {
			case LOCATION_LEFT:
				x = arrowOffset + arrowSize;
				break;
			case LOCATION_RIGHT:
				// For the right arrow this is the base corner nearer the centre, not the tip; the
				// left and default branches give the tip.
				x = viewWidth - (arrowOffset + arrowSize * 2);
				break;
			case LOCATION_CENTER:
				x = viewWidth / 2;
				break;
			default:
				x = arrowOffset + arrowSize;
				break;
		}
		return x;
	}
}
