/*
 * Shows a vertical reel of square images and spins it like a slot machine, stopping on a chosen
 * image. showImages stacks one image view per URL, each one slot below the previous, and adds a
 * copy of the first image at the bottom; it must run before startSpin, which reads the URLs.
 * startSpin moves every view up by the full list height at constant speed. When that ends, a
 * decelerating second pass scrolls from the top to the target image and then calls the end
 * listener. slotSize links measuring, layout and both animation distances.
 */
package com.yy.leopard.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 头像老虎机动画
 * 塞入一组图片，调用startSpin执行老虎机动画
 */
public class SlotHeadView extends FrameLayout {
    private List<ImageView> slotViews;
    private List<String> urls;
    /**
     * Side of one square slot in pixels: 112dp after construction, replaced by exact sizes during
     * measure.
     */
    private int slotSize = 200;
    private ValueAnimator spinAnimator;
    private ValueAnimator resetAnimator;
    /**
     * Index of the image that is left visible when the reset pass ends; showImages clamps it into
     * range.
     */
    private int targetIndex;
    private OnEndListener endListener;

    public SlotHeadView(@NonNull final Context context) {
        this(context, null);
    }

    public SlotHeadView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlotHeadView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; this turns drawing back on.
        setWillNotDraw(false);
        initViews();
    }

    private void initViews() {
        slotViews = new ArrayList<>();
        int size = dp2px(112);
        slotSize = size;
    }

    public int dp2px(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * The slot becomes the smaller of the exact width and height. For example, exact 300 by 200
     * gives slotSize 200, while a width that is not exact keeps the current slotSize.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = slotSize;
        if (widthMode == MeasureSpec.EXACTLY) {
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
            slotSize = widthSize;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = slotSize;
        if (heightMode == MeasureSpec.EXACTLY) {
            heightSize = MeasureSpec.getSize(heightMeasureSpec);
            // The exact height can only shrink the slot, never enlarge it.
            if (heightSize < widthSize) {
                slotSize = heightSize;
            }
        }

        // The chosen sizes are passed on with the original modes.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(widthSize, widthMode),
                MeasureSpec.makeMeasureSpec(heightSize, heightMode));
    }

    /**
     * 显示需要切换的图片列表
     *
     * @param urls
     * @param targetIndex 指定结尾显示的图片下标，负数或超出列表大小都默认为最后一张
     */
    public void showImages(List<String> urls, int targetIndex) {
        // A null or empty list is ignored, and the previous reel stays as it was.
        if (urls == null || urls.size() <= 0) return;
        // For example, with 5 URLs a target of 7 or -1 becomes 4.
        if (targetIndex < 0 || targetIndex >= urls.size()) {
            targetIndex = urls.size() - 1;
        }
        this.urls = urls;
        this.targetIndex = targetIndex;
        // The reel is rebuilt from scratch each time.
        removeAllViews();
        slotViews.clear();
        for (int i = 0; i < urls.size(); i++) {
            ImageView iv = new ImageView(getContext());
            ImageLoaderManager.getInstance().loadImage(getContext(), urls.get(i), iv, 0, 0);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(slotSize, slotSize);
            // View i sits at i × slotSize; with a 336px slot the tops are 0, 336, 672 and so on.
            lp.topMargin = slotSize * i;
            addView(iv, lp);
            slotViews.add(iv);
        }

        // At the end of the spin the offset equals urls.size() slots, which puts this copy of the
        // first image in view. The reset pass can then restart at offset 0, which shows the same
        // picture, with no visible jump.
        ImageView iv = new ImageView(getContext());
        ImageLoaderManager.getInstance().loadImage(getContext(), urls.get(0), iv, 0, 0);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(slotSize, slotSize);
        lp.topMargin = slotSize * urls.size();
        addView(iv, lp);
        slotViews.add(iv);
    }

    public void startSpin() {
        // The offset runs from 0 to one full pass; for example, 5 URLs at 336px gives 0 to 1680.
        spinAnimator = ValueAnimator.ofInt(0, slotSize * urls.size());
        spinAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                for (ImageView slotView : slotViews) {
                    // A negative translation moves the whole reel up, so a later image comes into
                    // view.
                    slotView.setTranslationY(-((int) animation.getAnimatedValue()));
                }
            }
        });
        spinAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                startResetAnimation();
            }
        });
        spinAnimator.setInterpolator(new LinearInterpolator());
        // 100 ms per view, counting the extra copy; 5 URLs make 6 views and 600 ms.
        spinAnimator.setDuration((long) (slotViews.size() * 100));
        spinAnimator.start();
    }

    private void startResetAnimation() {
        // Starts at 0 (the first image, matching the copy shown at spin end) and stops targetIndex
        // slots down; target 3 at 336px ends at 1008px.
        resetAnimator = ValueAnimator.ofInt(0, slotSize * targetIndex);
        resetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                for (ImageView slotView : slotViews) {
                    slotView.setTranslationY(-((int) animation.getAnimatedValue()));
                }
            }
        });
        resetAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                if (endListener != null) {
                    endListener.onEnd();
                }
            }
        });
        // Deceleration makes the reel slow down as it reaches the target.
        resetAnimator.setInterpolator(new DecelerateInterpolator());
        // 200 ms per slot travelled; a target of 0 gives a zero-length pass that ends at once.
        resetAnimator.setDuration((long) (targetIndex * 200));
        resetAnimator.start();
    }

    public void stopAndClear() {
        if (spinAnimator != null) {
            // Listeners are removed first, because cancel() also delivers onAnimationEnd;
            // otherwise the spin would chain into the reset pass, or the reset would fire the end
            // listener.
            spinAnimator.removeAllListeners();
            spinAnimator.cancel();
            spinAnimator = null;
        }
        if (resetAnimator != null) {
            resetAnimator.removeAllListeners();
            resetAnimator.cancel();
            resetAnimator = null;
        }
        if (slotViews != null && slotViews.size() > 0) {
            for (ImageView slotView : slotViews) {
                // Drawables are cleared, but the views stay attached until the next showImages
                // removes them.
                slotView.setImageDrawable(null);
            }
            slotViews.clear();
        }
    }

    /**
     * Called once, when the reset pass finishes.
     */
    public interface OnEndListener {
        void onEnd();
    }

    public void setOnEndListener(OnEndListener listener) {
        this.endListener = listener;
    }
}
