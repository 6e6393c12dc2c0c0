/*
 * Sends the local user's typing status over the socket.io connection and handles typing status
 * that arrives from the server. Outgoing emits and incoming UI events are each throttled to one
 * per eight seconds, each by its own static timestamp. A received status is acknowledged first. It
 * is posted on EventBus only when the typing feature is on for the user's gender and the sender is
 * the peer of the open chat.
 */
package com.yy.leopard.socketio.utils;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renmevo.engine.bridge.socketio.SocketHolder;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.comutils.crash.CrashReportProxy;
import com.yy.leopard.socketio.bean.InputStatusBean;
import com.yy.leopard.socketio.bean.InputtingEvent;
import com.yy.leopard.socketio.bean.MsgBean;
import com.yy.util.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import io.socket.client.Ack;

/**
 * {@link InputtingManager}
 * Desc:输入状态管理者
 * 1.处理正在输入的发送，收取，展示
 */
public class InputtingManager {

    public static final String LOG_TAG = "InputtingManager";

    /**
     * 发送正在输入的事件
     */
    public static final String INPUTTING_EVENT = "inputingEvent";

    /**
     * Set only after a successful emit, so a send skipped for lack of a socket does not start the
     * throttle window.
     */
    private static long lastSendTime;

    /**
     * 发送正在输入的限定时间，否则不发到服务器
     */
    public static final int THROTTLE_INTERVAL_MS = 8 * 1000;

    public static final int DEFAULT_TIMEOUT_MS = 10 * 1000;

    public static final Long LONG_ONE = 1L;

    /**
     * 上次指令更新时间
     */
    private static long lastEventTime;

    /**
     * 发送是否正在输入的状态及内容到服务器
     */
    public static void sendInputting(InputStatusBean inputStatusBean) {
        long sendMsgTime = System.currentTimeMillis();
        Log.e("TAG", "正在输入---开始发送");
        // With lastSendTime at 0 the first call passes. After a send at t=10000, a call at 15000
        // is skipped and one at 18001 goes out, because the gap must exceed 8000 ms.
        if (sendMsgTime - lastSendTime > THROTTLE_INTERVAL_MS) {
            if (SocketHolder.socket != null) {
                Log.e("TAG", "正在输入---发送成功");
                SocketHolder.socket.emit(INPUTTING_EVENT, JSONObject.toJSONString(inputStatusBean));
                lastSendTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Unlike sendInputting, this emit is not throttled and passes the ack callback through to
     * emit.
     */
    public static void sendInputtingWithSocket(InputStatusBean inputStatusBean, Ack socket) {
        Log.i("socket io arg input_msg   >>>", "socket check");
        if (SocketHolder.socket != null) {
            SocketHolder.socket.emit(INPUTTING_EVENT, JSONObject.toJSONString(inputStatusBean), socket);
        }
    }

    /**
     * 接收服务器发过来的正在输入的状态
     */
    public static void onInputtingReceived(InputStatusBean inputStatusBean, Ack socket) {
        try {
            if (inputStatusBean == null || StringUtils.isEmpty(inputStatusBean.getMsgId())) {
                LogUtil.e(LOG_TAG, "onMessageReceive inputStatusBean or msgid NULL");
                CrashReportProxy.report(LOG_TAG, "onMessageReceive inputStatusBean or msgid NULL");
                return;
            }
            // The ack goes out before the feature switches are checked, so the server is answered
            // even when the status is not shown.
            sendAck(inputStatusBean, socket);
            if (UserUtil.isMan()) {
                if (!ToolsUtil.isOpenManInputing()) {
                    return;
                }
            } else {
                if (!ToolsUtil.isOpenWomanInputing()) {
                    return;
                }
            }
            if (!TextUtils.isEmpty(String.valueOf(inputStatusBean.getFromUserId())) && String.valueOf(inputStatusBean.getFromUserId()).equals(ChatActivity.mThisUserid)) {
                // Uses lastEventTime, which is separate from lastSendTime, so receiving and
                // sending are throttled independently.
                if (System.currentTimeMillis() - lastEventTime > THROTTLE_INTERVAL_MS) {
                    Log.e("TAG", "发送事件，更新昵称为：正在输入...");
                    EventBus.getDefault().post(new InputtingEvent(inputStatusBean));
                    lastEventTime = System.currentTimeMillis();
                }
            }
        } catch (Exception e) {
            CrashReportProxy.report(LOG_TAG, e.getMessage());
        }
    }

    /**
     * 回复收到正在输入消息的ACK
     */
    private static void sendAck(InputStatusBean inputStatusBean, Ack socket) {
        if (socket == null) {
            return;
        }
        try {
            // The ack echoes the received msgId in a MsgBean with status 1 and type -1, serialized
            // as JSON and passed to the ack callback. Failures are only printed.
            MsgBean msgBean = new MsgBean();
            msgBean.setMsgId(inputStatusBean.getMsgId());
            msgBean.setStatus(1);
            msgBean.setMsgType("-1");
            socket.call(JSON.toJSONString(msgBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
