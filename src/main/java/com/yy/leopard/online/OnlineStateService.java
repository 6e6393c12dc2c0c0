/*
 * Started service that keeps a heartbeat loop going. A static Handler runs a static Runnable that
 * sends the app's foreground or background state to /system/heartbeat and posts itself again every
 * 20 seconds. All state is static and shared: the handler, the runnable, the params map and the
 * time of the last heartbeat. start and stop wrap startService and stopService; onStartCommand
 * starts the loop and onDestroy clears it.
 */
package com.yy.leopard.online;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.dalmerel.common.util.UIUtils;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.comutils.TimeSyncUtil;
import com.yy.leopard.comutils.crash.CrashReportProxy;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

/**
 * 定时向服务器发送心跳的服务
 */
public class OnlineStateService extends Service {
    private static final String tag = "OnlineStateService";
    /**
     * Set by sendHeartbeat each time it sends. Calls less than 1000 ms after it are dropped: after
     * a send at 50000, a call at 50600 (600 ms later) returns early.
     */
    public static long lastHeartbeatTime = 0;
    //间隔执行的时间
    private static long heartbeatInterval = 20 * 1000;
    private static final Handler handler = new Handler();
    /**
     * One map is shared by every heartbeat, and each call overwrites its single "type" entry.
     */
    static HashMap<String, Object> params = new HashMap<>(1);
    //不断发送网络请求接口的
    private static final Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            sendHeartbeat(LeopardApp.getInstance().getAppBackFrontState());
            // The runnable posts itself again after each send, so the loop runs until the
            // handler's callbacks are removed. Heartbeats that are skipped still reschedule.
            handler.postDelayed(this, heartbeatInterval);
        }
    };

    public static void sendHeartbeat(String type) {
        // Only sends while the stored user has getIsCurrentUser() equal to 1.
        if (UserUtil.getUser().getIsCurrentUser() != 1) {
            return;
        }
        long heartTime = System.currentTimeMillis() - lastHeartbeatTime;
        System.out.println("heartTime" + heartTime);
        if (heartTime < 1000) {
            //距离上次心跳不足1秒时不再请求
            return;
        }
        // The time is recorded before the request, so a failed request still counts for the
        // one-second gap.
        lastHeartbeatTime = System.currentTimeMillis();
        Log.e(tag, "当前的app处于前台还是后台：" + type);
        params.put("type", type);
        // Both a non-zero envelope code and a transport failure reach onFailure below. A transport
        // failure also shows a toast from GeneralRequestCallBack.
        HttpApiManger.getInstance().requestWithParams("/system/heartbeat", params, new GeneralRequestCallBack<OnlineResponse>() {
            @Override
            protected void onSuccess(OnlineResponse baseResponse) {
                onHeartbeatSuccess(baseResponse);
            }

            protected void onHeartbeatSuccess(OnlineResponse onlineResponse) {
                Log.e("TAG", "不断请求网络接口+++Success");
                TimeSyncUtil.syncServerTime(onlineResponse.getT());
            }

            @Override
            protected void onFailure(int errorNo, String errorMsg) {
                // Each failure is reported with the user id, the error code and the message.
                CrashReportProxy.report("心跳接口调用失败：", "用户id：" + UserUtil.getUidString() + ",code:" + errorNo + ",msg:" + errorMsg);
                super.onFailure(errorNo, errorMsg);
                Log.e("TAG", "不断请求网络接口+++Failed");
            }
        });
    }

    public static void start() {
        Intent intent = new Intent(UIUtils.getContext(), OnlineStateService.class);
        UIUtils.getContext().startService(intent);
    }

    public static void stop() {
        Intent intent = new Intent(UIUtils.getContext(), OnlineStateService.class);
        UIUtils.getContext().stopService(intent);
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // Binding throws, so the service can only be started, not bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(tag, "开始执行后台不断请求网络接口");
        // Removing the pending runnable before posting keeps one loop running when the service is
        // started again.
        handler.removeCallbacks(heartbeatRunnable);
        handler.post(heartbeatRunnable);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();//销毁时停止心跳
        // The null token removes every pending post on the shared handler, which stops the
        // heartbeat loop.
        handler.removeCallbacksAndMessages(null);
    }
}
