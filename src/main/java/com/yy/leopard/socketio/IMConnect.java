/*
 * Manages the socket.io connection used for instant messages. connectSocket closes any previous
 * socket, builds a new one from the stored token and a cached push server URL, registers listeners
 * and connects; each connect event schedules offline message requests. Incoming messages are
 * parsed, acknowledged and checked against the chat database before dispatch, while typing events
 * go to InputtingManager. The class also starts the IM foreground service and a repeating inbox
 * polling service, and disconnectSocket stops the offline requests and tears the socket down.
 */
package com.yy.leopard.socketio;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmerel.common.util.UIUtils;
import com.dalmerel.common.util.ServiceUtils;
import com.orhanobut.logger.Logger;
import com.renmevo.engine.bridge.socketio.SocketHolder;
import com.renmevo.engine.bridge.socketio.SocketLogConfig;
import com.renmevo.engine.bridge.socketio.SocketManager;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.comutils.JsonUtils;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.comutils.crash.CrashReportProxy;
import com.yy.leopard.db.utils.ChatDaoUtil;
import com.yy.leopard.entities.ChatV2;
import com.yy.leopard.socketio.bean.InputStatusBean;
import com.yy.leopard.socketio.bean.MsgBean;
import com.yy.leopard.socketio.chathandler.ChatManager;
import com.yy.leopard.socketio.service.IMService;
import com.yy.leopard.socketio.service.InboxPollingService;
import com.yy.leopard.socketio.utils.InputtingManager;
import com.yy.leopard.socketio.utils.StatisticsUtil;
import com.yy.util.util.PreferenceUtil;
import com.yy.util.util.StringUtils;
import com.yy.util.util.UserPreference;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class IMConnect {
    public static final String TAG = "IMConnect";
    private static Disposable offlineMsgDisposable;
    /**
     * Repeat interval of 30 seconds, in milliseconds, handed to ServiceUtils when the polling
     * service is started.
     */
    private static long pollingIntervalMs = 30000;

    /**
     * Logs and swallows any exception from connectSocket, including a URISyntaxException from a
     * malformed server URL.
     */
    public static void connectSafely() {
        try {
            connectSocket();
        } catch (Exception e) {
            LogUtil.d(SocketLogConfig.logTag, "socket 在尝试连接出现异常" + e.getMessage());
            e.printStackTrace();
        }
    }


    public static void connectSocket() throws URISyntaxException {
        LogUtil.d(SocketLogConfig.logTag, "socket 在尝试连接..........");
        // Disconnecting first leaves at most one live socket. This runs even when the token turns
        // out empty, so a missing token leaves the client with no socket at all.
        disconnectSocket();
        final String token = UserPreference.getCurrentToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        SocketHolder.options = SocketManager.createOptions();
        // The server URL is chosen only once and then reused from SocketHolder on later connects.
        if (TextUtils.isEmpty(SocketHolder.serverUrl)) {
            SocketHolder.serverUrl = SocketManager.selectPushServer(PreferenceUtil.getBaseDomain("http://push1.example"));
        }
        SocketHolder.socket = IO.socket(SocketHolder.serverUrl + "?token=" + token, SocketHolder.options);
        // All listeners are attached to the newly created socket before connect() is called, so
        // none of its events arrive unhandled.
        SocketManager.registerListeners();
        SocketHolder.socket.on("connect", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                requestOfflineMessages();
            }
        });
        registerEventListeners();
        SocketHolder.socket.connect();

        LogUtil.d(TAG, "the socket connected method has been finished!");
    }


    // 连接成功后每 20 秒请求一次离线消息, 共 3 次
    private static void requestOfflineMessages() {
        // interval emits 0, 1 and 2 at about 20, 40 and 60 seconds after subscription, and take(3)
        // then completes. The disposable is kept so that disconnectSocket can cancel requests
        // still pending.
        offlineMsgDisposable = Observable.interval(20, TimeUnit.SECONDS).take(3).subscribe(new Consumer<Long>() {

            @Override
            public void accept(Long aLong) throws Exception {
                sendOfflineRequest(aLong);
            }

            public void sendOfflineRequest(Long aLong) throws Exception {
                Map<String, Object> commonRequestMap = new HashMap<>();
                commonRequestMap.put("userId", UserUtil.getUid());
                commonRequestMap.put("date", DateFormat.format("yyyyMMddHHmmss", System.currentTimeMillis()));
                // The emit is skipped if the socket was cleared in the meantime, for example by
                // disconnectSocket.
                if (SocketHolder.socket != null) {
                    SocketHolder.socket.emit("offlineMsgRequestEvent", JsonUtils.toJson(commonRequestMap));
                }
            }
        });
    }


    public static void registerEventListeners() {
        SocketHolder.socket.on("message", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                for (int i = 0; i < objects.length; i++) {
                    LogUtil.d(TAG, "socket io arg " + i + " >>> " + objects[i].toString());
                }
                // Only the first argument is parsed as the message, and a payload that parses to
                // null is ignored.
                ChatV2 chatMessage = JSONObject.parseObject(objects[0].toString(), ChatV2.class);
                if (chatMessage == null) {
                    return;
                }
                Ack ack = null;
                try {
                    // The acknowledgement callback, when present, is the last argument. With a
                    // single argument the cast of the payload fails, ack stays null, and no
                    // receipt is sent.
                    ack = (Ack) objects[objects.length - 1];
                } catch (Exception e) {
                    // 最后一个参数不是 Ack 时不回执
                }
                onMessageReceive(chatMessage, ack, StatisticsUtil.PushSource.Renmevo);
            }
        });

        SocketHolder.socket.on("inputingEvent", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                for (int i = 0; i < objects.length; i++) {
                    LogUtil.d(TAG, "socket io arg input_msg " + i + " >>> " + objects[i].toString());
                }
                InputStatusBean input = JSONObject.parseObject(objects[0].toString(), InputStatusBean.class);
                if (input == null) {
                    return;
                }
                Ack ack = null;
                try {
                    ack = (Ack) objects[objects.length - 1];
                    LogUtil.d(TAG, "socket io arg input_msg   >>> " + objects[objects.length - 1]);
                } catch (Exception e) {
                    // 最后一个参数不是 Ack 时不回执
                }
                InputtingManager.onInputtingReceived(input,ack);
            }
        });

    }

    /**
     * Synchronized so that the duplicate lookup and dispatch of one message finish before another
     * message is checked. Statistics are logged and the ack is sent before the duplicate test, so
     * a message already stored in the chat database is still acknowledged but not dispatched
     * again. A missing chat or msgId is reported and is neither logged nor acknowledged.
     */
    public static synchronized void onMessageReceive(ChatV2 chat, Ack ack, StatisticsUtil.PushSource pushSource) {
        try {
            if (chat == null || StringUtils.isEmpty(chat.getMsgId())) {
                LogUtil.e(TAG, "onMessageReceive chat or msgid NULL");
                CrashReportProxy.report(TAG, "onMessageReceive chat or msgid NULL");

                return;
            }
            StatisticsUtil.logApiCall(chat, pushSource);
            sendAck(chat, ack);
            if (ChatDaoUtil.getChat(chat.getMsgId()) != null) {
                Logger.i("丢弃重复信 === " + chat.toString());
                CrashReportProxy.report(TAG, "丢弃重复信 ===" + chat.toString());

                return;
            }
            ChatManager.dispatchChat(chat, pushSource);
        } catch (Exception e) {
            // Exceptions from statistics, the database or dispatch are only reported and are never
            // rethrown to the socket listener.
            CrashReportProxy.report(TAG, e.getMessage());
        }
    }

    private static void sendAck(ChatV2 chat, Ack ack) {
        if (ack == null) {
            return;
        }
        try {
            // The receipt is a JSON MsgBean with the message id, status 1 and the chat type.
            // Failures while sending it are printed and ignored.
            MsgBean msgBean = new MsgBean();
            msgBean.setMsgId(chat.getMsgId());
            msgBean.setStatus(1);
            msgBean.setMsgType(chat.getType());
            ack.call(JSON.toJSONString(msgBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True only for integers from -100 to -1 inclusive: "-1" and "-100" give true, while "0",
     * "-101" and non-numeric text give false.
     */
    public static boolean isErrorCode(String statusCode) {
        try {
            final int errorCodeUpLimit = -1;
            final int errorCodeDownLimit = -100;
            int code = Integer.parseInt(statusCode);
            if (code >= errorCodeDownLimit && code <= errorCodeUpLimit) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when the text parses as an int. Null, decimals, or values beyond the int range such as
     * "2147483648" give false.
     */
    public static boolean isInteger(String statusCode) {
        try {
            Integer.parseInt(statusCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void startIMService() {
        Intent intent = new Intent(UIUtils.getContext(), IMService.class);
        ContextCompat.startForegroundService(UIUtils.getContext(), intent);
        startPollingService();
    }

    private static void startPollingService() {
        LogUtil.d(SocketLogConfig.logTag + "|" + TAG, "enter startRepeatService ");
        // Nothing is scheduled if InboxPollingService is already running. Otherwise the start is
        // delayed by 10000 ms on a Handler bound to the calling thread's Looper, so this must be
        // called from a thread that has one.
        if (ServiceUtils.isServiceRunning(UIUtils.getContext(), InboxPollingService.class.getName())) {
            LogUtil.d(SocketLogConfig.logTag + "|" + TAG, "socket io polling service was already started ... ");
        } else {
            LogUtil.d(SocketLogConfig.logTag + "|" + TAG, "start socket io InboxPollingService start with alarmManager ");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(SocketLogConfig.logTag + "|" + TAG, "start socket io InboxPollingService in delay ");
                    ServiceUtils.startPollingService(UIUtils.getContext(), pollingIntervalMs, InboxPollingService.class, "com.solo.peanut.service.PollingService");
                    LogUtil.d(SocketLogConfig.logTag + "|" + TAG, "start socket io InboxPollingService in delay========= ");
                }
            }, 10000);
        }
    }

    public static void disconnectSocket() {
        if (offlineMsgDisposable != null && !offlineMsgDisposable.isDisposed()) {
            offlineMsgDisposable.dispose();
            offlineMsgDisposable = null;
        }
        if (SocketHolder.socket != null) {
            // off() removes every listener so no callback fires during teardown. The loop then
            // spins without sleeping until connected() reports false, blocking the calling thread,
            // and only after that is the shared socket cleared.
            SocketHolder.socket.off();
            SocketHolder.socket.disconnect();
            while (SocketHolder.socket.connected()) {
                LogUtil.d(SocketLogConfig.logTag, "wait for socket close !!");
            }
            LogUtil.d(SocketLogConfig.logTag, "the socket was closed !");
            SocketHolder.socket = null;
        }
    }

}
