/*
 * Shows up to three adapter cards as a stack, with the most recently added card at child index 0
 * and the top card as the last child. onLayout tops the stack up from mCurrentViewIndex, then
 * reorderItems places each card and hands the top one to SwipeHelper and the rest to it as lower
 * views. SwipeHelper calls back onSwipeStart, onSwipeProgress, onSwipeEnd and onViewSwiped*, which
 * report getCurrentPosition to the listeners. Removing the top card leads to another layout that
 * pulls in the next adapter item.
 */
package com.yy.leopard.business.msg.favor.swpie;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * A stack of cards filled from a SwipeBaseAdapter. At most STACK_SIZE cards are shown; the top
 * card (the last child) follows the finger through SwipeHelper and is flung left or right, the
 * cards below it sit viewSpacing pixels higher and a little smaller, and move up one place when
 * the top card leaves. The listener hears which adapter position was swiped, and when the stack
 * runs empty.
 */
public class SwipeStack extends ViewGroup {

    /**
     * Values for setAllowedSwipeDirections; this class only stores and returns the chosen one.
     */
    public static final int SWIPE_DIRECTION_BOTH = 0;
    public static final int SWIPE_DIRECTION_ONLY_LEFT = 1;
    public static final int SWIPE_DIRECTION_ONLY_RIGHT = 2;

    /**
     * Cards shown at once; with SCALE_FACTOR 0.95 the three depths scale to 1, 0.95 and 0.9025.
     */
    private static final int STACK_SIZE = 3;
    private static final int ANIMATION_DURATION = 300;
    private static final float SCALE_FACTOR = 0.95f;
    private static final float SWIPE_ROTATION = 15f;

    private SwipeBaseAdapter mAdapter;
    private int mAllowedSwipeDirections = SWIPE_DIRECTION_BOTH;
    private int mViewSpacing;
    /** Adapter position of the next card to add below the stack. */
    private int mCurrentViewIndex;
    private boolean mIsFirstLayout = true;
    private View mTopView;
    /**
     * Views added since the last reorderItems; membership decides whether a card fades in from
     * alpha 0 or just moves.
     */
    private final Set<View> mNewViews = new HashSet<>();
    private final SwipeHelper mSwipeHelper;
    private SwipeStackListener mListener;
    private SwipeProgressListener mProgressListener;

    /**
     * Only re-runs layout: cards already on screen are not rebound, so a data change shows only in
     * slots filled afterwards from mCurrentViewIndex.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            invalidate();
            requestLayout();
        }
    };

    public SwipeStack(Context context) {
        this(context, null);
    }

    public SwipeStack(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeStack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12 dp converted to pixels, e.g. 24 px at density 2.0; the int cast drops any fraction.
        mViewSpacing = (int) (12 * context.getResources().getDisplayMetrics().density);
        mSwipeHelper = new SwipeHelper(this);
        mSwipeHelper.setAnimationDuration(ANIMATION_DURATION);
        mSwipeHelper.setRotation(SWIPE_ROTATION);
        setClipToPadding(false);
        // Lower cards are scaled and offset, and the top card rotates and flies out, so children
        // are not clipped to their own bounds.
        setClipChildren(false);
    }

    /**
     * Starts the stack over from the adapter's first item.
     */
    public void setAdapter(SwipeBaseAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        mCurrentViewIndex = 0;
        // Restarting as a first layout makes the new cards appear in place without the fade-in
        // animation.
        mIsFirstLayout = true;
        mTopView = null;
        mSwipeHelper.unregisterObservedView();
        // removeAllViewsInLayout does not request a layout itself, hence the explicit
        // requestLayout that refills the stack.
        removeAllViewsInLayout();
        requestLayout();
    }

    public SwipeBaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            // Every card gets the full inner size exactly; Math.max keeps the size from going
            // negative when padding exceeds the spec.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // An empty or missing adapter clears the stack and resets the fill position, so items
        // added later to the same adapter start again from 0.
        if (mAdapter == null || mAdapter.isEmpty()) {
            mCurrentViewIndex = 0;
            mTopView = null;
            removeAllViewsInLayout();
            return;
        }
        // Tops the stack up to three cards or until the adapter runs out, e.g. with 5 items the
        // first layout adds positions 0, 1 and 2.
        for (int x = getChildCount(); x < STACK_SIZE && mCurrentViewIndex < mAdapter.getCount(); x++) {
            addNextView();
        }
        reorderItems();
        mIsFirstLayout = false;
    }

    private void addNextView() {
        // Passing null makes SwipeBaseAdapter inflate a new view each time rather than refilling
        // an existing one.
        View bottomView = mAdapter.getView(mCurrentViewIndex, null, this);
        mNewViews.add(bottomView);
        LayoutParams params = bottomView.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        bottomView.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
        // Index 0 puts the new card at the bottom, below the cards already shown; true skips a
        // layout request because this already runs inside layout.
        addViewInLayout(bottomView, 0, params, true);
        mCurrentViewIndex++;
    }

    /**
     * Lays the cards out from the bottom (child 0) to the top (last child), registers the top card
     * with the swipe helper and the others as the cards that follow it.
     */
    private void reorderItems() {
        mSwipeHelper.clearLowerViews();
        int topViewIndex = getChildCount() - 1;
        for (int x = 0; x < getChildCount(); x++) {
            View childView = getChildAt(x);
            if (mSwipeHelper.isFlinging(childView)) {
                // Left to its fling, whose end removes it; a new animation would drop that end.
                continue;
            }
            int depth = topViewIndex - x;
            int newPositionX = (getWidth() - childView.getMeasuredWidth()) / 2;
            // Equals depth × spacing below the top padding, e.g. with 3 cards and 24 px spacing:
            // top y = paddingTop, middle +24, bottom +48.
            int newPositionY = topViewIndex * mViewSpacing - x * mViewSpacing + getPaddingTop();
            // Every card is laid out at the top padding; its stacked offset comes only from setY
            // or the animation below.
            childView.layout(newPositionX, getPaddingTop(), newPositionX + childView.getMeasuredWidth(),
                    getPaddingTop() + childView.getMeasuredHeight());
            float scaleFactor = (float) Math.pow(SCALE_FACTOR, depth);

            if (x == topViewIndex) {
                mSwipeHelper.unregisterObservedView();
                mTopView = childView;
                mSwipeHelper.registerObservedView(mTopView, newPositionX, newPositionY);
            } else {
                // The third argument is how much the card's scale grows when it moves up one
                // place, e.g. depth 1: 1 − 0.95 = 0.05; depth 2: 0.95 − 0.9025 = 0.0475.
                mSwipeHelper.addLowerViews(childView, scaleFactor, (float) Math.pow(SCALE_FACTOR, depth - 1) - scaleFactor,
                        newPositionY, mViewSpacing, newPositionX);
            }

            // Removed from the set on every pass, including the first layout, so the set keeps no
            // cards that are already placed.
            boolean isNewView = mNewViews.remove(childView);
            if (!mIsFirstLayout) {
                if (isNewView) {
                    // A new card starts invisible at its final slot and scale, so the animation
                    // below only fades it in.
                    childView.setAlpha(0);
                    childView.setX(newPositionX);
                    childView.setY(newPositionY);
                    childView.setScaleX(scaleFactor);
                    childView.setScaleY(scaleFactor);
                }
                childView.setRotation(0);
                // setListener(null) drops any end listener left on the card's shared animator by
                // an earlier animation.
                childView.animate().x(newPositionX).y(newPositionY).scaleX(scaleFactor).scaleY(scaleFactor).alpha(1)
                        .setDuration(ANIMATION_DURATION).setListener(null);
            } else {
                childView.setX(newPositionX);
                childView.setY(newPositionY);
                childView.setScaleX(scaleFactor);
                childView.setScaleY(scaleFactor);
                childView.setAlpha(1);
            }
        }
    }

    private void removeTopView() {
        if (mTopView != null) {
            mSwipeHelper.unregisterObservedView();
            removeView(mTopView);
            mTopView = null;
        }
        // Checked right after removeView and before the next layout refills, so it fires only when
        // the removed card was the last one left.
        if (getChildCount() == 0 && mListener != null) {
            mListener.onStackEmpty();
        }
    }

    /** Adapter position of the card on top. */
    public int getCurrentPosition() {
        // New cards go to the bottom, so the bottom card is mCurrentViewIndex − 1 and the top card
        // is the lowest position, e.g. index 3 with 3 cards gives 0; after a swipe and refill,
        // index 4 with 3 cards gives 1; with 5 items and 2 cards left, 5 − 2 = 3.
        return mCurrentViewIndex - getChildCount();
    }

    public void onSwipeStart() {
        if (mProgressListener != null) {
            mProgressListener.onSwipeStart(getCurrentPosition());
        }
    }

    public void onSwipeProgress(float progress) {
        if (mProgressListener != null) {
            mProgressListener.onSwipeProgress(getCurrentPosition(), progress);
        }
    }

    public void onSwipeEnd() {
        if (mProgressListener != null) {
            mProgressListener.onSwipeEnd(getCurrentPosition());
        }
    }

    public void onViewSwipedToLeft() {
        // The position is reported before removeTopView; afterwards the child count drops by one
        // and getCurrentPosition would name the next card.
        if (mListener != null) {
            mListener.onViewSwipedToLeft(getCurrentPosition());
        }
        removeTopView();
    }

    public void onViewSwipedToRight() {
        if (mListener != null) {
            mListener.onViewSwipedToRight(getCurrentPosition());
        }
        removeTopView();
    }

    /** Flings the top card to the left; nothing happens on an empty stack. */
    public void swipeTopViewToLeft() {
        if (getChildCount() == 0) {
            return;
        }
        mSwipeHelper.swipeViewToLeft();
    }

    public void swipeTopViewToRight() {
        if (getChildCount() == 0) {
            return;
        }
        mSwipeHelper.swipeViewToRight();
    }

    public View getTopView() {
        return mTopView;
    }

    public int getAllowedSwipeDirections() {
        return mAllowedSwipeDirections;
    }

    public void setAllowedSwipeDirections(int directions) {
        mAllowedSwipeDirections = directions;
    }

    public void setViewSpacing(int viewSpacing) {
        mViewSpacing = viewSpacing;
        requestLayout();
    }

    /** Sets the adapter position the stack fills from next (0 starts over). */
    public void setmCurrentViewIndex(int currentViewIndex) {
        // Neither removes cards nor requests layout, so the cards shown stay as they are while
        // getCurrentPosition shifts by the change until the stack refills.
        mCurrentViewIndex = currentViewIndex;
    }

    /** While closed, touches on the top card are not followed. */
    public void setSwipeClose(boolean swipeClose) {
        mSwipeHelper.setSwipeClose(swipeClose);
    }

    public void setListener(SwipeStackListener listener) {
        mListener = listener;
    }

    public void setSwipeProgressListener(SwipeProgressListener listener) {
        mProgressListener = listener;
    }

    public interface SwipeStackListener {
        void onViewSwipedToLeft(int position);

        void onViewSwipedToRight(int position);

        void onStackEmpty();
    }

    public interface SwipeProgressListener {
        void onSwipeStart(int position);

        void onSwipeProgress(int position, float progress);

        void onSwipeEnd(int position);
    }
}
