/*
 * Runs SocketManager against a real socket.io server started in-process on a local port. The first
 * test checks that a client built from SocketManager's options connects and receives a pushed
 * event, and that close() disconnects and clears the shared SocketHolder socket. The second test
 * checks how selectPushServer picks from YYKit's push server list by user id. Both tests write
 * static fields (SocketHolder.socket, YYKit.pushServers, YYKit.userId), so tearDown closes the
 * manager, stops any server and resets those fields after each test.
 */
package com.renmevo.engine.bridge.socketio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.listener.ConnectListener;
import com.corundumstudio.socketio.listener.DisconnectListener;
import com.yy.util.util.YYKit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.socket.client.IO;
import io.socket.emitter.Emitter;

@RunWith(SocketManagerTest.Runner.class)
public class SocketManagerTest {

    /** The test's socket.io server runs outside Robolectric's sandbox: its classes load once, plainly. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Each prefix listed here is kept out of the sandbox class loader: the server library
            // and its Netty networking, Jackson JSON and SLF4J logging dependencies.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("com.corundumstudio.")
                    .doNotAcquirePackage("io.netty.")
                    .doNotAcquirePackage("com.fasterxml.jackson.")
                    .doNotAcquirePackage("org.slf4j.")
                    .build();
        }
    }

    private SocketIOServer server;

    @After
    public void tearDown() {
        // The client is closed before the server is stopped; the null check covers the second
        // test, which never starts a server.
        SocketManager.close();
        if (server != null) {
            server.stop();
        }
        YYKit.pushServers = null;
        YYKit.userId = 0;
    }

    @Test
    public void connectsWithItsOptionsReceivesAPushAndCloses() throws Exception {
        int port;
        // Binding port 0 lets the system pick a free port; the socket is closed at once so the
        // server can bind that same port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        final CountDownLatch disconnected = new CountDownLatch(1);
        server.addConnectListener(new ConnectListener() {
            @Override
            public void onConnect(SocketIOClient client) {
                // Pushes a chat event as soon as any client connects, so the client must have its
                // chat listener attached before connect() is called.
                client.sendEvent("chat", "{\"content\":\"hello\"}");
            }
        });
        server.addDisconnectListener(new DisconnectListener() {
            @Override
            public void onDisconnect(SocketIOClient client) {
                // Counts down when the server sees the client leave, which the end of the test
                // uses to confirm that close() really disconnected.
                disconnected.countDown();
            }
        });
        server.start();

        final CountDownLatch received = new CountDownLatch(1);
        // A one-element array lets the anonymous listener hand back the received argument.
        final Object[] payload = new Object[1];
        SocketHolder.socket = IO.socket("http://127.0.0.1:" + port, SocketManager.createOptions());
        SocketManager.registerListeners();
        SocketHolder.socket.on("chat", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                payload[0] = args[0];
                received.countDown();
            }
        });
        SocketHolder.socket.connect();

        // Waits up to ten seconds for the pushed event, so a lost event fails the test instead of
        // hanging it.
        assertTrue(received.await(10, TimeUnit.SECONDS));
        assertEquals("{\"content\":\"hello\"}", payload[0]);

        // close() returns only once the socket is no longer connected, and forgets it
        SocketManager.close();
        assertNull(SocketHolder.socket);
        assertTrue(disconnected.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void picksThePushServerByUserIdAndKeepsThePassedOneOtherwise() throws Exception {
        // With three servers and user id 10 the expected pick is push1, matching index 10 % 3 = 1.
        YYKit.pushServers = Arrays.asList("http://push0", "http://push1", "http://push2");
        YYKit.userId = 10;
        assertEquals("http://push1", SocketManager.selectPushServer("http://stored"));

        // a negative id gives a negative index: reported, and the passed address stays
        YYKit.userId = -1;
        assertEquals("http://stored", SocketManager.selectPushServer("http://stored"));

        // An empty list leaves no server to pick, so the passed address is kept.
        YYKit.pushServers = Collections.emptyList();
        YYKit.userId = 10;
        assertEquals("http://stored", SocketManager.selectPushServer("http://stored"));
    }
}
