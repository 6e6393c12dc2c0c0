/*
 * Holds the log tag that socket close messages are written under.
 */
package com.renmevo.engine.bridge.socketio;

/**
 * description:socket日志
 */

public class SocketLogConfig {

    public static String logTag = "SOCKET_LOG_TAG" ;//设置TAG
}
