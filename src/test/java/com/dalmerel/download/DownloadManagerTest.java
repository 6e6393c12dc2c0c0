/*
 * Tests DownloadManager end to end against a local MockWebServer. Each test queues one canned
 * response, starts a download through the shared singleton, and blocks until an observer sees that
 * url leave the downloading state. YYKit gets the Robolectric application before each test, and
 * the server is started and shut down around it. The first test checks that a 200 body lands at a
 * path whose parent folder does not exist yet and is recorded under the url's id. The second
 * checks that a 404 ends in the failed state with no file left.
 */
package com.dalmerel.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yy.util.util.YYKit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        YYKit.onApplicationCreate(RuntimeEnvironment.getApplication());
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Waits for the first final state of the download of url. */
    private DownloadInfo await(final String url, String path) throws Exception {
        // The latch and the one-element array hand the final DownloadInfo from the observer
        // callback, which may run on another thread, back to the test thread.
        final CountDownLatch done = new CountDownLatch(1);
        final DownloadInfo[] result = new DownloadInfo[1];
        DownloadManager.getInstance().registerObserver(new DownloadManager.DownloadObserver() {
            @Override
            public void onDownloadStateChanged(DownloadInfo info) {
                // Progress updates come in as STATE_DOWNLOADING, and events for other urls are
                // ignored, so the first other state for this url is taken as final. Unregistering
                // stops this observer from firing again in later tests, because the manager
                // singleton outlives each test.
                if (url.equals(info.getUrl()) && info.getState() != DownloadState.STATE_DOWNLOADING) {
                    result[0] = info;
                    DownloadManager.getInstance().unregisterObserver(this);
                    done.countDown();
                }
            }

            @Override
            public void onDownloadProgressed(DownloadInfo info) {
            }
        });
        // The observer is registered before download is called so that a fast final state cannot
        // be missed.
        DownloadManager.getInstance().download(url, path);
        // Fails the test if no final state arrives within 10 seconds, rather than letting it hang.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result[0];
    }

    @Test
    public void downloadsTheFileAndReportsItCompleted() throws Exception {
        server.enqueue(new MockResponse().setBody("apk bytes"));
        String url = server.url("/app.apk").toString();
        // The "sub" folder is never created here, so the test passing shows that the download
        // creates missing parent folders.
        File target = new File(folder.getRoot(), "sub/app.apk");

        DownloadInfo info = await(url, target.getPath());

        assertEquals(DownloadState.STATE_COMPLETED, info.getState());
        assertEquals("apk bytes", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        // "apk bytes" is 9 bytes long, so a current size of 9 means the whole body was written.
        assertEquals(9, info.getCurrentSize());
        // Looking the download up by the id the manager derives from the url must give back the
        // same info.
        assertEquals(info, DownloadManager.getInstance().getDownloadInfo(DownloadManager.getInstance().getDownloadId(url)));
    }

    @Test
    public void aServerErrorFailsTheDownloadAndLeavesNoFile() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        String url = server.url("/missing.apk").toString();
        File target = new File(folder.getRoot(), "missing.apk");

        DownloadInfo info = await(url, target.getPath());

        assertEquals(DownloadState.STATE_FAILED, info.getState());
        assertFalse(target.exists());
    }
}
