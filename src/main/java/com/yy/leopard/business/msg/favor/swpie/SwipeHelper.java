/*
 * Drives the drag-and-fling gesture for the top card of a SwipeStack. registerObservedView makes
 * this the card's touch listener and records its rest position. On move, the card follows the
 * finger and tilts, the stack receives a progress value in [-1, 1], and lower cards added through
 * addLowerViews grow toward the top slot. On release, the card's centre decides between a fling
 * left, a fling right or a snap-back. A fling clears mListenForTouchEvents, so the card takes no
 * new gesture until a view is registered again, and the stack learns the result when the fling
 * animation ends.
 */
package com.yy.leopard.business.msg.favor.swpie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SwipeHelper implements View.OnTouchListener {

    /**
     * Receives start, end, progress and result callbacks; its width counts as a full swipe, so
     * progress ±1 means the card has moved one stack width.
     */
    private final SwipeStack mSwipeStack;
    private float mOpacityEnd = 1.0f;
    /**
     * Rotation reached at progress ±1. At 10 degrees, a progress of 0.5 tilts the card 5 degrees,
     * and a value of zero or less turns off tilting while dragging.
     */
    private float mRotateDegrees = 10.0f;
    /**
     * True from registration until a fling starts; both fling methods and ACTION_DOWN check it.
     */
    private boolean mListenForTouchEvents;
    /**
     * Rest position passed at registration; progress, snap-back and fling progress are all
     * measured from it.
     */
    private float mInitialX;
    private float mInitialY;
    private int mPointerId;
    /**
     * Finger position at ACTION_DOWN in the card's own coordinates, used as the reference for each
     * move.
     */
    private float mDownX;
    private float mDownY;
    /**
     * Full fling length for the public swipe methods; a touch release and the snap-back use half
     * of it.
     */
    private int mAnimationDuration = 300;
    private View mObservedView;
    private boolean swipeClose;
    /**
     * Set when a left fling animation starts and cleared when it ends, so the left-swipe callback
     * fires only after a started fling.
     */
    private boolean leftIsAnimating;
    private boolean rightIsAnimating;

    public SwipeHelper(SwipeStack swipeStack) {
        mSwipeStack = swipeStack;
        lowerViews = new ArrayList<>();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every event, including ACTION_UP, to other handlers while swiping
        // is closed.
        if (swipeClose) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return handleActionDown(v, event);
            case MotionEvent.ACTION_UP:
                return handleActionUp(v, event);
            case MotionEvent.ACTION_CANCEL:
                // An aborted gesture snaps the card back instead of flinging it.
                v.getParent().requestDisallowInterceptTouchEvent(false);
                mSwipeStack.onSwipeEnd();
                resetViewPosition();
                return true;
            case MotionEvent.ACTION_MOVE:
                return handleActionMove(event);
            default:
                return false;
        }
    }

    private boolean handleActionDown(View view, MotionEvent event) {
        // Returning false on ACTION_DOWN means Android sends this view no further events of the
        // gesture, so no move or release handling runs.
        if (!mListenForTouchEvents || !mSwipeStack.isEnabled()) {
            return false;
        }

        // Keeps parent views from taking over the gesture mid-drag. ACTION_UP or ACTION_CANCEL
        // releases this again.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        mSwipeStack.onSwipeStart();

        // Only the first pointer is tracked; later moves look it up by id, so other fingers do not
        // move the card.
        mPointerId = event.getPointerId(0);
        mDownX = event.getX(mPointerId);
        mDownY = event.getY(mPointerId);
        return true;
    }

    private boolean handleActionUp(View view, MotionEvent event) {
        view.getParent().requestDisallowInterceptTouchEvent(false);
        mSwipeStack.onSwipeEnd();
        // Release ends the gesture in the stack first, then picks a fling or a snap-back.
        checkViewPosition();
        return true;
    }

    private boolean handleActionMove(MotionEvent event) {
        int pointerIndex = event.findPointerIndex(mPointerId);
        // The tracked pointer is not in this event, so the move is left unconsumed.
        if (pointerIndex < 0) {
            return false;
        }

        // getX is relative to the card. Because the card follows the finger, the finger stays near
        // mDownX in card coordinates, and dx is the movement since the previous event, added onto
        // the card's current position.
        float dx = event.getX(pointerIndex) - mDownX;
        float dy = event.getY(pointerIndex) - mDownY;

        float newX = mObservedView.getX() + dx;
        float newY = mObservedView.getY() + dy;

        mObservedView.setX(newX);
        mObservedView.setY(newY);

        float dragDistanceX = newX - mInitialX;
        // Horizontal offset over stack width, clamped. With width 1000, a card 250 px right of
        // rest gives 0.25, and one 1500 px left gives -1.
        float swipeProgress = Math.min(Math.max(dragDistanceX / mSwipeStack.getWidth(), -1), 1);
        mSwipeStack.onSwipeProgress(swipeProgress);

        if (mRotateDegrees > 0) {
            float rotation = mRotateDegrees * swipeProgress;
            mObservedView.setRotation(rotation);
        }
        // Lower cards grow towards the top card's place during the first fifth of the swipe
        for (Lower lower : lowerViews) {
            // Over |progress| from 0 to 0.2 the factor |progress|*5 runs from 0 to 1. At 0.1 a
            // lower card is halfway to scaleFactor+deviationScale and y+deviationY. Past 0.2 it
            // stays where the last qualifying move left it.
            if (Math.abs(swipeProgress) <= 0.2) {
                lower.view.setScaleX(lower.scaleFactor + lower.deviationScale * Math.abs(swipeProgress) * 5);
                lower.view.setScaleY(lower.scaleFactor + lower.deviationScale * Math.abs(swipeProgress) * 5);
                lower.view.setY(lower.y + lower.deviationY * Math.abs(swipeProgress) * 5);
            }
        }

        return true;
    }

    private void checkViewPosition() {
        // A disabled stack always snaps the card back, whatever its position.
        if (!mSwipeStack.isEnabled()) {
            resetViewPosition();
            return;
        }

        // The stack width splits into thirds. With width 900, a card centre below 300 flings left,
        // above 600 flings right, and anywhere between snaps back.
        float objectCenterX = mObservedView.getX() + mObservedView.getWidth() / 2;
        float stackThirdSection = mSwipeStack.getWidth() / 3f;
        float stackTwoThirdsSection = (stackThirdSection * 2f);

        // 2: only right swipes allowed, 1: only left swipes allowed
        boolean leftSwipeAllowed = mSwipeStack.getAllowedSwipeDirections() != 2;
        boolean rightSwipeAllowed = mSwipeStack.getAllowedSwipeDirections() != 1;
        if (objectCenterX < stackThirdSection && leftSwipeAllowed) {
            // A touch release flings in half the configured duration.
            swipeViewToLeft(mAnimationDuration / 2);
        } else if (objectCenterX > stackTwoThirdsSection && rightSwipeAllowed) {
            swipeViewToRight(mAnimationDuration / 2);
        } else {
            resetViewPosition();
        }
    }

    private void resetViewPosition() {

        // Offsets of the card from its rest position; both zero means there is nothing to animate.
        final float x = mObservedView.getX() - mInitialX;
        final float y = mObservedView.getY() - mInitialY;

        if (x == 0 && y == 0) {// View is already at its initial position.
            return;
        }
        final ValueAnimator valueAnimator;
        // The x offset drives the animation unless it is zero, in which case only y moves back.
        // Otherwise y, rotation and progress are scaled by value/x, so all reach zero together.
        // For example, with x=200 and y=50, a value of 100 sets y to 25 and halves the rotation.
        if (x == 0) {
            valueAnimator = ValueAnimator.ofFloat(y, 0);
        } else {
            valueAnimator = ValueAnimator.ofFloat(x, 0);
        }
        final float rotation = mObservedView.getRotation();
        // Progress is computed once here and scaled down in step with the animated value instead
        // of being recomputed each frame.
        final float swipeProgress = Math.min(Math.max((mObservedView.getX() - mInitialX) / mSwipeStack.getWidth(), -1), 1);

        valueAnimator.setDuration(mAnimationDuration / 2);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (x == 0) {
                    mObservedView.setY((Float) animation.getAnimatedValue() + mInitialY);
                } else {
                    mObservedView.setRotation(rotation * ((Float) animation.getAnimatedValue() / x));
                    mObservedView.setX((Float) animation.getAnimatedValue() + mInitialX);
                    mObservedView.setY(y * ((Float) animation.getAnimatedValue() / x) + mInitialY);
                    mSwipeStack.onSwipeProgress(swipeProgress * (Float) animation.getAnimatedValue() / x);
                }
            }
        });
        valueAnimator.start();
        // Lower cards return to their recorded x, y and base scale, and setListener(null) drops
        // any listener left on their animator from an earlier animation.
        for (Lower lower : lowerViews) {
            lower.view.animate().x(lower.x).
                    y(lower.y)
                    .scaleX(lower.scaleFactor)
                    .scaleY(lower.scaleFactor)
                    .setDuration(mAnimationDuration / 2)
                    .setListener(null);
        }
    }

    private void swipeViewToLeft(int duration) {
        // Only one fling per registration; calls after the first, or with no registered card, do
        // nothing.
        if (!mListenForTouchEvents) {
            return;
        }

        mListenForTouchEvents = false;
        // Stops any property animation already running on the card before the fling animation is
        // set up.
        mObservedView.animate().cancel();
        mObservedView.animate()
                .x(-mSwipeStack.getWidth() + mObservedView.getX())
                .rotation(-mRotateDegrees)
                .setDuration(duration)
                .setListener(new AnimationUtils.AnimationEndListener() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        leftIsAnimating = true;
                        super.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (leftIsAnimating) {
                            mSwipeStack.onViewSwipedToLeft();
                        }
                        leftIsAnimating = false;
                    }
                });


        // Progress at the moment of release, animated on to -1 by onFlipProgress in the same time
        // as the card's fling.
        float dragDistanceX = mObservedView.getX() - mInitialX;
        float swipeProgress = Math.min(Math.max(dragDistanceX / mSwipeStack.getWidth(), -1), 1);
        // Lower cards finish growing into their final place over the fling's duration, whatever
        // the drag had reached.
        for (Lower lower : lowerViews) {
            lower.view.animate()
                    .y(lower.y + lower.deviationY)
                    .scaleX(lower.scaleFactor + lower.deviationScale)
                    .scaleY(lower.scaleFactor + lower.deviationScale)
                    .setDuration(duration)
                    .setListener(null);
        }
        onFlipProgress(duration, swipeProgress, -1.0f);
    }

    private List<Lower> lowerViews;

    private void onFlipProgress(int duration, float start, float end) {
        // Skips the animation when progress is already at or past the target, for example when
        // start and end are both -1.
        if (end > 0 && start >= end) {
            return;
        } else if (end < 0 && start <= end) {
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSwipeStack.onSwipeProgress((float) animation.getAnimatedValue());
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * Mirror of swipeViewToLeft: one stack width to the right, positive rotation, and progress
     * driven on to 1.
     */
    private void swipeViewToRight(int duration) {
        if (!mListenForTouchEvents) {
            return;
        }

        mListenForTouchEvents = false;
        mObservedView.animate().cancel();
        mObservedView.animate()
                .x(mSwipeStack.getWidth() + mObservedView.getX())
                .rotation(mRotateDegrees)
                .setDuration(duration)
                .setListener(new AnimationUtils.AnimationEndListener() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        rightIsAnimating = true;
                        super.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Reports the right swipe only if the start callback of this fling ran and
                        // set the flag.
                        if (rightIsAnimating) {
                            mSwipeStack.onViewSwipedToRight();
                        }
                        rightIsAnimating = false;
                    }
                });

        float dragDistanceX = mObservedView.getX() - mInitialX;
        float swipeProgress = Math.min(Math.max(dragDistanceX / mSwipeStack.getWidth(), -1), 1);
        for (Lower lower : lowerViews) {
            lower.view.animate()
                    .y(lower.y + lower.deviationY)
                    .scaleX(lower.scaleFactor + lower.deviationScale)
                    .scaleY(lower.scaleFactor + lower.deviationScale)
                    .setDuration(duration)
                    .setListener(null);
        }
        onFlipProgress(duration, swipeProgress, 1.0f);
    }

    /**
     * Rest state of one card below the top: base scale and x/y, plus the extra scale and y offset
     * it reaches once the top card is gone.
     */
    private class Lower {

        public View view;
        public float scaleFactor;
        public float deviationScale;
        public float y;
        public float x;
        public float deviationY;

        public Lower(View view, float scaleFactor, float deviationScale, float y, float deviationY, float x) {
            this.view = view;
            this.scaleFactor = scaleFactor;
            this.deviationScale = deviationScale;
            this.y = y;
            this.x = x;
            this.deviationY = deviationY;
        }
    }

    /**
     * A null view is ignored and leaves the previous registration in place. Otherwise touch
     * handling is re-enabled, which allows the next fling.
     */
    public void registerObservedView(View v, float initialX, float initialY) {
        if (v == null) {
            return;
        }

        mObservedView = v;
        mObservedView.setOnTouchListener(this);
        mInitialX = initialX;
        mInitialY = initialY;
        mListenForTouchEvents = true;
    }

    /**
     * Detaches the touch listener and disables flings until another view is registered.
     */
    public void unregisterObservedView() {
        if (mObservedView != null) {
            mObservedView.setOnTouchListener(null);
        }
        mObservedView = null;
        mListenForTouchEvents = false;
    }

    /** Whether v is the registered card and a fling of it has started. */
    public boolean isFlinging(View v) {
        return v == mObservedView && !mListenForTouchEvents;
    }

    public void setAnimationDuration(int animationDuration) {
        mAnimationDuration = animationDuration;
    }

    public void setRotation(float rotation) {
        mRotateDegrees = rotation;
    }

    public void setOpacityEnd(float opacityEnd) {
        mOpacityEnd = opacityEnd;
    }

    /**
     * Flings the registered card with the full duration, subject to the same one-fling guard as a
     * touch release.
     */
    public void swipeViewToLeft() {
        swipeViewToLeft(mAnimationDuration);
    }

    public void swipeViewToRight() {
        swipeViewToRight(mAnimationDuration);
    }

    public void setSwipeClose(boolean swipeClose) {
        this.swipeClose = swipeClose;
    }

    /**
     * The lower-card list persists across swipes, so it has to be cleared and refilled through
     * addLowerViews whenever the cards below the top change.
     */
    public void clearLowerViews() {
        lowerViews.clear();
    }

    public void addLowerViews(View view, float scaleFactor, float deviationScale, float y, float deviationY, float x) {
        lowerViews.add(new Lower(view, scaleFactor, deviationScale, y, deviationY, x));
    }
}
