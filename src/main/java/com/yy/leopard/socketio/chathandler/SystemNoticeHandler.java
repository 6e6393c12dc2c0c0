/*
 * Turns one incoming Chat into a system notification while the app is in the background, with the
 * path chosen by the chat's type string. handle first checks the user switch and the foreground
 * state. buildNoticeBean then copies the sender, text and unread count into a SystemNoticeBean,
 * and handle repeats the same three-way type test to pick a NoticeType gate from config.
 * buildContent formats the body for ordinary messages, and createPendingIntent builds the tap
 * target. All four methods read the held chat, so each handler serves one message; afterwards a
 * female user getting type 10009 may also get a gift-sound event.
 */
package com.yy.leopard.socketio.chathandler;

import android.app.PendingIntent;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.friends.MessagesInboxDaoUtil;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.main.event.PlayGiftAudioEvent;
import com.yy.leopard.business.msg.chat.bean.GiftMsgBean;
import com.yy.leopard.comutils.TimeSyncUtil;
import com.yy.leopard.config.ConfigMessageUtil;
import com.yy.leopard.config.ConfigNotifyUtil;
import com.yy.leopard.config.model.ConfigMessage_MessageType;
import com.yy.leopard.config.model.ConfigNotify_notifyType;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.entities.SystemNoticeBean;
import com.yy.leopard.socketio.utils.ChatUtils;
import com.yy.leopard.socketio.utils.NotificationUtil;
import com.yy.leopard.socketio.utils.StatisticsUtil;
import com.yy.util.util.YYKit;

import org.greenrobot.eventbus.EventBus;

public class SystemNoticeHandler implements IChatHandler {

    /**
     * The message being handled, set once by the constructor and read for its type, sender, text,
     * nickname and ext JSON.
     */
    private Chat chat;

    public SystemNoticeHandler(Chat chat) {
        this.chat = chat;
    }

    @Override
    public void handle(StatisticsUtil.PushSource source) {
        // 判断通知开关
        if (!ShareUtil.getUserBoolean("NOTICER_SWITCH", true)) {
            return;
        }
        // App在前台不弹出Noticer通知
        if (LeopardApp.getInstance().getFrontTask() > 0) {
            return;
        }
        SystemNoticeBean noticeBean = buildNoticeBean();
        // buildNoticeBean yields null for types it does not handle, so nothing is shown for them.
        if (noticeBean == null) {
            return;
        }
        String title = ToolsUtil.getAppName();
        String content = noticeBean.getContent();
        // The sender id string becomes the notification id; parsing throws on a non-numeric id,
        // and the int cast keeps only the low 32 bits, e.g. 4294967297 becomes 1.
        int id = (int) Long.parseLong(noticeBean.getSendId());
        int notify;
        // Types accepted by ChatUtils.startsWithTwo take their gate from ConfigNotifyUtil, and the
        // body gets the admin or system prefix that buildNoticeBean put in the nickname.
        if (ChatUtils.startsWithTwo(chat.getType())) {
            ConfigNotify_notifyType notifyType = ConfigNotifyUtil.notifyType(chat.getType());
            if (notifyType.getNeedNotice() == NoticeType.NOTICE_NONE) {
                return;
            } else {
                notify = notifyType.getNeedNotice();
            }
            content = noticeBean.getNickName() + content;
        } else if (chat.getType().equals("-10013") || (!ChatUtils.startsWithMinus(chat.getType()))) {
            // Reached for -10013 and for every type that startsWithMinus rejects; the gate and the
            // view style come from ConfigMessageUtil.
            ConfigMessage_MessageType messageType = ConfigMessageUtil.MessageType(chat.getType());
            if (chat.getType().equals("-10013")) {
                // -10013 is forced to the gift-received style and to NOTICE_ALL, whatever the
                // config says, so both the gate below and buildContent see those values.
                messageType.setViewStyle(MessageType.VIEW_STYLE_GIFT_RECEIVED);
                messageType.setNeedNotice(NoticeType.NOTICE_ALL);
            }
            if (messageType.getNeedNotice() == NoticeType.NOTICE_NONE) {
                return;
            } else {
                notify = messageType.getNeedNotice();
            }
            //增加多条消息现实
            content = buildContent(noticeBean, content, messageType);
        } else if (chat.getType().equals("-10008")) {
            // Type -10008 takes its title from the ext JSON through the bean, is shown to
            // everyone, and reports 1 or 0 for whether system notifications are enabled for the
            // app.
            title = noticeBean.getTitle();
            notify = NoticeType.NOTICE_ALL;
            boolean isOpen = NotificationUtil.isNotificationEnabled(UIUtils.getContext());
            if (isOpen) {
                UmsAgentApiManager.reportNotificationEnabled(1); //已打开
            } else {
                UmsAgentApiManager.reportNotificationEnabled(0);
            }
        } else {
            // Unmatched types get NOTICE_NONE, which no case below handles, so nothing is shown.
            notify = NoticeType.NOTICE_NONE;
        }
        // NOTICE_NONE has no case and leaves the switch with nothing shown; the two gendered cases
        // test UserUtil.isMan() before showing and reporting.
        switch (notify) {
            case NoticeType.NOTICE_ALL:
                NotificationUtil.showNotification(UIUtils.getContext(), id, title, content, createPendingIntent(noticeBean.getAction()));
                UmsAgentApiManager.reportNotificationShown(chat.getType());
                break;
            case NoticeType.NOTICE_MALE_ONLY:
                if (UserUtil.isMan()) {
                    NotificationUtil.showNotification(UIUtils.getContext(), id, title, content, createPendingIntent(noticeBean.getAction()));
                    UmsAgentApiManager.reportNotificationShown(chat.getType());
                }
                break;
            case NoticeType.NOTICE_FEMALE_ONLY:
                if (!UserUtil.isMan()) {
                    NotificationUtil.showNotification(UIUtils.getContext(), id, title, content, createPendingIntent(noticeBean.getAction()));
                    UmsAgentApiManager.reportNotificationShown(chat.getType());
                }
                break;
        }
        // Runs after the notification switch and independently of it, but only when none of the
        // early returns above fired; a gift whose expireTime is not after the server clock plays
        // no sound.
        if (!UserUtil.isMan() && NotificationUtil.isNotificationEnabled(YYKit.getApp()) &&
                chat.getType().equals("10009") ){

            //过期时间
            long expTime = JSON.parseObject(chat.getExt()).getLong("expireTime");

            //是否有效
            if (expTime > TimeSyncUtil.getServerTime() ){
                // 播放礼物音效
                EventBus.getDefault().post(new PlayGiftAudioEvent());
            }
        }
    }

    /**
     * Builds the body for ordinary chat messages. The stored unread count plus one counts the
     * message being handled, so 2 stored unread gives the prefix "[3条]", while 0 stored drops the
     * prefix. Styles other than the six listed return the incoming content unchanged, without the
     * nickname.
     */
    private String buildContent(SystemNoticeBean noticeBean, String content, ConfigMessage_MessageType messageType) {
        int unReadCount = noticeBean.getUnreadNumber() + 1;
        if (unReadCount > 1) {
            switch (messageType.getViewStyle()) {
                case MessageType.VIEW_STYLE_TEXT:
                    content = "[" + unReadCount + "条]" + noticeBean.getNickName() + content;
                    break;
                case MessageType.VIEW_STYLE_VOICE:
                    content = "[" + unReadCount + "条]" + noticeBean.getNickName() + "【语音】";
                    break;
                case MessageType.VIEW_STYLE_IMAGE:
                    content = "[" + unReadCount + "条]" + noticeBean.getNickName() + "【图片】";
                    break;
                case MessageType.VIEW_STYLE_VIDEO:
                    content = "[" + unReadCount + "条]" + noticeBean.getNickName() + "【视频】";
                    break;
                case MessageType.VIEW_STYLE_GIFT_RECEIVED: {
                    content = "[" + unReadCount + "条]" + noticeBean.getNickName() + "领取了你的礼物，点击查看";
                }
                break;
                case MessageType.VIEW_STYLE_GIFT_SENT: {
                    // Gift-sent notices read the gift name by parsing the chat's ext JSON as a
                    // GiftMsgBean.
                    GiftMsgBean gift = JSON.parseObject(chat.getExt(), GiftMsgBean.class);
                    content = "[" + unReadCount + "条]" + noticeBean.getNickName() + "送你【" + gift.getGiftName() + "】，点击领取";
                }
                break;
            }
        } else {
            // Only this message is unread, so the texts match the branch above without the count
            // prefix.
            switch (messageType.getViewStyle()) {
                case MessageType.VIEW_STYLE_TEXT:
                    content = noticeBean.getNickName() + content;
                    break;
                case MessageType.VIEW_STYLE_VOICE:
                    content = noticeBean.getNickName() + "【语音】";
                    break;
                case MessageType.VIEW_STYLE_IMAGE:
                    content = noticeBean.getNickName() + "【图片】";
                    break;
                case MessageType.VIEW_STYLE_VIDEO:
                    content = noticeBean.getNickName() + "【视频】";
                    break;
                case MessageType.VIEW_STYLE_GIFT_RECEIVED: {
                    content = noticeBean.getNickName() + "领取了你的礼物，点击查看";
                }
                break;
                case MessageType.VIEW_STYLE_GIFT_SENT: {
                    GiftMsgBean gift = JSON.parseObject(chat.getExt(), GiftMsgBean.class);
                    content = noticeBean.getNickName() + "送你【" + gift.getGiftName() + "】，点击领取";
                }
                break;
            }
        }
        return content;
    }

    /**
     * Maps the bean's action to the main-screen tab to open; TAB_MESSAGE and any unknown value
     * open the message tab. Each intent carries "1" and the chat type, plus a FROM extra that
     * tells -10008 notices apart from the rest.
     */
    private PendingIntent createPendingIntent(int mainTab) {
        Intent intent;
        switch (mainTab) {
            case MainActivity.TAB_HOME:
                intent = MainActivity.generalIntent(UIUtils.getContext().getPackageName(), MainActivity.TAB_HOME, "1", chat.getType());
                break;
            case MainActivity.TAB_SQUARE:
                intent = MainActivity.generalIntent(UIUtils.getContext().getPackageName(), MainActivity.TAB_SQUARE, "1", chat.getType());
                break;
            case MainActivity.TAB_MESSAGE:
            default:
                intent = MainActivity.generalIntent(UIUtils.getContext().getPackageName(), MainActivity.TAB_MESSAGE, "1", chat.getType());
                break;
        }
        if (chat.getType().equals("-10008")) {
            intent.putExtra("FROM", "Notification_GeTui");
        } else {
            intent.putExtra("FROM", "Notification");
        }
        // The request code is the current time cut to an int, so notices made in different
        // milliseconds get separate PendingIntents instead of matching an earlier one and keeping
        // its extras.
        return PendingIntent.getActivity(UIUtils.getContext(), (int) System.currentTimeMillis(), intent, 0);
    }

    /**
     * Returns null for any type none of the three branches accept, which makes handle
     * return early.
     */
    private SystemNoticeBean buildNoticeBean() {
        SystemNoticeBean bean = new SystemNoticeBean();
        // The three tests mirror the branches in handle, so the bean and the gate agree on the
        // type. The first two branches look up the unread count for the current user with this
        // sender, while -10008 instead reads action and title from the ext JSON.
        if (ChatUtils.startsWithTwo(chat.getType())) {
            bean.setSendId(chat.getFrom());
            bean.setContent(chat.getMsg());
            bean.setUnreadNumber(MessagesInboxDaoUtil.getUnReadCount(String.valueOf(UserUtil.getUid()), chat.getFrom()));
            // Senders that ChatUtils.isTypeOne accepts get the admin prefix, and all others get
            // the system-notice prefix.
            if (ChatUtils.isTypeOne(bean.getSendId())) {
                bean.setNickName("管理员：");
            } else {
                bean.setNickName("系统通知：");
            }
        } else if (chat.getType().equals("-10013") || (!ChatUtils.startsWithMinus(chat.getType()))) {
            bean.setSendId(chat.getFrom());
            bean.setContent(chat.getMsg());
            bean.setNickName(chat.getNickname() + ": ");
            bean.setUnreadNumber(MessagesInboxDaoUtil.getUnReadCount(String.valueOf(UserUtil.getUid()), chat.getFrom()));
        } else if (chat.getType().equals("-10008")) {
            bean.setSendId(chat.getFrom());
            bean.setContent(chat.getMsg());
            bean.setNickName(chat.getNickname() + ": ");
            // The ext JSON is parsed once for each field read here.
            bean.setAction(JSON.parseObject(chat.getExt()).getInteger("action"));
            bean.setTitle(JSON.parseObject(chat.getExt()).getString("title"));
        } else {
            bean = null;
        }
        return bean;
    }

    /**
     * Gate codes held in the notify and message config: 0 none, 1 male only, 2 female only, 3
     * everyone.
     */
    public class NoticeType {
        static final int NOTICE_NONE = 0;
        static final int NOTICE_MALE_ONLY = 1;
        static final int NOTICE_FEMALE_ONLY = 2;
        static final int NOTICE_ALL = 3;
    }

    /**
     * View-style codes that buildContent switches on; they are matched as strings, so "100" must
     * match exactly.
     */
    public class MessageType {
        static final String VIEW_STYLE_TEXT = "100";
        static final String VIEW_STYLE_IMAGE = "200";
        static final String VIEW_STYLE_VOICE = "300";
        static final String VIEW_STYLE_VIDEO = "400";
        static final String VIEW_STYLE_GIFT_RECEIVED = "500";
        static final String VIEW_STYLE_GIFT_SENT = "600";
    }
}
