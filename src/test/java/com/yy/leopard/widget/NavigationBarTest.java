/*
 * Builds a NavigationBar directly on the application context without an activity. It checks that
 * the left button hands its own view to the click listener and that the centre title shows the
 * text set. It also checks that the right button stays GONE until setmRightVisiable(true) is
 * called.
 */
package com.yy.leopard.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import com.yy.leopard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigationBarTest {

    @Test
    public void leftButtonClickReachesTheListenerAndTitleIsShown() {
        NavigationBar bar = new NavigationBar(RuntimeEnvironment.getApplication());
        final List<View> clicked = new ArrayList<>();
        bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked.add(v);
            }
        });
        bar.setmCenterTitleText("设置昵称");

        View left = bar.findViewById(R.id.navi_left_btn);
        left.performClick();

        assertEquals(1, clicked.size());
        // assertSame makes sure the listener got the button view itself and not the bar or another
        // child.
        assertSame(left, clicked.get(0));
        assertEquals("设置昵称", ((TextView) bar.findViewById(R.id.navi_center_title)).getText().toString());
        // without a right text the right button stays hidden until asked for
        assertEquals(View.GONE, bar.findViewById(R.id.navi_right_btn).getVisibility());
        bar.setmRightVisiable(true);
        assertEquals(View.VISIBLE, bar.findViewById(R.id.navi_right_btn).getVisibility());
    }
}
