/*
 * Drives the upgrade screen against a local MockWebServer. The screen is built with an UpgradeBean
 * whose download URL points at the server, and its title is checked. Tapping the progress view
 * starts the download, and the test polls until the app starts an activity to install the
 * downloaded package. The server answers its one request with a three-byte body, so the download
 * finishes quickly.
 */
package com.renmevo.upgrade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.yy.util.util.YYKit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class UpgradeActivity2Test {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void downloadsTheApkAndHandsItToTheInstaller() throws Exception {
        YYKit.onApplicationCreate(RuntimeEnvironment.getApplication());
        server.enqueue(new MockResponse().setBody("apk"));
        UpgradeBean bean = new UpgradeBean("fixes", 1, server.url("/new.apk").toString(), "New version", "Leopard");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpgradeActivity2.class).putExtra("model", bean);
        UpgradeActivity2 activity = Robolectric.buildActivity(UpgradeActivity2.class, intent).setup().get();
        assertEquals("New version", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        activity.findViewById(R.id.progress).performClick();

        Intent install = null;
        // Polls at most 100 times, 50 ms apart, so about 5 s in all. The download runs off the
        // main thread, and idling the main looper lets its posted result run before the
        // started-activity queue is read again.
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("安装", ((TextView) activity.findViewById(R.id.progress)).getText().toString());
    }
}
