/*
 * Builds one weighted TextView per adapter page in a horizontal container, then listens to the
 * pager. onPageScrolled stores the position and fraction, scrolls the tab into the centre and
 * redraws; onPageSelected restyles the titles. onDraw places the indicator between the current and
 * next tab by the stored fraction, and dispatchDraw paints the dots over the tabs.
 * notifyDataSetChanged reads mPager, so setViewPager must come first.
 */
package com.yy.leopard.widget.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip over a support ViewPager: one tab per page titled by the adapter's getPageTitle,
 * sharing the width when they fit and scrolling when they do not. An indicator line under the
 * tabs follows the pager as it slides; the current tab's title is drawn in the selected colour
 * and bold. A tap on a tab turns the pager to its page.
 */
public class PagerSlidingTabSupStrip extends HorizontalScrollView {

    /**
     * The scroll view's only child. It holds the tabs in page order, so child index equals page
     * position.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowDots;
    private boolean[] mTabDots;
    private ViewPager mPager;
    /**
     * The page at the left of the slide; mCurrentOffset is its fraction, 0 to 1, toward the next
     * page. onDraw reads both.
     */
    private int mCurrentPosition;
    private float mCurrentOffset;
    private int mSelectedColor = Color.parseColor("#262B3D");
    private int mNormalColor = Color.parseColor("#8C909D");
    private final int mIndicatorHeight;
    private final int mIndicatorWidth;
    private final int mTabPadding;
    /** Unread count per tab, kept by reference: the owner changes it and calls notifyCountsChanged. */
    private int[] mTabCounts;

    public PagerSlidingTabSupStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabSupStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabSupStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the container to the strip's width so the weighted tabs can share it.
        setFillViewport(true);
        // Needed for onDraw, which paints the indicator, to run on this scroll view.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorHeight = dp(3);
        mIndicatorWidth = dp(20);
        mTabPadding = dp(15);
        mIndicatorPaint.setColor(Color.parseColor("#6638C2"));
        mDotPaint.setColor(Color.parseColor("#F7736E"));
    }

    /** Each tab whose count is above 0 gets a red dot at the top right of its title. */
    public void setTabCounts(int[] counts) {
        mTabCounts = counts;
        notifyCountsChanged();
    }

    /** Redraws the dots after the array given to setTabCounts has changed. */
    public void notifyCountsChanged() {
        // One flag per count: {0, 2, 5} gives {false, true, true}.
        boolean[] dots = new boolean[mTabCounts.length];
        for (int i = 0; i < dots.length; i++) {
            dots[i] = mTabCounts[i] > 0;
        }
        // Turns the dots on as well as replacing the flags.
        setTabDots(true, dots);
    }

    private int dp(float value) {
        // Truncates toward zero: 3dp at density 2.75 is 8.25, which gives 8px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        // The pager is stored before this check, so a failed call still leaves it in mPager.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mCurrentPosition = position;
                mCurrentOffset = positionOffset;
                scrollToChild(position, positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The tabs are built only after the listener is registered.
        notifyDataSetChanged();
    }

    /** Builds the tabs again from the pager's adapter. */
    public void notifyDataSetChanged() {
        // Old tabs are removed first. The dot flags are kept and still apply by index.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the container.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Styles the pager's current page as selected here, since no onPageSelected arrives for
        // it.
        mCurrentPosition = mPager.getCurrentItem();
        updateTabStyles(mCurrentPosition);
    }

    /**
     * A small red dot at the top right of each tab whose flag in dots is true, while showDots is
     * on; tabs beyond the array get none.
     */
    public void setTabDots(boolean showDots, boolean[] dots) {
        mShowDots = showDots;
        mTabDots = dots;
        invalidate();
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean isSelected = i == selected;
            tab.setTextColor(isSelected ? mSelectedColor : mNormalColor);
            tab.getPaint().setFakeBoldText(isSelected);
            tab.invalidate();
        }
    }

    private void scrollToChild(int position, float offset) {
        View tab = mTabsContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Scroll that centres the tab in the strip, shifted by offset times its width toward the
        // next tab. With left 300, width 100, offset 0.5 and strip width 400: 300 + 50 - 150 =
        // 200.
        int target = tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        // Clamped at 0 so tabs near the start never ask for a negative scroll.
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = mTabsContainer.getChildAt(mCurrentPosition);
        // No tab at mCurrentPosition, as before any pages exist, means no indicator is drawn.
        if (current == null) {
            return;
        }
        float center = (current.getLeft() + current.getRight()) / 2f;
        View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
        // Slides the centre toward the next tab's centre: centres 50 and 150 with offset 0.25 give
        // 75.
        if (next != null && mCurrentOffset > 0f) {
            float nextCenter = (next.getLeft() + next.getRight()) / 2f;
            center += (nextCenter - center) * mCurrentOffset;
        }
        float bottom = getHeight();
        // A bar mIndicatorWidth wide and mIndicatorHeight high on the bottom edge. A corner radius
        // of half its height rounds both ends.
        canvas.drawRoundRect(center - mIndicatorWidth / 2f, bottom - mIndicatorHeight,
                center + mIndicatorWidth / 2f, bottom, mIndicatorHeight / 2f, mIndicatorHeight / 2f, mIndicatorPaint);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after super so the dots lie over the tab titles.
        super.dispatchDraw(canvas);
        if (!mShowDots || mTabDots == null) {
            return;
        }
        float radius = dp(3);
        // Stops at whichever is shorter, the tabs or the flags.
        for (int i = 0; i < mTabsContainer.getChildCount() && i < mTabDots.length; i++) {
            if (!mTabDots[i]) {
                continue;
            }
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            float textWidth = tab.getPaint().measureText(tab.getText().toString());
            // The tab's centre plus half the title's width is the title's right end, and one more
            // radius places the circle beside it. A tab from 0 to 200 with a 60px title gives 130
            // plus the radius.
            float x = (tab.getLeft() + tab.getRight() + textWidth) / 2f + radius;
            // Half the text size above the tab's middle, near the top of the title.
            float y = tab.getHeight() / 2f - tab.getTextSize() / 2f;
            canvas.drawCircle(x, y, radius, mDotPaint);
        }
    }
}
