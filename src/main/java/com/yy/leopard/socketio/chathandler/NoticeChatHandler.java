/*
 * Handles notification-type chats: hands the chat to NoticeBusinessHandler, then builds a
 * NoticeBean from the chat and the notify-type configuration and saves it unless a notice with the
 * same message id already exists. Failures while building or saving are logged and swallowed.
 */
package com.yy.leopard.socketio.chathandler;

import android.util.Log;

import com.google.gson.Gson;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.business.msg.notice.NoticeBusinessHandler;
import com.yy.leopard.business.msg.notice.bean.NotiExtObj;
import com.yy.leopard.config.ConfigNotifyUtil;
import com.yy.leopard.config.model.ConfigNotify_notifyType;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.entities.NoticeBean;
import com.yy.leopard.socketio.utils.StatisticsUtil;

/**
 * 通知类型的chat 的处理
 */
public class NoticeChatHandler implements IChatHandler{
    public static final String LOG_TAG = "NoticeChatHandler";
    private Chat chat;

    public NoticeChatHandler(Chat chat){
        this.chat = chat;
    }
    @Override
    public void handle(StatisticsUtil.PushSource source) {
        if (chat == null) {
            return;
        }
        //处理通知类的信
        NoticeBusinessHandler.handleNoticeChat(chat, 1);
        saveNotice();
    }


    private void saveNotice() {
        try {
            // An existing notice with this msgId ends the call so repeats are not stored twice.
            NoticeBean item = NoticeBeanDaoUtil.getNoticeByMsgId(chat.getMsgId());
            if (item != null) {
                Log.e(LOG_TAG, "handleMsg: 信通知已存在 不处理");
                return;
            }
            NoticeBean noticem = new NoticeBean();
            Gson gson = new Gson();
            ConfigNotify_notifyType type = ConfigNotifyUtil.notifyType(chat.getType());
            noticem.setHasContent(type.getHasContent());
            // Group 2 notices also log an analytics event before saving.
            if (type.getGroup() == Integer.parseInt("2")) {
                UmsAgentApiManager.onEvent("xqCardNoticeRes");
            }
            noticem.setGroup(type.getGroup());
            noticem.setContentLink(ConfigNotifyUtil.notifyType(chat.getType()).getCotent_link());
            noticem.setNoticeLink(ConfigNotifyUtil.notifyType(chat.getType()).getNotice_link());
            // Content fields come from the chat ext parsed as NotiExtObj; when that yields null
            // they stay unset, while the raw ext is still stored.
            NotiExtObj notiObj = gson.fromJson(chat.getExt(), NotiExtObj.class);
            if (notiObj != null) {
                noticem.setContent(notiObj.getContent());
                noticem.setContentType(notiObj.getContentType());
                noticem.setContentUrl(notiObj.getContentUrl());
            }
            noticem.setExt(chat.getExt());
            noticem.setMsgId(chat.getMsgId());
            noticem.setId(chat.getType());
            noticem.setTitle(chat.getMsg());
            noticem.setSendId(chat.getFrom());
            noticem.setSendUserIcon(chat.getIcon());
            noticem.setSendUserNickName(chat.getNickname());
            noticem.setToUserId(chat.getToUser());
            // Types whose config hide is 0 are saved as already read (1); any other value saves
            // them unread (0).
            noticem.setIsRead(ConfigNotifyUtil.notifyType(chat.getType()).getHide() == 0 ? 1 : 0);
            noticem.setSendTime(chat.getCTime() + "");
            Log.e(LOG_TAG, "执行入库操作");
            NoticeBeanDaoUtil.saveNotice(noticem);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "通知消息入库发生异常");
        }
    }
}
