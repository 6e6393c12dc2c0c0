/*
 * Gives a three-tag TagFlowLayout a cap of two selections and has tag 0 preselected through the
 * adapter. It then clicks the child views to check that taps toggle tags and that a tap over the
 * cap changes nothing. It also checks that the select listener gets the current selection after
 * each change.
 */
package com.yy.leopard.widget.flowlayout;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TagFlowLayoutTest {

    @Test
    public void tapsToggleTagsUpToTheCapAndReportTheSelection() {
        final TagFlowLayout layout = new TagFlowLayout(RuntimeEnvironment.getApplication());
        layout.setMaxSelectCount(2);
        TagAdapter<String> adapter = new TagAdapter<String>(Arrays.asList("旅行", "电影", "美食")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(parent.getContext());
                tv.setText(s);
                return tv;
            }
        };
        // The preselected set is given to the adapter before setAdapter, and the layout reports it
        // as its selection straight afterwards.
        adapter.setSelectedList(new HashSet<>(Collections.singletonList(0)));
        layout.setAdapter(adapter);
        // A one-element array lets the anonymous listener keep the last reported set, since a
        // captured local must be effectively final.
        final Set<Integer>[] reported = new Set[1];
        layout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                reported[0] = selectPosSet;
            }
        });

        assertEquals(new HashSet<>(Collections.singletonList(0)), layout.getSelectedList());
        layout.getChildAt(1).performClick();
        layout.getChildAt(2).performClick(); // over the cap of 2: ignored
        assertEquals(new HashSet<>(Arrays.asList(0, 1)), reported[0]);
        // Tapping tag 0 a second time unselects it and leaves {1}; the listener's last set matches
        // the layout's own selection.
        layout.getChildAt(0).performClick();
        assertEquals(new HashSet<>(Collections.singletonList(1)), layout.getSelectedList());
        assertEquals(layout.getSelectedList(), reported[0]);
    }
}
