/*
 * Manages a process-wide socket.io client kept in SocketHolder. createOptions builds connection
 * settings, and selectPushServer picks a server address per user. registerListeners attaches
 * logging handlers to the held socket, and close tears it down. Every method is static, and they
 * share state only through SocketHolder's fields, so a socket must be stored there before
 * registerListeners runs.
 */
package com.renmevo.engine.bridge.socketio;

import android.text.TextUtils;
import android.util.Log;

import com.dalmerel.common.util.CollectionUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.renmevo.engine.bridge.socketio.temporary.PushException;
import com.yy.util.util.YYKit;

import io.socket.client.IO;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.EngineIOException;

import java.net.URISyntaxException;

public class SocketManager {

    private final static String TAG = "c";

    private SocketManager() {}

    public volatile static SocketManager instance = null;
    /**
     * Double-checked locking: the volatile field lets the second null check, under the lock, see a
     * finished instance, so only one is created.
     */
    public static SocketManager getInstance() {
        if(instance == null)    {
            synchronized (SocketManager.class) {
                if(instance == null)
                    instance = new SocketManager();
            }
        }
        return instance;
    }

    /**
     * off() with no arguments drops every listener, so any new socket needs registerListeners
     * again; does nothing when no socket is held.
     */
    public static void close() {
        if (SocketHolder.socket != null) {
            SocketHolder.socket.disconnect();
            SocketHolder.socket.off();
            // Spins, logging every pass, until connected() returns false, so the calling thread blocks.
            // The field is cleared only after that.
            while (SocketHolder.socket.connected()) {
                Log.i(SocketLogConfig.logTag, "wait for socket close !!");
            }
            Log.i(SocketLogConfig.logTag, "the socket was closed !");
            SocketHolder.socket = null;
        }
    }

    // 监听器
   public static void registerListeners() {
        SocketHolder.socket.on("connect_error", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.e("TAG","新项目，收消息报错了");
                logError("connect_error", args);
            }
        });
        SocketHolder.socket.on("error", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                logError("error", args);
            }
        });
        SocketHolder.socket.on("connect_timeout", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.e("TAG","新项目,连接超时");
                logError("connect_timeout", args);
            }
        });
        SocketHolder.socket.on("disconnect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                logError("disconnect", args);
            }
        });
        SocketHolder.socket.on("reconnect_error", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                logError("reconnect_attempt", args);
            }
        });
        SocketHolder.socket.on("reconnect_failed", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                logError("reconnect_failed", args);
            }
        });
        SocketHolder.socket.on("connect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.i("SOCKET_LOG_TAG", "socket连接成功");
                logError("connect", args);
            }
        });
    }

    /**
     * Writes under TAG only when the first argument is an EngineIOException; empty arguments or
     * other payloads are silently skipped.
     */
    private static void logError(String event, Object... args) {
        if (args.length > 0 && args[0] instanceof EngineIOException) {
            Log.e(TAG, event + "::" + args[0].toString());
        }
    }

    /**
     * forceNew opens a fresh connection instead of sharing one, reconnection is off so the client
     * never retries by itself, and only websocket transport is allowed.
     */
    public static IO.Options createOptions() {
        IO.Options option = new IO.Options();
        option.forceNew = true;
        option.reconnection = false;
        option.transports = new String[] { "websocket" };
        return option;
    }

    /**
     * Picks by user id modulo list size, e.g. userId 7 with three servers picks index 1; an empty
     * list, a failed lookup or an empty entry returns currentPushServer unchanged.
     */
    public static String selectPushServer(String currentPushServer) throws URISyntaxException {
        String pushServer = null;
        try {
            if (!CollectionUtils.isEmpty(YYKit.pushServers))
                pushServer = YYKit.pushServers.get((int) (YYKit.userId % YYKit.pushServers.size()));
        } catch (Exception e) {
            // A failure, such as a negative index from a negative userId, is reported to Bugly
            // instead of propagating.
            e.printStackTrace();
            CrashReport.postCatchedException(new PushException("tag->>pushServer异常:" + e.getMessage()));
        }
        // 分配到的推送服务器为空时沿用传入的地址
        if (!TextUtils.isEmpty(pushServer))
            currentPushServer = pushServer;
        Log.i(TAG, "currentPushServer = " + currentPushServer);
        return currentPushServer;
    }
}
