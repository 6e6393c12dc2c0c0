/*
 * Exercises BaseQuickAdapter and BaseMultiItemAdapter inside a RecyclerView hosted by a
 * Robolectric activity. Each test sets an adapter and forces a measure and layout pass so rows are
 * bound, then reads text from bound views or clicks them. The cases cover header offsets in item
 * positions and child clicks, choosing a layout by item type, and the load-more row, whose
 * listener appends data and then ends loading.
 */
package com.renmevo.engine.core.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.entity.MultiItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    /**
     * Binds each string into text1 of the platform one-line layout and registers text1 for child
     * clicks, which the first test triggers.
     */
    static class NameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        NameAdapter(List<String> data) {
            super(android.R.layout.simple_list_item_1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item).addOnClickListener(android.R.id.text1);
        }
    }

    static class Row implements MultiItem {
        final int type;
        final String text;

        Row(int type, String text) {
            this.type = type;
            this.text = text;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }

    /**
     * Type 0 rows use the platform one-line layout and type 1 rows the two-line one; convert
     * writes type 1 text into text2, which only the second layout holds.
     */
    static class RowAdapter extends BaseMultiItemAdapter<Row, BaseViewHolder> {
        RowAdapter(List<Row> data) {
            super(data);
            addItemType(0, android.R.layout.simple_list_item_1);
            addItemType(1, android.R.layout.simple_list_item_2);
        }

        @Override
        protected void convert(BaseViewHolder helper, Row item) {
            helper.setText(item.type == 0 ? android.R.id.text1 : android.R.id.text2, item.text);
        }
    }

    private RecyclerView recyclerView;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView);
    }

    /**
     * The exact 480 by 2000 pixel size is tall enough for every row in these tests to be laid out.
     * Idling the main looper afterwards runs any work posted during layout.
     */
    private void layout() {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 2000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Works only for positions that are currently laid out; for any other position
     * findViewHolderForAdapterPosition returns null and this throws.
     */
    private String textAt(int position, int id) {
        return ((TextView) recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsListAndReportsChildClickWithoutHeader() {
        NameAdapter adapter = new NameAdapter(new ArrayList<>(Arrays.asList("ann", "bob")));
        // Starts at -1 so that a missing callback cannot pass as a real position.
        final int[] clicked = {-1};
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                clicked[0] = position;
            }
        });
        adapter.addHeaderView(new View(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        layout();

        // One header plus two rows gives 3 items, so "bob", data index 1, sits at adapter position
        // 2.
        assertEquals(3, adapter.getItemCount());
        assertEquals("bob", textAt(2, android.R.id.text1));
        recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(android.R.id.text1).performClick();
        // The listener receives the data position: adapter position 2 minus the one header gives
        // 1.
        assertEquals(1, clicked[0]);
    }

    @Test
    public void multiItemRowsUseTheirTypeLayout() {
        RowAdapter adapter = new RowAdapter(new ArrayList<>(Arrays.asList(new Row(0, "one"), new Row(1, "two"))));
        recyclerView.setAdapter(adapter);
        layout();

        assertEquals("one", textAt(0, android.R.id.text1));
        assertEquals("two", textAt(1, android.R.id.text2));
    }

    @Test
    public void loadMoreIsRequestedAtTheEndUntilLoadMoreEnd() {
        final NameAdapter adapter = new NameAdapter(new ArrayList<>(Arrays.asList("a")));
        final int[] requests = {0};
        // The listener appends one item and calls loadMoreEnd at once, so a single request should
        // finish loading for good.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requests[0]++;
                adapter.addData(Arrays.asList("b"));
                adapter.loadMoreEnd();
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        layout();
        // The second pass runs after loadMoreEnd has been called; requests staying at 1 shows that
        // reaching the end again did not call the listener.
        layout();

        assertEquals(1, requests[0]);
        assertEquals(Arrays.asList("a", "b"), adapter.getData());
        assertFalse(adapter.isLoading());
        // the "no more" row stays as the last item and asks for nothing more
        assertEquals(3, adapter.getItemCount());
        // After data "a" and "b" the end row sits at adapter position 2; its end view is shown and
        // its loading view hidden.
        View footer = recyclerView.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(footer.findViewById(com.renmevo.engine.R.id.load_more_load_end_view).getVisibility() == View.VISIBLE);
        assertTrue(footer.findViewById(com.renmevo.engine.R.id.load_more_loading_view).getVisibility() == View.GONE);
    }
}
