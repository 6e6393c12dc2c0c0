/*
 * Drives OkHttpEngine against an okhttp MockWebServer. setUp stores the mock server's URL under
 * the built-in address through PreferenceUtil, builds the base, image, audio and video URL map
 * from it, initialises HttpConfigurator and takes the engine from HttpEngineFactory. Each test
 * queues a response and sends a request, either through send() or a direct engine call. await()
 * then pumps the main looper until the listener or callback has finished, since results are
 * delivered there. The recorded request is checked for method, path, headers and body, and the
 * listener for the order of its callbacks and the parsed result.
 */
package com.renmevo.engine.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.renmevo.engine.core.http.base.listener.AbstractEngineListener;
import com.renmevo.engine.core.http.base.listener.EngineCallback;
import com.renmevo.engine.core.http.common.CommonParams;
import com.yy.http.body.ProgressResponseCallBack;
import com.yy.http.exception.ApiException;
import com.yy.http.model.HttpParams;
import com.yy.http.utils.HttpMediaType;
import com.yy.util.util.PreferenceUtil;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class OkHttpEngineTest {

    /** The app's built-in server address, under which the real one is stored. */
    private static final String BUILT_IN = "http://app.example";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final MockWebServer server = new MockWebServer();
    private OkHttpEngine engine;

    /**
     * Public fields plus the implicit no-argument constructor let fastjson fill this class from
     * the response body.
     */
    public static class User {
        public String name;
        public int age;
    }

    /** Records the engine's callbacks in order and parses a successful body into User. */
    private static class UserListener extends AbstractEngineListener {
        final List<String> events = new ArrayList<>();
        User user;
        int failCode;
        String failMessage;

        @Override
        public void onEngineStart() {
            events.add("start");
        }

        @Override
        public void onEngineComplete() {
            events.add("complete");
        }

        @Override
        public void onEngineSucc(String result, boolean isCache, String url) {
            // The event is recorded before parsing. A body that is not JSON still leaves an entry
            // here, and then parseObject throws out of this callback.
            events.add((isCache ? "net " : "cache ") + result);
            user = JSON.parseObject(result, User.class);
        }

        @Override
        public void onEngineFail(int code, String message) {
            events.add("fail");
            failCode = code;
            failMessage = message;
        }

        /**
         * A failure ends without a complete event, as the server error test shows, so either event
         * marks the request finished.
         */
        boolean finished() {
            return events.contains("complete") || events.contains("fail");
        }
    }

    @Before
    public void setUp() throws Exception {
        YYKit.onApplicationCreate(RuntimeEnvironment.getApplication());
        server.start();
        // The app points itself at its server through the stored base domain.
        PreferenceUtil.saveString(BUILT_IN, server.url("/").toString());
        Map<String, String> urls = new HashMap<>();
        urls.put("baseUrl", PreferenceUtil.getBaseDomain(BUILT_IN));
        urls.put("imageUrl", PreferenceUtil.getBaseDomain(BUILT_IN));
        urls.put("audioUrl", PreferenceUtil.getBaseDomain(BUILT_IN));
        // Uploads go to the /upload path of the same mock server.
        urls.put("videoUrl", server.url("/upload").toString());
        HttpConfigurator.init("test", new HttpParams(), urls);
        engine = (OkHttpEngine) HttpEngineFactory.getInstance().resolveEngine(OkHttpEngine.getInstance());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private interface Condition {
        boolean met();
    }

    /** Runs the main looper, where results are delivered, until condition holds. */
    private static void await(Condition condition) throws InterruptedException {
        // The ten-second deadline keeps a lost callback from hanging the test.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.met()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives the network threads time between looper idles. The final idle
            // after the loop runs anything posted right as the condition was met.
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A fresh listener is created for each call and handed to the sender, so no events carry over
     * between requests.
     */
    private static UserListener send(RequestSender sender) throws InterruptedException {
        final UserListener listener = new UserListener();
        sender.send(listener);
        await(new Condition() {
            @Override
            public boolean met() {
                return listener.finished();
            }
        });
        return listener;
    }

    private interface RequestSender {
        void send(UserListener listener);
    }

    @Test
    public void requestTextPostsMultipartToTheStoredServerAndParsesTheAnswer() throws Exception {
        assertEquals("http://other.example", PreferenceUtil.getBaseDomain("http://other.example"));
        server.enqueue(new MockResponse().setBody("{\"name\":\"ann\",\"age\":30}"));
        final HashMap<String, Object> params = new HashMap<>();
        params.put("page", 2);

        UserListener listener = send(new RequestSender() {
            @Override
            public void send(UserListener l) {
                engine.requestText("/user/info", params, l);
            }
        });

        assertEquals("ann", listener.user.name);
        assertEquals(30, listener.user.age);
        assertEquals("start", listener.events.get(0));
        // The three events come in order: start, the success entry, then complete.
        assertEquals("complete", listener.events.get(2));
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/user/info", request.getPath());
        assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data"));
        String body = request.getBody().readUtf8();
        // The page value 2 is one character long, hence Content-Length 1.
        assertTrue(body.contains("name=\"page\"\r\nContent-Length: 1\r\n\r\n2"));
        // The engine adds a sid part the caller never passed; its value is 32 characters long.
        assertTrue(body.contains("name=\"sid\"\r\nContent-Length: 32\r\n\r\n" + CommonParams.getSid()));
        // "test" is the name given to HttpConfigurator.init in setUp.
        assertTrue(request.getHeader("User-Agent").contains("test"));
    }

    @Test
    public void postTextSendsFormFieldsWithTheCommonParams() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"name\":\"bob\"}"));
        // The saved token is expected to appear as the token field in the form body checked below.
        com.yy.util.util.UserPreference.saveCurrentToken("t1");
        final HashMap<String, Object> params = new HashMap<>();
        params.put("uid", 7);

        UserListener listener = send(new RequestSender() {
            @Override
            public void send(UserListener l) {
                engine.postText("/app/config", params, l);
            }
        });

        assertEquals("bob", listener.user.name);
        RecordedRequest request = server.takeRequest();
        assertEquals("application/x-www-form-urlencoded", request.getHeader("Content-Type"));
        // The app's own common parameters (its platform info) come first.
        assertTrue(request.getBody().readUtf8().endsWith("uid=7&token=t1&oh="
                + java.net.URLEncoder.encode(com.yy.util.header.HeaderUtil.getOh(), "UTF-8") + "&sid=" + CommonParams.getSid()));
    }

    @Test
    public void uploadFileSendsTheFileAndReportsProgressToTheEnd() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"name\":\"voice\"}"));
        final File audio = folder.newFile("a.mp3");
        // Ten bytes of content, so the final progress report should read 10 of 10.
        Files.write(audio.toPath(), "0123456789".getBytes(StandardCharsets.UTF_8));
        final List<long[]> progress = Collections.synchronizedList(new ArrayList<long[]>());
        final ProgressResponseCallBack callBack = new ProgressResponseCallBack() {
            @Override
            public void onResponseProgress(long written, long length, boolean done) {
                progress.add(new long[]{written, length, done ? 1 : 0});
            }
        };

        UserListener listener = send(new RequestSender() {
            @Override
            public void send(UserListener l) {
                engine.uploadFile("voice", "/upload/uploadAudio", HttpMediaType.AUDIO,
                        new HashMap<String, Object>(), audio, callBack, l);
            }
        });

        assertEquals("voice", listener.user.name);
        String body = server.takeRequest().getBody().readUtf8();
        assertTrue(body.contains("name=\"voice\"; filename=\"a.mp3\"\r\nContent-Type: audio/mpeg"));
        assertTrue(body.contains("0123456789"));
        // The last report must show all 10 bytes written, out of 10, with done set.
        long[] last = progress.get(progress.size() - 1);
        assertEquals(10, last[0]);
        assertEquals(10, last[1]);
        assertEquals(1, last[2]);
    }

    @Test
    public void downloadFileSavesTheBodyUnderTheGivenName() throws Exception {
        server.enqueue(new MockResponse().setBody("file bytes"));
        final List<String> events = new ArrayList<>();
        // A full URL is passed here rather than a path; the body is expected to land in a file
        // named saved.bin.
        engine.downloadFile(server.url("/media/x.bin").toString(), HttpMediaType.TEXT, "saved.bin",
                new EngineCallback() {
                    @Override
                    public void onProgress(long progress, long total, boolean done) {
                        if (done) {
                            events.add("done " + progress + "/" + total);
                        }
                    }

                    @Override
                    public void onResult(String result) {
                        events.add(result);
                    }
                });
        await(new Condition() {
            @Override
            public boolean met() {
                // Two events are expected: the done progress report, then the result, which is the
                // saved file's path.
                return events.size() == 2;
            }
        });

        // "file bytes" is 10 bytes long, hence 10/10.
        assertEquals("done 10/10", events.get(0));
        File saved = new File(events.get(1));
        assertEquals("saved.bin", saved.getName());
        assertEquals("file bytes", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        assertEquals("GET", server.takeRequest().getMethod());
    }

    @Test
    public void cachedRequestReportsTheStoredBodyFirstThenTheNetworkOne() throws Exception {
        // Seeds the cache under the path followed by the cacheUserid value, "/user/info7", with an
        // older body than the server will send.
        YYKit.getApp().getSharedPreferences("sp_yy_fly", Context.MODE_PRIVATE).edit()
                .putString("/user/info" + "7", "{\"name\":\"old\"}").commit();
        server.enqueue(new MockResponse().setBody("{\"name\":\"new\"}"));
        final HashMap<String, Object> params = new HashMap<>();
        params.put("cacheUserid", "7");

        UserListener listener = send(new RequestSender() {
            @Override
            public void send(UserListener l) {
                engine.requestText("/user/info", params, l, true);
            }
        });

        // The stored body is recorded before start and before the network answer; the user parsed
        // last comes from the network body.
        assertEquals("cache {\"name\":\"old\"}", listener.events.get(0));
        assertEquals("start", listener.events.get(1));
        assertEquals("net {\"name\":\"new\"}", listener.events.get(2));
        assertEquals("new", listener.user.name);
    }

    @Test
    public void serverErrorReachesTheListenersFailureWithTheStatus() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));

        UserListener listener = send(new RequestSender() {
            @Override
            public void send(UserListener l) {
                engine.requestText("/app/config", null, l);
            }
        });

        assertEquals(500, listener.failCode);
        // "Server Error" is the reason phrase MockWebServer gives a 500 response.
        assertEquals("Server Error", listener.failMessage);
        assertFalse(listener.events.contains("complete"));
        // Only one request reaches the server, so an HTTP error status is not retried, unlike the
        // dropped connection in the last test.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void badJsonBodyThrowingInTheListenerIsSwallowedAndTheRequestCompletes() throws Exception {
        server.enqueue(new MockResponse().setBody("<html>not json"));

        UserListener listener = send(new RequestSender() {
            @Override
            public void send(UserListener l) {
                engine.requestText("/app/config", null, l);
            }
        });

        // parseObject threw on the HTML body, so user stays null, yet no fail is reported and
        // complete still arrives as the third event.
        assertNull(listener.user);
        assertFalse(listener.events.contains("fail"));
        assertEquals("complete", listener.events.get(2));
    }

    @Test
    public void aBrokenConnectionIsRetriedOnce() throws Exception {
        // Both queued responses drop the connection at once; the second one serves the retry.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));

        UserListener listener = send(new RequestSender() {
            @Override
            public void send(UserListener l) {
                engine.requestText("/app/config", null, l);
            }
        });

        assertEquals(ApiException.NETWORK_ERROR, listener.failCode);
        // Two requests in total means one retry, after which the failure reaches the listener as
        // NETWORK_ERROR.
        assertEquals(2, server.getRequestCount());
    }
}
