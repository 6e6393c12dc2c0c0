/*
 * Drives the recommended feed on the square tab of a logged-in main screen. squareFeed taps the
 * tab and returns the list, and posts counts only the adapter items that are DynamicList entries,
 * so other row types do not change the count. scrollToEnd forces a layout at the last position so
 * the list's end-of-list handling runs. Both tests wait for the first page of five posts before
 * scrolling, so the scroll reaches a filled list rather than an empty one.
 */
package com.yy.leopard.square;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.account.AccountTestCase;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.square.bean.list.DynamicList;

import org.junit.Test;

public class SquareFeedTest extends AppTestCase {

    /**
     * The tab is clicked before the lookup so that the square page's list is the one on screen;
     * the list it returns may still have no rows until the feed's data arrives.
     */
    public static RecyclerView squareFeed(MainActivity main) {
        main.findViewById(R.id.tv_home_tab1).performClick();
        return main.findViewById(R.id.rv_square_recommend);
    }

    static int posts(RecyclerView feed) {
        int count = 0;
        // The cast expects a BaseQuickAdapter; any other adapter type throws ClassCastException
        // here.
        for (Object item : ((BaseQuickAdapter) feed.getAdapter()).getData()) {
            if (item instanceof DynamicList) {
                count++;
            }
        }
        return count;
    }

    static void scrollToEnd(RecyclerView feed) {
        // scrollToPosition only sets the target, and the measure and layout that follow apply it
        // at a fixed 720×1200 size without waiting for a drawn frame.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        feed.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 720, 1200);
    }

    /** Taps a view of a row, as a person does on the screen. */
    static void tapInRow(RecyclerView list, int adapterPosition, int id) {
        // A 4000 px tall layout binds enough rows for the row at adapterPosition to have a view
        // holder; a row outside the laid-out range gives null and throws NullPointerException on
        // the next line. Passing View.NO_ID taps the whole row instead of a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        View row = list.findViewHolderForAdapterPosition(adapterPosition).itemView;
        (id == View.NO_ID ? row : row.findViewById(id)).performClick();
    }

    @Test
    public void theRecommendedFeedListsThePostsAndLoadsOlderOnesAtTheEnd() throws Exception {
        // Account "10001" gets exactly five posts on its first page, and the second wait passes
        // only once an older page has been appended after the scroll to the end.
        final RecyclerView feed = squareFeed(logInToMain("10001"));
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return posts(feed) == 5;
            }
        });

        scrollToEnd(feed);

        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return posts(feed) > 5;
            }
        });
    }

    @Test
    public void theBackToTopButtonTakesTheFeedBackToItsTopAndGoes() throws Exception {
        MainActivity main = logInToMain("10001");
        final RecyclerView feed = squareFeed(main);
        final View backToTop = main.findViewById(R.id.iv_square_gotop);
        // The back-to-top button must already be visible once the list sits at its end, before it
        // is tapped.
        waitFor(() -> posts(feed) == 5);
        scrollToEnd(feed);
        assertEquals(View.VISIBLE, backToTop.getVisibility());

        backToTop.performClick();

        // canScrollVertically(-1) is false only at the very top, so both the scroll back and the
        // button's hiding to GONE must finish.
        AccountTestCase.waitFor(() -> !feed.canScrollVertically(-1) && backToTop.getVisibility() == View.GONE);
    }
}
