/*
 * Tests the confirm button of FullScreenVideoAct. The open helper builds a video ImageBean, starts
 * the screen for a result through FullScreenVideoAct.start, builds the screen from the sent
 * intent, and clicks OK. A 5 MB value is expected to come back to the caller as RESULT_OK, with
 * the bean under "data". An 11 MB value is expected to be refused with RESULT_CANCELED.
 */
package com.ixtelix.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixtelix.imagepicker.data.ImageBean;
import com.ixtelix.imagepicker.ui.FullScreenVideoAct;
import com.yy.util.util.YYKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoActTest {

    private FullScreenVideoAct open(long bytes) {
        YYKit.onApplicationCreate(RuntimeEnvironment.getApplication());
        ImageBean video = new ImageBean();
        video.setType(3);
        video.setName("/sdcard/DCIM/clip.mp4");
        video.setMimeType("/sdcard/DCIM/clip.mp4");
        // The byte count goes in through setDuration. The two tests put it on either side of ten
        // megabytes, which is 10 * 1024 * 1024 = 10485760 bytes.
        video.setDuration(bytes);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FullScreenVideoAct.start(caller, video, 114);
        // start launches the screen for a result with request code 114, so the intent is read from
        // the for-result queue.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        FullScreenVideoAct screen = Robolectric.buildActivity(FullScreenVideoAct.class, intent).setup().get();
        screen.findViewById(R.id.btn_video_ok).performClick();
        return screen;
    }

    @Test
    public void confirmedVideoGoesBackToTheCaller() {
        FullScreenVideoAct screen = open(5 * 1024 * 1024);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ImageBean back = shadowOf(screen).getResultIntent().getParcelableExtra("data");
        assertEquals("/sdcard/DCIM/clip.mp4", back.getMimeType());
    }

    @Test
    public void videoOverTenMegabytesIsRefused() {
        FullScreenVideoAct screen = open(11 * 1024 * 1024);

        // 11 * 1024 * 1024 = 11534336 bytes is over the ten-megabyte limit, so the screen answers
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
