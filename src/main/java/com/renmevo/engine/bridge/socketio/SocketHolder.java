package com.renmevo.engine.bridge.socketio;

import io.socket.client.e;

public class SocketHolder {
    /**
     * This is process-wide shared state. close() nulls socket, and registerListeners() needs it
     * set first.
     */
    public static e socket;
    public static io.socket.client.b.a options;
    public static String serverUrl;
}
