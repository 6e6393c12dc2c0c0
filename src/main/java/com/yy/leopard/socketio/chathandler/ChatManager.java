/*
 * Stores each incoming chat message in the local database and, only once the insert reports a
 * positive id, copies it into a Chat and routes it through the handlers. SystemNoticeHandler and
 * HeaderChatHandler see every stored message. ChatUtils.startsWithTwo and startsWithMinus choose
 * NoticeChatHandler or SpecialChatHandler; other messages that pass the gift limit go to
 * MessageChatHandler and GiftChatAudioHandler. Messages from the user whose ChatActivity is on top
 * can be held for the ext's inputDelay, using static pending fields shared with a delayed task.
 * The gift limit counts new senders per time stage in Constant.stageRelationCount.
 */
package com.yy.leopard.socketio.chathandler;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.friends.MessagesInboxDaoUtil;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.user.response.TransformerInfoResponse;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.db.utils.ChatDaoUtil;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.entities.ChatV2;
import com.yy.leopard.socketio.bean.InputStatusBean;
import com.yy.leopard.socketio.bean.InputtingEvent;
import com.yy.leopard.socketio.utils.ChatUtils;
import com.yy.leopard.socketio.utils.StatisticsUtil;
import com.yy.util.util.StringUtils;
import com.yy.util.util.YYKit;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 保证消息存在本地，并且进行正常的分发逻辑分发
 * 接收到消息后，调用{@link #dispatchChat(ChatV2, StatisticsUtil.PushSource)}
 */
public class ChatManager {
    private static final String logTag = "ChatManager";

    /**
     * Logs and returns on a null message or an empty type. All routing happens inside the insert
     * callback, so a message whose insert does not report a positive id is not dispatched.
     */
    public static void dispatchChat(ChatV2 chatV2, StatisticsUtil.PushSource source) {
        if (chatV2 == null) {
            Log.e(logTag, "\u6d88\u606f\u5bf9\u8c61\u4e3a\u7a7a");
            return;
        }
        String type = chatV2.getType();
        if (StringUtils.isEmpty(type)) {
            Log.e(logTag, "\u6d88\u606f\u7c7b\u578b\u4e3a\u7a7a");
            return;
        }
        ChatDaoUtil.insertChat(chatV2, new ResultCallBack<long[]>() {
            @Override
            public void result(long[] obj) {
                // Dispatch goes ahead only when the first returned id is positive; a null or empty
                // array, or a first id of 0 or less, stops here.
                if (obj == null || obj.length == 0 || obj[0] <= 0) {
                    return;
                }
                // Every handler takes a Chat, so the fields they read are copied over from the
                // ChatV2.
                Chat chat = new Chat();
                chat.setMsgId(chatV2.getMsgId());
                chat.setMsg(chatV2.getMsg());
                chat.set_id(chatV2.get_id());
                chat.setCTime(chatV2.getCTime());
                chat.setExt(chatV2.getExt());
                chat.setFrom(chatV2.getFrom());
                chat.setIcon(chatV2.getIcon());
                chat.setNickname(chatV2.getNickname());
                chat.setPic(chatV2.getPic());
                chat.setRegTime(chatV2.getRegTime());
                chat.setSex(chatV2.getSex());
                chat.setTargetId(chatV2.getTargetId());
                chat.setToUser(chatV2.getToUser());
                chat.setType(chatV2.getType());
                // Runs for every stored message, before the type-specific branch.
                new SystemNoticeHandler(chat).handle(source);
                if (ChatUtils.startsWithTwo(type)) {
                    new NoticeChatHandler(chat).handle(source);
                } else if (ChatUtils.startsWithMinus(type)) {
                    new SpecialChatHandler(chat).handle(source);
                } else {
                    //派单限制
                    if (!isGiftLimited(chat)) {
                        dispatchWithInputDelay(chat, source);
                        //派单礼物  音频
                        new GiftChatAudioHandler(chat).handle(source);
                    }
                }
                // Banner handling runs for every stored message, including limited messages and
                // messages held for an input delay.
                new HeaderChatHandler(chat).handle(source);
            }
        });
    }

    /**
     * 接收消息，检查是否需要添加延时处理
     *
     * @param source 事件来源
     */
    private static void dispatchWithInputDelay(Chat chat, StatisticsUtil.PushSource source) {
        // Only messages from the user whose ChatActivity is currently on top can be delayed; all
        // others go straight to MessageChatHandler.
        if (ToolsUtil.isTopActivity(YYKit.getApp(), ChatActivity.class.getName()) && !TextUtils
                .isEmpty(chat.getFrom()) && chat.getFrom().equals(ChatActivity.mThisUserid)) {

            // A newer message first flushes any held message and cancels its timer. This keeps
            // held messages in arrival order, with at most one pending at a time.
            if (pendingChat != null && pendingSource != null) {
                if (pendingInputTask != null) {
                    UIUtils.removeCallbacks2(pendingInputTask);
                }
                sendToMessageHandler(pendingChat, pendingSource);
                pendingChat = null;
                pendingSource = null;
            }
            Integer inputDelay = null;
            // inputDelay is read in seconds from the ext JSON; an ext without inputDelay sends the
            // message at once.
            JSONObject jsonObject = JSONObject.parseObject(chat.getExt());
            if (jsonObject != null) {
                inputDelay = jsonObject.getInteger("inputDelay");
            }
            if (inputDelay != null) {
                pendingChat = chat;
                pendingSource = source;
                if (!TextUtils.isEmpty(chat.getFrom()) && chat.getFrom().equals(ChatActivity.mThisUserid)) {
                    InputStatusBean inputStatusBean = new InputStatusBean();
                    // Both ids must be numeric text, because Long.parseLong throws
                    // NumberFormatException otherwise.
                    inputStatusBean.setFromUserId(Long.parseLong(chat.getFrom()));
                    inputStatusBean.setToUserId(Long.parseLong(chat.getToUser()));
                    inputStatusBean.setType("1");
                    inputStatusBean.setData("\u6b63\u5728\u8f93\u5165");
                    inputStatusBean.setMsgId(chat.getMsgId());
                    Log.e("TAG", "\u53d1\u9001\u4e8b\u4ef6\uff0c\u66f4\u65b0\u6635\u79f0\u4e3a\uff1a\u6b63\u5728\u8f93\u5165...");
                    EventBus.getDefault().post(new InputtingEvent(inputStatusBean));
                }
                // For example, inputDelay 3 runs pendingInputTask after 3000 ms. An inputDelay of
                // 0 still goes through the posted task instead of being sent inline.
                UIUtils.postDelayed2(pendingInputTask, inputDelay * 1000);
            } else {
                sendToMessageHandler(chat, source);
            }
        } else {
            sendToMessageHandler(chat, source);
        }
    }

    /**
     * 聊天消息分发
     */
    private static void sendToMessageHandler(Chat chat, StatisticsUtil.PushSource source) {
        new MessageChatHandler(chat).handle(source);
    }

    /**.................................延时消息处理.................................**/

    private static Chat pendingChat;//聊天数据
    private static StatisticsUtil.PushSource pendingSource;//事件来源

    /**
     * Delivers the held message when the delay ends. If a newer message has already flushed it and
     * nulled the fields, the task does nothing.
     */
    private static Runnable pendingInputTask = new Runnable() {
        @Override
        public void run() {
            if (pendingChat != null && pendingSource != null) {
                sendToMessageHandler(pendingChat, pendingSource);
                pendingChat = null;
                pendingSource = null;
            }
        }
    };

    /**
     * 清空延时数据（如果存在的话）
     */
    private static void clearPendingInput(Chat chat) {
        // Drops the held message without delivering it, but only when the given chat comes from
        // the user whose ChatActivity is open. The posted task then finds null fields and skips
        // delivery.
        if (pendingChat != null && !TextUtils.isEmpty(chat.getFrom()) && chat.getFrom().equals(ChatActivity.mThisUserid)) {
            pendingChat = null;
        }
        if (pendingSource != null && !TextUtils.isEmpty(chat.getFrom()) && chat.getFrom().equals(ChatActivity.mThisUserid)) {
            pendingSource = null;
        }
    }

    /**.................................派单限制.................................**/

    /**
     * 是否限制该消息的分发
     *
     * @return true-> 限制，不再分发， false -> 正常分发
     */
    private static boolean isGiftLimited(Chat chat) {
        //规则只作用于男用户
        if (!UserUtil.isMan()) {
            return false;
        }
        //自己发出的消息
        if (Long.toString(UserUtil.getUid()).equals(chat.getFrom())) {
            return false;
        }
        // chat.getFrom() must parse as a long here; senders for which UserUtil.isInConstantMap is
        // true are never limited.
        if (UserUtil.isInConstantMap(Long.parseLong(chat.getFrom()))) {
            return false;
        }

        //ext 中 limit 为 1 时不限制
        if (!TextUtils.isEmpty(chat.getExt())) {
            JSONObject jsonExt = JSON.parseObject(chat.getExt());
            if (jsonExt != null) {
                if ("1".equals(jsonExt.getString("limit"))) {
                    return false;
                }
            }
        }


        // With no transformer info, or with open set to 0, the limit is off.
        if (Constant.transformerInfo == null) {
            return false;
        }
        if (Constant.transformerInfo.getOpen() == 0) {
            return false;
        }

        // rankIndex 1 (set on registering) uses the register stages and 2 (set on logging in) the
        // login stages. Any other value leaves this null, so the message is not limited.
        TransformerInfoResponse.StageRelationCount activeStageRelation = null;
        if (Constant.rankIndex == 1) {
            activeStageRelation = findActiveStageRelation(Constant.transformerInfo.getRegisterInfo());

        } else if (Constant.rankIndex == 2) {
            activeStageRelation = findActiveStageRelation(Constant.transformerInfo.getLoginInfo());
        }

        if (activeStageRelation != null) {
            // A sender who already has a relation in the inbox never counts against the quota.
            if (MessagesInboxDaoUtil.hasRelation(chat.getFrom())) {
                return false;
            }

            // A stage whose num is 0 or less limits every new sender.
            if (activeStageRelation.getNum() <= 0) {
                return true;
            }
            //阶段变化时重置计数
            if (Constant.stageRelationCount.getTime() != activeStageRelation.getTime()) {
                Constant.stageRelationCount.setTime(activeStageRelation.getTime());
                Constant.stageRelationCount.setNum(0);
            }

            //判断是否超额
            if (Constant.stageRelationCount.getNum() >= activeStageRelation.getNum()) {
                return true;
            }

            Constant.stageRelationCount.setNum(Constant.stageRelationCount.getNum() + 1);
        }
        return false;
    }

    /**
     * 得到生效的阶段Relation
     */
    private static TransformerInfoResponse.StageRelationCount findActiveStageRelation(
            List<TransformerInfoResponse.StageRelationCount> stageRelationCountList) {
        // Returns the first stage, in list order, whose time in seconds is greater than the time
        // since login. For example, 90 s after login with stages of 60 s and 300 s, the 300 s
        // stage is chosen. Past every stage, or with no login time, the result is null and nothing
        // is limited.
        long loginTime = UserUtil.getUser().getLoginTime();
        if (loginTime > 0) {
            long runTime = System.currentTimeMillis() - loginTime;
            for (TransformerInfoResponse.StageRelationCount stageRelationCount : stageRelationCountList) {
                if (runTime < stageRelationCount.getTime() * 1000) {
                    return stageRelationCount;
                }
            }
        }
        return null;
    }

    /**
     * Sends the message both to the debug log and to the log file through LogUtil.
     */
    static public void logToAll(String tag, String msg) {
        LogUtil.d(tag, msg);
        LogUtil.logToFile(tag, msg);
    }
}
