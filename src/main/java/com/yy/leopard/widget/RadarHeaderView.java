/*
 * Shows up to seven round image icons orbiting on two concentric rings that onDraw strokes around
 * the view centre. onMeasure fits radius to the view size and sets the centre. setData creates the
 * icons, centred by gravity, and gives each a ring and a starting angle from fixed slot lists.
 * startAnimation runs a CountDownTimer whose ticks turn every item by one degree and move its view
 * by translation, so icons are placed on the rings only once ticks run.
 */
package com.yy.leopard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RadarHeaderView extends FrameLayout {
    /**
     * Pixels. Replaced in onMeasure from an exact width, or from an exact height below the width.
     */
    private int radius = 200;
    /**
     * Ring and angle for each icon, read and updated by the timer ticks; setData refills it and
     * clearItems empties it.
     */
    private List<RadarItem> items;
    private int iconSize;

    private int viewWidth;
    private int viewHeight;

    /**
     * Gap between the rings: the outer ring has radius radius, the inner one radius - ringWidth.
     */
    private int ringWidth;

    private int centerX;
    private int centerY;
    private Paint ringPaint;
    private CountDownTimer timer;
    private Random random;

    /**
     * setWillNotDraw(false) lets this FrameLayout run onDraw, which draws the rings.
     */
    public RadarHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        initView(context);
    }

    private void initView(Context context) {
        random = new Random();
        items = new ArrayList<>();

        iconSize = dpToPx(32);
        ringWidth = dpToPx(38);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(dpToPx(1));
        // Ring outline: a 1 dp stroke in half-transparent white.
        ringPaint.setColor(Color.parseColor("#80ffffff"));
    }

    public RadarHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public RadarHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public int dpToPx(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, ringPaint);
        canvas.drawCircle(centerX, centerY, radius - ringWidth, ringPaint);
    }

    public void setData(List<String> imageUrls) {
        // Null or empty input returns early and leaves the current icons in place.
        if (null == imageUrls || imageUrls.size() <= 0) {
            return;
        }
        removeAllViews();
        List<Integer> angles1 = new ArrayList<>();
        List<Integer> angles2 = new ArrayList<>();
        // Three slots on the inner ring and four on the outer, in degrees, so at most seven icons
        // are placed; each slot is removed once taken, and the loop stops when both lists are
        // empty.
        angles1.add(30);
        angles1.add(180);
        angles1.add(270);
        angles2.add(60);
        angles2.add(150);
        angles2.add(210);
        angles2.add(330);
        // Indices 0..halfSize prefer the inner ring. With 6 URLs halfSize is 2, so icons 0-2 take
        // the three inner slots and 3-5 go outer; with 3 or fewer it is 1, so icons 0 and 1 go
        // inner and icon 2 outer.
        int halfSize = 1;
        if (imageUrls.size() > 3) {
            halfSize = (int) ((float) imageUrls.size() / 3f);
        }
        items.clear();
        // One shared params object: every icon starts centred in the view, on the rings' centre,
        // and translation then places it. Until the first tick all icons sit at the centre.
        LayoutParams layoutParams = new LayoutParams(iconSize, iconSize);
        layoutParams.gravity = Gravity.CENTER;
        for (int i = 0; i < imageUrls.size(); i++) {
            if (angles1.size() == 0 && angles2.size() == 0) {
                break;
            }
            ImageView imageView = new ImageView(getContext());
            ImageLoaderManager.getInstance().loadImage(getContext(), imageUrls.get(i), imageView, 0, 0);
            imageView.setBackgroundResource(R.drawable.shape_circle_stroke_875eec);
            imageView.setPadding(dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1));
            addView(imageView, layoutParams);
            RadarItem radarItem = new RadarItem();
            radarItem.view = imageView;
            // When the preferred ring has no slot left the icon falls back to the other ring; the
            // check at the loop head guarantees that ring still has one.
            if (i <= halfSize) {
                if (angles1.size() > 0) {
                    radarItem.ring = 1;
                    radarItem.angle = angles1.remove(random.nextInt(angles1.size()));
                } else {
                    radarItem.ring = 2;
                    radarItem.angle = angles2.remove(random.nextInt(angles2.size()));
                }
            } else {
                if (angles2.size() > 0) {
                    radarItem.ring = 2;
                    radarItem.angle = angles2.remove(random.nextInt(angles2.size()));
                } else {
                    radarItem.ring = 1;
                    radarItem.angle = angles1.remove(random.nextInt(angles1.size()));
                }
            }
            items.add(radarItem);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int viewWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Without an exact width the view is the outer ring's diameter plus one icon, so icons
        // centred on the ring fit inside; with an exact width, radius is derived back from it.
        // Example: width 400 and iconSize 64 give radius 168.
        viewWidth = radius * 2 + iconSize;
        switch (viewWidthMode) {
            case MeasureSpec.EXACTLY:
                viewWidth = MeasureSpec.getSize(widthMeasureSpec);
                radius = (viewWidth - iconSize) / 2;
                break;
            default:
                break;
        }
        int viewHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        viewHeight = radius * 2 + iconSize;
        switch (viewHeightMode) {
            case MeasureSpec.EXACTLY:
                viewHeight = MeasureSpec.getSize(heightMeasureSpec);
                // An exact height smaller than the width sets radius instead, so the rings fit the
                // shorter side.
                if (viewHeight < viewWidth) {
                    radius = (viewHeight - iconSize) / 2;
                }
                break;
            default:
                break;
        }
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        // Both specs are made exact so FrameLayout takes the size that holds the rings.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void startAnimation() {
        stopAnimation();
        // Ticks every 40 ms for 30 s, about 750 ticks; at one degree per tick that is about two
        // turns, after which the icons stay where they stopped.
        timer = new CountDownTimer(30000, 40) {
            @Override
            public void onTick(long l) {
                for (RadarItem item : items) {
                    // Inner-ring angles grow and outer-ring angles shrink, so the rings turn
                    // opposite ways; the wrap keeps angles within 0 to 360.
                    if (item.ring == 1) {
                        item.angle += 1f;
                        if (item.angle > 360) {
                            item.angle -= 360f;
                        }
                    } else {
                        item.angle -= 1f;
                        if (item.angle < 0) {
                            item.angle += 360f;
                        }
                    }
                    updateItemPosition(item.view, item.ring, item.angle);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();
    }

    private void updateItemPosition(View view, int ring, float angle) {
        // Angle 0 puts the icon straight below the centre, since y grows downward and cos(0) = 1;
        // 90 puts it to the right. Inner-ring icons use radius - ringWidth. Example: angle 30,
        // radius 168, outer ring gives x = 84 and y about 145.5.
        double angelPi = angle * Math.PI / 180;
        view.setTranslationX((float) (Math.sin(angelPi) * (radius - (ring == 1 ? ringWidth : 0))));
        view.setTranslationY((float) (Math.cos(angelPi) * (radius - (ring == 1 ? ringWidth : 0))));
    }

    public void stopAnimation() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    public void clearItems() {
        // Stops the timer, drops each icon's image and empties the list; the image views stay
        // children of this view until setData removes them.
        stopAnimation();
        if (null != items && items.size() > 0) {
            for (RadarItem item : items) {
                item.view.setImageDrawable(null);
            }
            items.clear();
        }
    }

    /**
     * ring is 1 for the inner circle and 2 for the outer; angle is in degrees.
     */
    private class RadarItem {
        public ImageView view;
        public float angle;
        public int ring;
    }
}
