/*
 * Tests DefaultHttpClient against a MockWebServer. One test posts a JSON string with gzip on and
 * checks two things: an interceptor registered under the method name adds its header, and the body
 * arrives gzip-encoded. The other test checks that a 500 answer surfaces as an HttpException
 * carrying that status, and that map params are form-encoded into the query string.
 */
package com.dalmerel.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Scanner;
import java.util.zip.GZIPInputStream;

import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class DefaultHttpClientTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void postsGzippedJsonThroughTheMethodsInterceptor() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":1}"));
        DefaultHttpClient client = new DefaultHttpClient();
        // The interceptor is registered under "log", the same name passed to request below, so it
        // applies to that call.
        client.addInterceptor("log", new ApiInterceptor() {
            @Override
            protected Request processRequest(Request request) {
                return request.newBuilder().header("sign", "abc").build();
            }
        }, false);

        // The final true asks for a gzipped body. This is checked through the Content-Encoding
        // header and by un-gzipping what the server recorded.
        String result = client.request(server.url("/log").toString(), "log", "{\"events\":[]}", true);

        assertEquals("{\"status\":1}", result);
        RecordedRequest recorded = server.takeRequest();
        assertEquals("abc", recorded.getHeader("sign"));
        assertEquals("gzip", recorded.getHeader("Content-Encoding"));
        // Using "\\A" as the delimiter makes Scanner return the whole stream as a single token.
        String body = new Scanner(new GZIPInputStream(new ByteArrayInputStream(recorded.getBody().readByteArray())),
                "UTF-8").useDelimiter("\\A").next();
        assertEquals("{\"events\":[]}", body);
    }

    @Test
    public void aServerErrorThrowsHttpExceptionWithItsStatus() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            client.request(server.url("/q").toString(), "q", Collections.<String, Object>singletonMap("a", "x y"));
            // Reached only if request returns normally despite the 500 answer.
            fail();
        } catch (HttpException e) {
            assertEquals(500, e.getCode());
        }
        // The space in "x y" is encoded as "+", so the recorded path is /q?a=x+y.
        assertEquals("/q?a=x+y", server.takeRequest().getPath());
    }
}
