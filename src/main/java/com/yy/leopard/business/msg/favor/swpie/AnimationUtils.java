package com.yy.leopard.business.msg.favor.swpie;

import android.animation.Animator;

/**
 * Animation helpers of the swipe cards.
 */
public class AnimationUtils {

    /**
     * An animator listener that only needs onAnimationEnd; the other callbacks do nothing unless
     * overridden.
     */
    public abstract static class AnimationEndListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
