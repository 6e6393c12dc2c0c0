/*
 * Runs barrages across the view. setAdapter and each addList post mLaunch, which takes one item
 * through launchOne: the item's view is measured, given a row, and moved by a linear ValueAnimator
 * from the right edge until it is fully off the left. mRunning, mRows and mCache are shared state.
 * A view stays in mRunning and in its row list from launch until its animator ends; then it is
 * removed, its holder goes to the cache for its layout, and a repeating item is queued again.
 * pause, resume and destroy act on the pending launch and on every running animator.
 */
package com.yy.leopard.widget.barrage.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.yy.leopard.widget.barrage.adapter.BarrageAdapter;
import com.yy.leopard.widget.barrage.model.DataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Barrages running from the right edge to the left across the view, taken one by one from a
 * BarrageAdapter. The view is cut into rows of singleLineHeight; Options say which rows may be
 * used (gravity: 1 top third, 2 middle, 4 bottom), how rows are picked (model 1: at random, model
 * 2: the first row whose last barrage has fully entered, so barrages never overlap), how fast they
 * run (speed ± a random wave, px/s), how often one is launched (interval + gapDuration, ms), how
 * often an item is shown (repeat, -1 forever), how many may run on one row at once (lineCount,
 * 0 no cap) and how many left-over views are kept for reuse (cacheSize). With fillAll false and
 * a heightRange set, every barrage runs at a top taken at random in [start, start + range]
 * instead of on a row.
 */
public class BarrageView<T extends DataSource> extends FrameLayout {

    /**
     * Gravity values are bits, so they combine with |; GRAVITY_TOP | GRAVITY_BOTTOM leaves the
     * middle rows unused.
     */
    public static final int GRAVITY_TOP = 1;
    public static final int GRAVITY_MIDDLE = 2;
    public static final int GRAVITY_BOTTOM = 4;
    public static final int MODEL_RANDOM = 1;
    public static final int MODEL_COLLISION_DETECTION = 2;

    /**
     * The view reads these settings at each launch and each row check, so a setter called on the
     * current Options takes effect for the next barrage; barrages already running keep their
     * duration.
     */
    public static class Options {
        int gravity = GRAVITY_TOP | GRAVITY_MIDDLE | GRAVITY_BOTTOM;
        long interval = 500;
        int speed = 200;
        int wave = 20;
        int model = MODEL_COLLISION_DETECTION;
        /**
         * repeat counts total showings: 1 shows an item once, 3 shows it three times, and any
         * negative value shows it forever.
         */
        int repeat = 1;
        boolean click = true;
        int cacheSize = 10;
        long gapDuration = 0;
        /**
         * A heightStart below 0 turns the height-range mode off.
         */
        int heightStart = -1;
        int heightRange = 0;
        /**
         * A lineCount of 0 or less puts no cap on barrages per row.
         */
        int lineCount = 0;
        /**
         * Null leaves the view's background as it is in setOptions.
         */
        Integer backgroundColor;
        boolean fillAll = true;

        public Options setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Options setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public Options setSpeed(int speed, int wave) {
            this.speed = speed;
            this.wave = wave;
            return this;
        }

        public Options setModel(int model) {
            this.model = model;
            return this;
        }

        public Options setRepeat(int repeat) {
            this.repeat = repeat;
            return this;
        }

        public Options setClick(boolean click) {
            this.click = click;
            return this;
        }

        public Options cacheSize(int cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        public Options gapDuration(long gapDuration) {
            this.gapDuration = gapDuration;
            return this;
        }

        public Options heightRange(int start, int range) {
            this.heightStart = start;
            this.heightRange = range;
            return this;
        }

        public Options lineCount(int lineCount) {
            this.lineCount = lineCount;
            return this;
        }

        public Options backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Options fillAll(boolean fillAll) {
            this.fillAll = fillAll;
            return this;
        }
    }

    private Options mOptions = new Options();
    private BarrageAdapter<T> mAdapter;
    private int mSingleLineHeight;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Random mRandom = new Random();
    /**
     * Spare holders for each layout resource id, at most cacheSize each; their views are not
     * attached to the view.
     */
    private final SparseArray<LinkedList<BarrageAdapter.BarrageViewHolder<T>>> mCache = new SparseArray<>();
    /**
     * Holds the animator of each barrage on screen; rowIsFree reads it for the last view of a row
     * to learn that barrage's speed.
     */
    private final Map<View, ValueAnimator> mRunning = new HashMap<>();
    /** The barrages of each row, oldest first. */
    private final SparseArray<List<View>> mRows = new SparseArray<>();
    /**
     * Counts how often each item has been shown, keyed by the item's equals/hashCode, so equal
     * items share one count; an item's entry is removed once it is done.
     */
    private final Map<T, Integer> mShownTimes = new HashMap<>();
    private boolean mPaused;
    /**
     * True while mLaunch is posted, so at most one launch is pending.
     */
    private boolean mLaunching;

    private final Runnable mLaunch = new Runnable() {
        @Override
        public void run() {
            // Cleared first so that the scheduleLaunch calls below can post again.
            mLaunching = false;
            if (mPaused || mAdapter == null) {
                return;
            }
            // Before the first layout the view has no size and rows can't be counted, so the
            // launch is retried after interval.
            if (getWidth() == 0 || getHeight() == 0) {
                scheduleLaunch(mOptions.interval);
                return;
            }
            // A successful launch waits interval + gapDuration. When the queue is empty nothing is
            // posted, and the chain restarts only through addList, a repeat or resume.
            if (mAdapter.hasNext() && launchOne()) {
                scheduleLaunch(mOptions.interval + mOptions.gapDuration);
            } else if (mAdapter.hasNext()) {
                // no free row: try again shortly
                scheduleLaunch(mOptions.interval);
            }
        }
    };

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the whole Options object; a background colour set earlier stays when a later
     * Options has none.
     */
    public void setOptions(Options options) {
        mOptions = options;
        if (options.backgroundColor != null) {
            setBackgroundColor(options.backgroundColor);
        }
    }

    /**
     * At 0 or below, the row height comes from each barrage's own measured height.
     */
    public void setSingleLineHeight(int singleLineHeight) {
        mSingleLineHeight = singleLineHeight;
    }

    public void setAdapter(BarrageAdapter<T> adapter) {
        mAdapter = adapter;
        // The callback makes each later addList start a launch if none is pending.
        adapter.setOnDataAddedCallback(new Runnable() {
            @Override
            public void run() {
                scheduleLaunch(0);
            }
        });
        scheduleLaunch(0);
    }

    private void scheduleLaunch(long delay) {
        // A call made while a launch is pending is dropped, even with a shorter delay: an addList
        // during a 500 ms wait does not launch any sooner. Nothing is posted while paused.
        if (mLaunching || mPaused) {
            return;
        }
        mLaunching = true;
        mHandler.postDelayed(mLaunch, delay);
    }

    private int rowHeight(View sample) {
        if (mSingleLineHeight > 0) {
            return mSingleLineHeight;
        }
        // Falls back to the measured height of the barrage, at least 1, so pickRow never divides
        // by zero; with no fixed height, the row grid follows the barrage being placed.
        return Math.max(1, sample.getMeasuredHeight());
    }

    /** The rows the gravity allows, top to bottom. */
    private List<Integer> allowedRows(int rowCount) {
        List<Integer> rows = new ArrayList<>();
        // Each outer third is rowCount / 3 rows, at least 1. For example, 10 rows give top 0-2,
        // middle 3-6 and bottom 7-9; 2 rows give top 0 and bottom 1 with no middle; a single row
        // counts as top.
        int third = Math.max(1, rowCount / 3);
        for (int i = 0; i < rowCount; i++) {
            int part = i < third ? GRAVITY_TOP : (i >= rowCount - third ? GRAVITY_BOTTOM : GRAVITY_MIDDLE);
            if ((mOptions.gravity & part) != 0) {
                rows.add(i);
            }
        }
        return rows;
    }

    private boolean rowIsFree(int row) {
        List<View> views = mRows.get(row);
        if (views == null || views.isEmpty()) {
            return true;
        }
        // The cap counts every barrage still on screen in that row, in both models.
        if (mOptions.lineCount > 0 && views.size() >= mOptions.lineCount) {
            return false;
        }
        // MODEL_RANDOM checks only the cap, so its barrages may overlap.
        if (mOptions.model != MODEL_COLLISION_DETECTION) {
            return true;
        }
        View last = views.get(views.size() - 1);
        // tail is the right edge of the row's newest barrage. At or past the view's width that
        // barrage has not fully entered, so a new one would overlap it.
        float tail = last.getTranslationX() + last.getWidth();
        if (tail >= getWidth()) {
            return false;
        }
        // every view on a row has its animator in mRunning until both drop it at its end
        ValueAnimator running = mRunning.get(last);
        if (running.getDuration() <= 0) {
            return true;
        }
        // the next barrage may run up to speed + wave: it must not catch the last one on screen
        float lastSpeed = (getWidth() + last.getMeasuredWidth()) * 1000f / running.getDuration();
        float fastest = Math.max(1, mOptions.speed + Math.max(0, mOptions.wave));
        // The new barrage's left edge closes the gap width - tail at fastest - lastSpeed, while
        // the last one's right edge needs tail / lastSpeed seconds to leave; the row is free when
        // the gap outlasts that. Width 1000, tail 600, lastSpeed 200, fastest 220: 80000 >= 12000,
        // so free. With lastSpeed 100 and fastest 300: 40000 < 120000, so not free.
        return (getWidth() - tail) * lastSpeed >= (fastest - lastSpeed) * tail;
    }

    private int pickRow(View view) {
        // In height-range mode every barrage shares row key 0, so the cap and collision rules
        // apply to all of them together.
        if (!mOptions.fillAll && mOptions.heightStart >= 0) {
            return rowIsFree(0) ? 0 : -1;
        }
        // A height of 600 with a row height of 60 gives 10 rows; a view shorter than one row still
        // gets one.
        int rowCount = Math.max(1, getHeight() / rowHeight(view));
        List<Integer> rows = allowedRows(rowCount);
        // Random model picks evenly among the free allowed rows; the other model takes the first
        // free row from the top.
        if (mOptions.model == MODEL_RANDOM) {
            List<Integer> free = new ArrayList<>();
            for (int row : rows) {
                if (rowIsFree(row)) {
                    free.add(row);
                }
            }
            return free.isEmpty() ? -1 : free.get(mRandom.nextInt(free.size()));
        }
        for (int row : rows) {
            if (rowIsFree(row)) {
                return row;
            }
        }
        // -1 means no allowed row is free; launchOne then puts the item back.
        return -1;
    }

    private BarrageAdapter.BarrageViewHolder<T> obtainHolder(int layoutResId) {
        LinkedList<BarrageAdapter.BarrageViewHolder<T>> cached = mCache.get(layoutResId);
        if (cached != null && !cached.isEmpty()) {
            // Reuses a cached holder of the same layout; otherwise the adapter inflates a new one.
            return cached.poll();
        }
        return mAdapter.createHolder(this, layoutResId);
    }

    private boolean launchOne() {
        // next() has already reported the remaining count to the surplus listener before any row
        // is known.
        final T item = mAdapter.next();
        if (item == null) {
            return false;
        }
        final BarrageAdapter.BarrageViewHolder<T> holder = obtainHolder(mAdapter.getItemLayout(item));
        mAdapter.bind(holder, item, mOptions.click);
        final View view = holder.itemView;
        // Measured without constraints so its natural width and height are known for the row
        // choice, the centring and the duration.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        final int row = pickRow(view);
        if (row < 0) {
            // The item goes to the end of the queue, behind the items that were waiting, and the
            // holder goes to the cache.
            mAdapter.requeue(item);
            recycle(holder);
            return false;
        }
        // In height-range mode, start 100 and range 50 give a top in 100..150. Otherwise the view
        // is centred in its row: row 2, row height 60 and view height 40 give 120 + 10 = 130; a
        // view taller than the row is not shifted up.
        int top = !mOptions.fillAll && mOptions.heightStart >= 0
                ? mOptions.heightStart + (mOptions.heightRange > 0 ? mRandom.nextInt(mOptions.heightRange + 1) : 0)
                : row * rowHeight(view) + Math.max(0, (rowHeight(view) - view.getMeasuredHeight()) / 2);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = top;
        addView(view, lp);
        List<View> rowViews = mRows.get(row);
        if (rowViews == null) {
            rowViews = new ArrayList<>();
            mRows.put(row, rowViews);
        }
        rowViews.add(view);

        int width = getWidth();
        int viewWidth = view.getMeasuredWidth();
        // With speed 200 and wave 20 the speed falls in 180..220 px/s, and it is never below 1.
        int speed = Math.max(1, mOptions.speed + (mOptions.wave > 0 ? mRandom.nextInt(2 * mOptions.wave + 1) - mOptions.wave : 0));
        // The run covers width + viewWidth so the view ends fully off the left: 1080 + 200 px at
        // 200 px/s takes 6400 ms.
        long duration = (long) ((width + viewWidth) * 1000f / speed);
        ValueAnimator animator = ValueAnimator.ofFloat(width, -viewWidth);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setTranslationX((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This also runs when pause(true) ends the animator, so cleared barrages are
                // recycled and requeued the same way.
                mRunning.remove(view);
                List<View> views = mRows.get(row);
                if (views != null) {
                    views.remove(view);
                }
                removeView(view);
                recycle(holder);
                showAgainIfRepeating(item);
            }
        });
        // Placed off the right edge before start, so it is not seen at x 0 before the first
        // update.
        view.setTranslationX(width);
        // Registered before start so that rowIsFree finds an animator for every view in mRows.
        mRunning.put(view, animator);
        animator.start();
        return true;
    }

    private void showAgainIfRepeating(T item) {
        // The first showing counts 1; with repeat 3 the item is requeued after counts 1 and 2, and
        // its count is dropped after the third.
        int shown = mShownTimes.containsKey(item) ? mShownTimes.get(item) + 1 : 1;
        if (mOptions.repeat < 0 || shown < mOptions.repeat) {
            mShownTimes.put(item, shown);
            mAdapter.requeue(item);
            // Queued at the end, so a repeating item waits behind the items already queued.
            scheduleLaunch(0);
        } else {
            mShownTimes.remove(item);
        }
    }

    private void recycle(BarrageAdapter.BarrageViewHolder<T> holder) {
        LinkedList<BarrageAdapter.BarrageViewHolder<T>> cached = mCache.get(holder.getLayoutResId());
        if (cached == null) {
            cached = new LinkedList<>();
            mCache.put(holder.getLayoutResId(), cached);
        }
        // Holders past cacheSize are dropped; a cacheSize of 0 keeps none.
        if (cached.size() < mOptions.cacheSize) {
            cached.add(holder);
        }
    }

    /** Halts the running barrages where they are and stops launching new ones. */
    public void pause() {
        mPaused = true;
        // Removes the pending launch and clears mLaunching so that resume can post again.
        mHandler.removeCallbacks(mLaunch);
        mLaunching = false;
        for (ValueAnimator animator : mRunning.values()) {
            animator.pause();
        }
    }

    /**
     * Like pause(); with clear the barrages on screen are also taken off at once (a repeating one
     * comes back in turn after resume).
     */
    public void pause(boolean clear) {
        pause();
        if (clear) {
            // Iterates over a copy because each end() runs the end listener, which changes
            // mRunning and mRows and may requeue; scheduleLaunch does nothing while paused.
            for (ValueAnimator animator : new ArrayList<>(mRunning.values())) {
                animator.end();
            }
        }
    }

    /** Lets paused barrages run on and launches again. */
    public void resume() {
        mPaused = false;
        for (ValueAnimator animator : mRunning.values()) {
            animator.resume();
        }
        // Restarts launching from whatever is queued.
        scheduleLaunch(0);
    }

    /** Stops everything and drops the views. */
    public void destroy() {
        mPaused = true;
        mHandler.removeCallbacksAndMessages(null);
        for (ValueAnimator animator : new ArrayList<>(mRunning.values())) {
            // Listeners are removed first so that cancel does not recycle views or requeue items.
            animator.removeAllListeners();
            animator.cancel();
        }
        mRunning.clear();
        mRows.clear();
        mCache.clear();
        mShownTimes.clear();
        removeAllViews();
    }
}
