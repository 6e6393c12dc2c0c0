/*
 * Checks the analytics agent's path from a recorded event to the log upload endpoint, with a
 * MockWebServer standing in for the app's domain. Events are written to log files. An answered
 * upload deletes them, while a failed one leaves them to be sent with the next event. Lines that
 * cannot be sent are dropped without any request, and each test calls initAgent itself except the
 * one covering events written before init.
 */
package com.yy.leopard.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.yy.leopard.analytics.common.CommonUtil;
import com.yy.leopard.analytics.tools.SaveInfo;
import com.yy.leopard.http.APIClient;
import com.yy.util.util.PreferenceUtil;
import com.yy.util.util.YYKit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.Okio;

@RunWith(RobolectricTestRunner.class)
public class UmsAgentTest {

    private static final String DOMAIN = "http://server.example";
    private static final String UPLOAD_PATH = "/log/clientBehavior";

    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        YYKit.onApplicationCreate(app);
        server.start();
        // The server address is the app's domain setting, as LeopardApp hands it to APIClient.
        String url = server.url("").toString();
        // server.url("") ends with a slash. Cutting it off leaves a base domain that upload paths
        // such as /log/clientBehavior can be appended to.
        PreferenceUtil.saveString(DOMAIN, url.substring(0, url.length() - 1));
        APIClient.initialize(PreferenceUtil.getBaseDomain(DOMAIN), "2.1.0", "leopard", 7, "20190101");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void initAgent() {
        UmsAgent.init(app, UPLOAD_PATH, "/log/appLog", "leopard_fly", "2.1.0", "21", "20190101", false);
        // The userid "42" and sex 1 given here are what the first test expects back in each event.
        UmsAgent.setRegisterInfo(app, false, "1546300800000", 1, "42", 0);
    }

    private static JSONObject body(RecordedRequest request) throws Exception {
        Buffer gunzipped = new Buffer();
        // Upload bodies are gzip-compressed JSON, so they are unzipped into a buffer and read as
        // UTF-8 before parsing.
        gunzipped.writeAll(Okio.source(new GZIPInputStream(request.getBody().inputStream())));
        return new JSONObject(gunzipped.readUtf8());
    }

    private boolean awaitNoLogFiles() throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds in all. getLogFiles returning null is
        // taken to mean that no log files are left.
        for (int i = 0; i < 100 && CommonUtil.getLogFiles(app) != null; i++) {
            Thread.sleep(50);
        }
        return CommonUtil.getLogFiles(app) == null;
    }

    @Test
    public void reportIsKeptAndUploadedToTheLogEndpoint() throws Exception {
        initAgent();
        // One queued response answers the single upload this event triggers.
        server.enqueue(new MockResponse().setBody("{\"status\":0}"));

        UmsAgentApiManager.onSpaceStayTime("7", 1500L);

        // takeRequest returns null if no request arrives within ten seconds.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertTrue(request.getPath().startsWith(UPLOAD_PATH));
        JSONObject body = body(request);
        assertEquals(36, body.getInt("appid"));
        assertEquals("7", body.getString("channelid"));
        assertEquals("20190101", body.getString("build"));
        JSONObject event = body.getJSONArray("events").getJSONObject(0);
        assertEquals("xqSpaceStayTime", event.getString("actionKey"));
        assertEquals("7", event.getString("touserid"));
        assertEquals("1500", event.getString("staytime"));
        assertEquals("42", event.getString("userid"));
        assertEquals("1", event.getString("sex"));
        assertEquals("21", event.getString("releasecode"));
        assertTrue("an answered upload deletes its file", awaitNoLogFiles());
    }

    @Test
    public void failedUploadKeepsTheFileForTheNextUpload() throws Exception {
        initAgent();
        // The 500 answers the first upload and leaves its file behind. The empty JSON answers the
        // second upload, which must carry both events.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{}"));

        UmsAgentApiManager.onEvent("xqCardClickNotice");
        assertNotNull(server.takeRequest(10, TimeUnit.SECONDS));
        // This gives the agent time to handle the 500 before the file's presence is checked.
        Thread.sleep(300);
        assertNotNull("the failed upload leaves its file", CommonUtil.getLogFiles(app));

        UmsAgentApiManager.onTaskClick(9L);
        JSONArray events = body(server.takeRequest(10, TimeUnit.SECONDS)).getJSONArray("events");
        // There must be two events: first the card click kept from the failed upload, then the new
        // task click with taskid "9".
        assertEquals(2, events.length());
        assertEquals("xqCardClickNotice", events.getJSONObject(0).getString("actionKey"));
        assertEquals("9", events.getJSONObject(1).getString("taskid"));
        assertTrue(awaitNoLogFiles());
    }

    @Test
    public void eventsBeforeInitAreDroppedWithoutUpload() throws Exception {
        // There is no initAgent here, and the stored version name is blanked, so SaveInfo runs
        // with the agent uninitialised.
        CommonUtil.setPreferenceValue(app, "KEY_VERSION_NAME", ""); // the app's start has given UmsAgent its version
        ArrayList<String> lines = new ArrayList<>(Collections.singletonList(
                "{\"target\":\"xqRecommendShow\",\"time\":\"2019-01-01 00:00:00\",\"releasecode\":\"21\"}"));
        // run is called directly on the test thread, so its effect is complete before the
        // assertions.
        new SaveInfo(app, CommonUtil.getLogFilePath(app), lines).run();

        assertFalse(new File(CommonUtil.getLogFilePath(app)).exists());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void garbledEventIsDroppedWithoutUpload() throws Exception {
        initAgent();
        ArrayList<String> lines = new ArrayList<>(Collections.singletonList(
                "{\"target\":\"xqRecommendShow\",\"time\":\"t\",\"releasecode\":\"21\",\"params\":{\"a\":\"\ufffd\"}}"));
        new SaveInfo(app, CommonUtil.getLogFilePath(app), lines).run();

        assertFalse(new File(CommonUtil.getLogFilePath(app)).exists());
        assertEquals(0, server.getRequestCount());
    }
}
