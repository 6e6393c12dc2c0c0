/*
 * Receives Getui push callbacks. Pass-through payloads are filtered by Constant.stage and the user
 * id's parity, parsed from JSON into a Chat, and handed to SystemNoticeHandler with the Renmevo
 * push source. The assigned client id is stored in a shared static field, and the other callbacks
 * are left empty.
 */
package com.yy.leopard.push;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.socketio.chathandler.SystemNoticeHandler;
import com.yy.leopard.socketio.utils.StatisticsUtil;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class DemoIntentService extends GTIntentService
{

    public DemoIntentService()
    {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid)
    {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg)
    {
        try
        {
            // 根据 stage 与 uid 奇偶决定是否处理透传消息
            boolean even = UserUtil.getUid() % 2 == 1;
            // The flag is true only when uid % 2 equals 1, that is for a positive odd uid; an even
            // uid or a negative odd uid gives false. Stage 4 drops every message, stage 2 keeps
            // only uids where the flag is true, stage 3 keeps only the rest, and any other stage
            // keeps all.
            if (Constant.stage == 4)
                return;
            if (Constant.stage == 2 && !even)
                return;
            if (Constant.stage == 3 && even)
                return;
            byte[] payload = msg.getPayload();
            // The bytes are decoded with the platform default charset before Gson parses them. Any
            // exception from parsing or handling is caught below, so a bad payload is printed and
            // dropped, and the push counter is only bumped after the handler returns.
            String content = new String(payload);
            Log.d("GTIntentService", "receiver payload = " + content);
            Chat mChat = new Gson().fromJson(content, Chat.class);
            new SystemNoticeHandler(mChat).handle(StatisticsUtil.PushSource.Renmevo);
            UmsAgentApiManager.onPushMessageReceived();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid)
    {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
        // Each delivered client id overwrites Constant.avatarUrl.
        Constant.avatarUrl = clientid;
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online)
    {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage)
    {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg)
    {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg)
    {
    }

}
