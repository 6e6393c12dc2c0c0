/*
 * Turns incoming message-type chats into MessageBean rows and stores them. For shown messages from
 * other users, it then finds the highest relation level in the conversation and pushes it into the
 * inbox entry. Two entry points feed the same storage path: the static handleChat/handleChats for
 * batches, which only applies the hide flag, and the instance handle, which first posts
 * type-specific EventBus events and then filters by view style, duplicate message id and VIP
 * hiding. Storage goes through saveMessage, whose insert callback starts updateRelationExt on a
 * worker thread via ThreadsUtil.
 */
package com.yy.leopard.socketio.chathandler;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmerel.common.util.CollectionUtils;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.friends.MessagesInboxDaoUtil;
import com.yy.leopard.business.friends.event.RefreshGradeStatusEvent;
import com.yy.leopard.business.msg.chat.event.HeartSignEvent;
import com.yy.leopard.business.msg.constants.ViewStyleImpl;
import com.yy.leopard.comutils.crash.CrashReportProxy;
import com.yy.leopard.config.ConfigMessageUtil;
import com.yy.leopard.config.model.ConfigMessage_MessageType;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.socketio.bean.RelationExt;
import com.yy.leopard.socketio.utils.StatisticsUtil;
import com.yy.util.util.StringUtils;
import com.yy.util.util.UserPreference;

import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息类型的chat 的处理
 */
public class MessageChatHandler implements IChatHandler{
    public static final String LOG_TAG = "MessageChatHandler";
    public static boolean enabled;
    /**
     * Chat used by the instance handle path; the static methods take their chat as an argument
     * instead.
     */
    private Chat chat;

    public MessageChatHandler(Chat chat){
        this.chat = chat;
    }

    /**
     * 处理多条消息记录
     */

    public static void handleChats(List<Chat> chats){
        // A null or empty list does nothing; each chat goes through handleChat in list order, so
        // null elements are skipped there.
        if (chats == null || chats.isEmpty()) {
            return;
        }

        for (int i = 0; i < chats.size(); i++) {
            handleChat(chats.get(i));
        }
    }

    /**
     * show 事前处理，只做入库相关的操作
     */
    public static void handleChat(final Chat chat){
        if (chat == null) {
            return ;
        }
        // Unlike handle, this path skips the view-style check, the duplicate message-id lookup and
        // VIP hiding; only the hide flag from the type config is applied.
        MessageBean message = convertToMessageBean(chat);
        ConfigMessage_MessageType config = ConfigMessageUtil.MessageType(message.getTypeId());
        // isHide is a nullable Integer; only the value 1 marks the message hidden (isShow 0),
        // while null or any other value leaves isShow as the bean sets it.
        if (config.getIsHide() != null && config.getIsHide() == 1) {
            message.setIsShow(0);
        }
        saveMessage(message);
    }



    /**
     * synchronized on the class, so concurrent callers reach insertMessage one at a time; the
     * relation update runs later from the insert callback.
     */
    private synchronized static void saveMessage(final MessageBean message) {
        MessageBeanDaoUtil.insertMessage(message, new ResultCallBack<long[]>() {
            @Override
            public void result(long[] result) {
                // Own messages and hidden ones stop after the insert; only visible messages from
                // others update the conversation's relation data.
                if (message.isSendFromSelf() || message.getIsShow() == 0) {
                    //自己发送的消息和隐藏的消息不做处理
                    return;
                }
                //非隐藏的消息，需要解析出关系和等级的信息，进行更新会话列表
                updateRelationExt(message);
            }
        });
    }

    private static void updateRelationExt(final MessageBean message) {
        ThreadsUtil.execute(new ThreadRequest<Object>() {
            @Override
            public Object run() {
                // All stored messages between sender and receiver; an empty result means nothing
                // to scan and ends the task.
                List<MessageBean> list = MessageBeanDaoUtil.getMessagesBetween(message.getSendId(), message.getReceiveId());
                if (CollectionUtils.isEmpty(list)) {
                    return null;
                }
                // Marks this pair's messages as read; the callback ignores the result, so the scan
                // below does not wait on it.
                MessageBeanDaoUtil.updateReadStatus(message.getSendId(), message.getReceiveId(), new ResultCallBack() {
                    @Override
                    public void result(Object result) {
                    }
                });

                // Keeps the highest relation level across the conversation with its tag; the
                // strict comparison keeps the first message that reached that level. Example:
                // levels 1, 3, 3, 2 give level 3 with the tag of the first level-3 message.
                int relationLevel = 0;
                String relationTag = null;
                for (MessageBean messageBean : list) {
                    RelationExt relationExt = parseRelationExt(messageBean.getExt());
                    if (relationExt != null && relationLevel < relationExt.getRelationLevel()) {
                        relationLevel = relationExt.getRelationLevel();
                        relationTag = relationExt.getRelationTag();
                    }
                }
                // Zero also covers conversations where no message has a parsable relationExt,
                // since those parse to null and are skipped.
                if (relationLevel == 0) {
                    //如果均无关系等级，则不处理
                    return null;
                }

                // Starts from the new message's own ext, or an empty object when it has none, so
                // other ext keys survive the rewrite.
                JSONObject ext = null;
                RelationExt oldRE = null;
                if (TextUtils.isEmpty(message.getExt())) {
                    ext = new JSONObject();
                } else {
                    ext = JSON.parseObject(message.getExt());
                    if (ext != null && ext.containsKey("relationExt")) {
                        oldRE = JSON.parseObject(ext.getString("relationExt"), RelationExt.class);
                    }
                }
                if (oldRE == null) {
                    oldRE = new RelationExt();
                }
                // The ext is rewritten and the inbox conversation updated only when the
                // conversation-wide level beats the one already in this message. Example: the
                // message holds level 2 and the max is 3, so relationExt becomes level 3 with its
                // tag; an existing level 3 leaves everything untouched.
                if (oldRE.getRelationLevel() < relationLevel) {
                    oldRE.setRelationLevel(relationLevel);
                    oldRE.setRelationTag(relationTag);
                    ext.remove("relationExt");
                    ext.put("relationExt", oldRE);
                    message.setExt(JSON.toJSONString(ext));
                    MessagesInboxDaoUtil.createConversationByNoticeBean(message);
                }
                return null;
            }
        });

    }

    /**
     * Returns null when the ext does not parse to an object or lacks a relationExt key, which the
     * caller treats as no level.
     */
    private static RelationExt parseRelationExt(String ext) {
        JSONObject obj = JSON.parseObject(ext);
        if (obj == null) {
            return null;
        }
        RelationExt relationExt = null;
        if (obj.containsKey("relationExt")) {
            relationExt = JSON.parseObject(obj.getString("relationExt"), RelationExt.class);
        }
        return relationExt;
    }

    public static MessageBean convertToMessageBean(Chat chat) {
        MessageBean messageBean = new MessageBean();
        messageBean.setMsgId(chat.getMsgId());
        messageBean.setSendId(chat.getFrom());
        messageBean.setReceiveId(chat.getToUser());
        messageBean.setNickName(chat.getNickname());
        messageBean.setAvatar(chat.getIcon());
        messageBean.setContent(chat.getMsg());
        messageBean.setSendTime(chat.getCTime());
        messageBean.setTypeId(chat.getType());
        messageBean.setSex(chat.getSex());
        // isCreateByMyself is true only when the sender id equals the current user id from
        // UserPreference.
        messageBean.setIsCreateByMyself(UserPreference.getUserId().equals(chat.getFrom()));
        messageBean.setExt(chat.getExt());
        messageBean.setPic(chat.getPic());
        return messageBean;
    }

    /**
     * Type 10028 posts a HeartSignEvent with the sender id and 10031 posts
     * RefreshGradeStatusEvent; both fire whether or not the message is later stored.
     */
    @Override
    public void handle(StatisticsUtil.PushSource source) {
        if (chat == null) {
            return;
        }

        switch (chat.getType()) {
            case "10028":
                EventBus.getDefault().post(new HeartSignEvent(chat.getFrom()));
                break;
            case "10031":
                EventBus.getDefault().post(new RefreshGradeStatusEvent());
                break;
            default:
                break;
        }
        handleMessage(source);
    }

    private void handleMessage(StatisticsUtil.PushSource source) {
        try {
            ConfigMessage_MessageType config = ConfigMessageUtil.MessageType(chat.getType());
            // A view style matching no public field value of ViewStyleImpl drops the message: it
            // is reported and never stored.
            if (!isValidViewStyle(config.getViewStyle())) {
                CrashReportProxy.report(MessageChatHandler.class.getSimpleName(),
                        "type=" + chat.getType() + ",viewStyle=" + config.getViewStyle() + "," + "viewStyle不匹配，进行了丢信处理，不入库--releaseTime=2020011311");
                return;
            }

            // An empty config type id is only reported; processing continues.
            if (StringUtils.isEmpty(config.getTypeId())) {
                CrashReportProxy.report(MessageChatHandler.class.getSimpleName(),
                        "type=" + chat.getType() + "," + "信类型未找到，匹配布局样式，使用了默认是文本样式");
            }
            // A stored message with the same msgId means a repeat delivery, which is reported and
            // skipped so the row is not inserted twice.
            MessageBean bean = MessageBeanDaoUtil.getLastMessage(chat.getMsgId());
            if (bean != null) {
                Log.e(LOG_TAG, "handleMsg: 信已存在 不处理 msgid:" + chat.getMsgId());
                CrashReportProxy.report(getClass().getName(), "handleMsg: 信已存在 不处理 msgid:" + chat.getMsgId());
                return;
            }
            // For VIP users, types flagged isHideForVip 1 are counted in push statistics but not
            // stored.
            if (config.getIsHideForVip() != null && config.getIsHideForVip() == 1 && UserUtil.isVip()) {
                StatisticsUtil.recordChatPush(chat, source);
                //不入库
                return;
            }
            storeMessage(chat, config);
            StatisticsUtil.recordChatPush(chat, source);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReportProxy.report(getClass().getName(), e.toString());
        }
    }

    private static void storeMessage(Chat chat, ConfigMessage_MessageType config) {
        MessageBean messageBean = convertToMessageBean(chat);
        if (config.getIsHide() != null && config.getIsHide() == 1) {
            messageBean.setIsShow(0);
        }
        saveMessage(messageBean);
    }

    /**
     * Compares against each public field value of a fresh ViewStyleImpl via reflection; an empty
     * style is invalid, and a field whose read or String cast fails is logged and skipped rather
     * than ending the search.
     */
    private boolean isValidViewStyle(String viewStyle) {
        if (TextUtils.isEmpty(viewStyle)) {
            return false;
        }
        ViewStyleImpl config = new ViewStyleImpl();
        Field[] fields = config.getClass().getFields();
        for (int i = 0; fields != null && i < fields.length; i++) {
            Object value = null;
            try {
                value = fields[i].get(config);
                if (viewStyle.equals((String) value)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
