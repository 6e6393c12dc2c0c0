/*
 * Static slots sharing one socket, its options and server URL process-wide.
 */
package com.renmevo.engine.bridge.socketio;

import io.socket.client.IO;
import io.socket.client.Socket;

public class SocketHolder {
    public static Socket socket;
    public static IO.Options options;
    public static String serverUrl;
}
