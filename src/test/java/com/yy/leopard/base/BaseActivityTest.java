/*
 * Checks the base activity's setup order and its message-intercept matching through a minimal
 * subclass. TestActivity logs each hook that is called and each click it receives. The tests
 * compare those lists after Robolectric runs the activity through setup.
 */
package com.yy.leopard.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.yy.leopard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class TestActivity extends BaseActivity<ViewDataBinding> implements View.OnClickListener {
        final List<String> calls = new ArrayList<>();
        final List<Integer> clicks = new ArrayList<>();

        @Override
        public int getContentViewId() {
            calls.add("getContentViewId");
            // This dialog layout contains btn_confirm, so the click test has a real button to
            // press.
            return R.layout.dialog_content_one_button;
        }

        @Override
        public void initViews() {
            calls.add("initViews");
        }

        @Override
        protected void initDataObserver() {
            calls.add("initDataObserver");
        }

        @Override
        public void initEvents() {
            calls.add("initEvents");
            // ids missing from the layout are skipped
            addClick(this, R.id.btn_confirm, R.id.navi_right_btn);
        }

        @Override
        public void onClick(View v) {
            clicks.add(v.getId());
        }
    }

    @Test
    public void onCreateRunsTheHooksInOrderAfterTheLayoutIsSet() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class);
        // The theme goes on before setup, since setup runs onCreate, where the layout is inflated.
        controller.get().setTheme(R.style.AppTheme);
        TestActivity activity = controller.setup().get();

        // getContentViewId comes first, so the layout is in place before views and listeners are
        // looked up in it.
        assertEquals(Arrays.asList("getContentViewId", "initViews", "initDataObserver", "initEvents"), activity.calls);
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals(Arrays.asList(R.id.btn_confirm), activity.clicks);
    }

    @Test
    public void interceptedMessageIsMatchedByTypeAndSender() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        TestActivity activity = controller.setup().get();

        // An empty first argument matches any sender, so only the type must agree: "-10002" is
        // intercepted from "123", and "-10004" is not.
        activity.setInterceptMsgInfo("", "-10002");
        assertTrue(activity.isInterceptMsg("123", "-10002"));
        assertFalse(activity.isInterceptMsg("123", "-10004"));
        // Once a sender is set, both must match: "42" with "10013" is intercepted, and "43" with
        // "10013" is not.
        activity.setInterceptMsgInfo("42", "10013");
        assertFalse(activity.isInterceptMsg("43", "10013"));
        assertTrue(activity.isInterceptMsg("42", "10013"));
    }
}
