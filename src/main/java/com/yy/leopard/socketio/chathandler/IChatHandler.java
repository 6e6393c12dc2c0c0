package com.yy.leopard.socketio.chathandler;

import com.yy.leopard.socketio.utils.StatisticsUtil;

/**
 * Handles one received chat message; source tells which channel (socket.io or push) delivered it.
 */
public interface IChatHandler {
    void handle(StatisticsUtil.PushSource source);
}
