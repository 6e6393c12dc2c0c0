/*
 * Checks that ModelProvider keeps one CounterModel per activity: a second get returns the same
 * instance, onCreate has run once, and destroying the activity clears the model.
 */
package com.renmevo.engine.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ModelProviderTest {

    public static class CounterModel extends BaseViewModel {
        /**
         * Counts onCreate calls, so a second creation or a repeated callback would show up as a
         * value above 1.
         */
        int created;
        boolean cleared;

        @Override
        protected void onCreate() {
            created++;
        }

        @Override
        protected void onCleared() {
            // The base onCleared runs before the flag is set.
            super.onCleared();
            cleared = true;
        }
    }

    @Test
    public void oneModelPerActivityCreatedOnceAndClearedOnDestroy() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        CounterModel model = ModelProvider.get(controller.get(), CounterModel.class);

        assertSame(model, ModelProvider.get(controller.get(), CounterModel.class));
        assertEquals(1, model.created);
        // Destroying after pause and stop follows the normal lifecycle order; the cleared flag is
        // checked once destroy has run.
        controller.pause().stop().destroy();
        assertEquals(true, model.cleared);
    }
}
