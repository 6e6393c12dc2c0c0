/*
 * Rotates a list of strings through two stacked white 13 dp TextViews: every 5.5 s the shown line
 * slides up out of view while the next slides in from below. setData copies the strings, and
 * startCarousel builds a repeating animator whose update listener moves the views and whose repeat
 * callback snaps them back and advances the texts. A single string is shown without animation and
 * an empty list starts nothing; stopCarousel cancels the animator.
 */
package com.yy.leopard.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CarouselTextView extends FrameLayout {
    private List<String> texts;
    private TextView currentView;
    private TextView nextView;
    /**
     * Index of the text currently held by nextView, wrapped to 0 past the end of the list.
     */
    private int currentIndex;
    private ValueAnimator animator;
    public CarouselTextView(@NonNull Context context) {
        this(context, null);
    }

    public CarouselTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        texts = new ArrayList<>();
        currentView = new TextView(getContext());
        currentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        currentView.setTextColor(0xFFFFFFFF);

        addView(currentView);

        nextView = new TextView(getContext());
        nextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        nextView.setTextColor(0xFFFFFFFF);
        addView(nextView);
    }

    public void setData(List<String> data){
        texts.clear();
        texts.addAll(data);
    }

    public void startCarousel(){
        // Cancelling first means a restart does not leave an earlier animator driving the same
        // views.
        stopCarousel();
        if (texts.isEmpty()){
            return;
        }
        currentView.setTranslationY(0);
        // Before layout getHeight is 0, so 100 px is used to keep nextView below the visible area.
        nextView.setTranslationY(getHeight() > 0 ? getHeight() : 100);

        if (texts.size() == 1){
            currentView.setText(texts.get(0));
            return;
        }

        // Shows texts 0 and 1 and leaves currentIndex at 1, the text waiting below.
        currentIndex = 0;
        currentView.setText(texts.get(currentIndex));
        nextView.setText(texts.get(currentIndex + 1));
        currentIndex+=1;

        // each cycle: 5000 ms pause, then a 500 ms slide to the next text
        animator = ValueAnimator.ofInt(0, 5500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Values up to 5000 hold still; at 5250 currentView sits half a height up and
                // nextView half a height down.
                if ((int)animation.getAnimatedValue() > 5000) {
                    currentView.setTranslationY(-getHeight() * ((int)animation.getAnimatedValue() - 5000) / 500.f);
                    nextView.setTranslationY(getHeight() * (5500 - (int) animation.getAnimatedValue()) / 500.f);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Snapping back makes nextView's text the new currentView text; with texts A, B, C
                // the shown pairs go A/B, B/C, C/A, A/B.
                currentView.setTranslationY(0);
                nextView.setTranslationY(getHeight());
                // Keeps the index in range if setData shortened the list while the carousel was
                // running.
                if (currentIndex >= texts.size()){
                    currentIndex = 0;
                }
                currentView.setText(texts.get(currentIndex));
                currentIndex+=1;
                if (currentIndex >= texts.size()){
                    currentIndex = 0;
                }
                nextView.setText(texts.get(currentIndex));
            }
        });
        animator.setDuration(5500);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public void stopCarousel(){
        if (animator != null){
            animator.cancel();
        }
    }
}
