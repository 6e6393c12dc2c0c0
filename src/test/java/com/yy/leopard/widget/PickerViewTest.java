/*
 * Lays out a three-value picker at 200×250, so its rows centre on y 125, then sends raw touch
 * events and jumps the clock. It checks that a tap on a row moves that row to the middle and
 * reports exactly one change. A later tap past the last value leaves the value at maxValue with no
 * new report.
 */
package com.yy.leopard.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerViewTest {

    @Test
    public void tapOnTheRowBelowMovesItToTheMiddleAndReportsTheChange() {
        PickerView picker = new PickerView(RuntimeEnvironment.getApplication());
        picker.setMaxValue(2);
        picker.setMinValue(0);
        picker.setDisplayedValues(new String[]{"160", "161", "162"});
        picker.setValue(1);
        final List<int[]> changes = new ArrayList<>();
        // Each callback is kept as a pair of old and new value, so the asserts can check both the
        // count and the direction of the change.
        picker.setOnValueChangedListener(new PickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView p, int oldVal, int newVal) {
                changes.add(new int[]{oldVal, newVal});
            }
        });
        picker.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 200, 250);

        // rows are 50 px high; y 175 is one row under the middle (125)
        long t = SystemClock.uptimeMillis();
        // Down and up land on the same point 50 ms apart with no move event between them, so the
        // touch reads as a tap rather than a drag.
        picker.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 175, 0));
        picker.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 175, 0));
        // Moving the clock 500 ms ahead lets the scroll animation run its full length, so a single
        // computeScroll settles the wheel at its end position.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        picker.computeScroll();

        assertEquals(2, picker.getValue());
        assertEquals(1, changes.size());
        assertEquals(1, changes.get(0)[0]);
        assertEquals(2, changes.get(0)[1]);

        // past the last row the wheel stops at maxValue
        picker.onTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_DOWN, 100, 225, 0));
        picker.onTouchEvent(MotionEvent.obtain(t, t + 650, MotionEvent.ACTION_UP, 100, 225, 0));
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        picker.computeScroll();
        // y 225 is two rows below the middle. From value 2 that points at 4, beyond maxValue 2, so
        // the value stays 2 and the change list still holds one entry.
        assertEquals(2, picker.getValue());
        assertEquals(1, changes.size());
    }
}
