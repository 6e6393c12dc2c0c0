/*
 * Draws nine copies of one sparkle bitmap at fixed spots and, while running, grows one randomly
 * chosen sparkle from normal to double size every half second. The animator's update listener
 * picks the sparkle, writes scale factors into the shared sparkle list and requests a redraw.
 * onDraw then paints each sparkle scaled about its own centre. start() and stop() switch the
 * animation on or off and set the drawing alpha to full or half.
 */
package com.yy.leopard.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.yy.leopard.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ShiningView extends View{
    /**
     * One entry per preset point, filled once by initPoints; the animator rewrites each entry's
     * scale on every frame.
     */
    private List<Sparkle> sparkles;
    private Bitmap bitmap = null;
    private Paint paint = null;
    /**
     * Applied to the paint on every draw: 255 while running, 128 after stop().
     */
    private int alpha = 255;
    /**
     * Index of the sparkle currently growing; it stays -1 until the first animation frame makes a
     * pick.
     */
    private int currentIndex = -1;
    /**
     * Starts at 0, below the animator's range of 1 to 2, so the first frame always counts as a new
     * cycle.
     */
    private float lastAnimatedValue;
    private ValueAnimator animator;
    private int[][] points;

    public ShiningView(Context context){
        super(context);
        // The list must exist before init(), because initPoints appends to it.
        sparkles = new ArrayList<>();
        init();
    }

    public ShiningView(Context context, AttributeSet attrs){
        super(context, attrs);
        sparkles = new ArrayList<>();
        init();
    }

    public ShiningView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        sparkles = new ArrayList<>();
        init();
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        if(bitmap != null){
            for(int i = 0; i < sparkles.size(); i++){
                canvas.save();
                // The destination rectangle is the unscaled square; growth comes only from the
                // canvas scale below.
                Rect dstRect = new Rect(sparkles.get(i).x, sparkles.get(i).y, sparkles.get(i).x + sparkles.get(i).size, sparkles.get(i).y + sparkles.get(i).size);
                // Scaling about the square's centre makes the sparkle grow in place. At scale 2 a
                // 15dp sparkle covers 30dp centred on the same point, and save/restore keeps this
                // scale from reaching the next sparkle.
                canvas.scale(sparkles.get(i).scale, sparkles.get(i).scale, sparkles.get(i).x + sparkles.get(i).size / 2, sparkles.get(i).y + sparkles.get(i).size / 2);
                // Alpha is reapplied on every draw, so a change made by start() or stop() shows on
                // the next invalidate.
                paint.setAlpha(alpha);
                canvas.drawBitmap(bitmap, null, dstRect, paint);
                canvas.restore();
            }
        }

    }

    /**
     * Top-left corner and side length in pixels, plus the current scale factor (1 means unscaled).
     */
    class Sparkle{
        int x;
        int y;
        int size;
        float scale;
    }

    private void init(){
        initPoints();
        initAnimator();
        // The bitmap is decoded once and shared by all sparkles.
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_shining);
        paint = new Paint();
        paint.setAlpha(alpha);
    }
    public int dp2px(int dp){
        // Rounds to the nearest pixel; for example, 20dp at density 2.75 gives 55 + 0.5 = 55.5,
        // which truncates to 55.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
    private void initPoints(){
        // Each pair is the top-left corner of one sparkle as (x, y), converted from dp.
        points = new int[][]{
                //按照左到右，由上到下初始化点
                {dp2px(20), dp2px(100)}, {dp2px(20), dp2px(200)},
                {dp2px(70), dp2px(90)}, {dp2px(110), dp2px(230)},
                {dp2px(180), dp2px(50)}, {dp2px(200), dp2px(240)},
                {dp2px(240), dp2px(150)}, {dp2px(275), dp2px(100)},
                {dp2px(275), dp2px(180)},
        };
        for(int i = 0; i < points.length; i++){
            Sparkle sparkle = new Sparkle();
            sparkle.x = points[i][0];
            sparkle.y = points[i][1];
            // Every sparkle is 15dp square before scaling.
            sparkle.size = dp2px(15);
            sparkle.scale=1;
            sparkles.add(sparkle);
        }
    }

    private void initAnimator(){
        // The scale rises linearly from 1 to 2 over 500 ms and repeats with no end. The animator
        // is only built here; start() runs it.
        animator = ValueAnimator.ofFloat(1f, 2f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
            @Override
            public void onAnimationUpdate(ValueAnimator animation){
                float value = (float) animation.getAnimatedValue();
                // A new sparkle is picked on the first frame, and again whenever the value drops,
                // which marks a wrap from near 2 back toward 1.
                if((value > lastAnimatedValue && lastAnimatedValue == 0f) || value < lastAnimatedValue){
                    //若当前值大于上次值 并且 上次值为0，则表示从初始值开始缩放了，在Sparkle中为1，这时我们需要随机选择一个Sparkle进行缩放
                    //若当前值小于上次值，也需要重新随机选择一个进行缩放
                    Random random = new Random();
                    // This local shadows the field. If it repeats the previous pick, one retry is
                    // made, and that retry may still land on the same index.
                    int currentIndex=random.nextInt(sparkles.size());
                    if(ShiningView.this.currentIndex==currentIndex){
                        ShiningView.this.currentIndex=random.nextInt(sparkles.size());
                    }else{
                        ShiningView.this.currentIndex=currentIndex;
                    }
                }
                // Stored for the drop check on the next frame.
                lastAnimatedValue = value;
                for(int i = 0; i < sparkles.size(); i++){
                    // The local from the pick block is out of scope here, so this compares against
                    // the field.
                    if(i == currentIndex){
                        //若当前是被选中的Sparkle，则设置动画的当前值
                        sparkles.get(i).scale = (float) animation.getAnimatedValue();
                    } else{
                        //未被选中状为初始值
                        sparkles.get(i).scale = 1f;
                    }
                }
                // postInvalidate can be called from any thread and schedules onDraw with the new
                // scales.
                postInvalidate();
            }
        });

    }

    /**
     * Halts the animation, dims every sparkle to half alpha and returns the selected sparkle to
     * normal size.
     */
    public void stop(){
        if(animator != null)
            animator.end();
        alpha=128;
        sparkles.get(currentIndex).scale=1;
        postInvalidate();
    }

    /**
     * Runs the animator built in init() and restores full alpha.
     */
    public void start(){
        if(animator != null)
            animator.start();
        else{
            initAnimator();
        }
        alpha=255;
        postInvalidate();
    }
}
