/*
 * Handles special chat types that are not stored as messages, dispatching on the type code to
 * EventBus events, user-scoped ShareUtil preferences, gift status updates in the message table,
 * and local broadcasts asking the top activity to show a popup. Types not listed fall through with
 * no effect. sendSpecialBroadcast packs the held chat's type, sender, nickname, icon and ext
 * together with a show type into one Intent.
 */
package com.yy.leopard.socketio.chathandler;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.yy.leopard.app.BroadcastConstant;
import com.yy.leopard.app.Constant;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.business.friends.MessagesInboxDaoUtil;
import com.yy.leopard.business.msg.chat.bean.GiftMsgBean;
import com.yy.leopard.business.msg.chat.bean.InvitedPopupBean;
import com.yy.leopard.business.msg.chat.bean.InvitedPopupExtBean;
import com.yy.leopard.business.space.event.EvaluatingEvent;
import com.yy.leopard.business.space.event.NewVisitorEvent;
import com.yy.leopard.comutils.JsonUtils;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.event.RedDotEvent;
import com.yy.leopard.socketio.utils.StatisticsUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 特殊类型的chat 的处理
 */
public class SpecialChatHandler implements IChatHandler{
    private Chat chat;

    public SpecialChatHandler(Chat chat){
        this.chat = chat;
    }

    @Override
    public void handle(StatisticsUtil.PushSource source) {
        if (chat == null) {
            return;
        }
        Log.e("TAG--", "特殊信处理: \nchat : {" + chat.toString() + "}\n");
        switch (chat.getType()) {
            case "-10003":
                EventBus.getDefault().post(new RedDotEvent(1));
                break;
            case "-10005":
                EventBus.getDefault().post(new NewVisitorEvent());
                break;
            case "-10006":
                // Appends the sender id plus a comma to the stored list, so repeated evaluations
                // from one user add repeated entries. Example: an empty list and sender 7 give
                // "7,".
                ShareUtil.saveUserString("EVALUATE_CONTENT_IDS", ShareUtil.getUserString("EVALUATE_CONTENT_IDS", "") + chat.getFrom() + ",");
                EventBus.getDefault().post(new EvaluatingEvent(chat.getFrom()));
                break;
            case "-10013":
                // Received gift: marks the gift record with status 1 and no callback, then stores
                // the record id and raw ext under keys prefixed with the sender id.
                final GiftMsgBean bean = JsonUtils.fromJson(chat.getExt(), GiftMsgBean.class);
                if (bean != null) {
                    MessageBeanDaoUtil.updateGiftStatus(chat.getFrom(), bean.getGiftPackageRecordId(), bean.getStatusTips(),
                            1, null);
                    // showOnce 1 always triggers the dialog; otherwise it is triggered only while
                    // the sender's "show_gift_received_dialog_show" flag is false, which is also
                    // its value when unset.
                    if (bean.getShowOnce() == 1) {
                        ShareUtil.saveUserString(chat.getFrom() + "show_gift_received_dialog", bean.getGiftPackageRecordId());
                        ShareUtil.saveUserString(chat.getFrom() + "SHOW_GIFT_RECEIVED_DIALOG_EXT", chat.getExt());
                        sendSpecialBroadcast("show_type_gift_received");
                    } else {
                        boolean isShowGiftReceivedDialog = ShareUtil.getUserBoolean(chat.getFrom() + "show_gift_received_dialog_show", false);
                        if (!isShowGiftReceivedDialog) {
                            ShareUtil.saveUserString(chat.getFrom() + "show_gift_received_dialog", bean.getGiftPackageRecordId());
                            ShareUtil.saveUserString(chat.getFrom() + "SHOW_GIFT_RECEIVED_DIALOG_EXT", chat.getExt());
                            sendSpecialBroadcast("show_type_gift_received");
                        }
                    }
                }
                break;
            case "-10014":
                // Returned gift: status 2, and only once the update callback runs is the inbox
                // entry's gift-back unread state updated for this record.
                final GiftMsgBean bea = JsonUtils.fromJson(chat.getExt(), GiftMsgBean.class);
                if (bea != null) {
                    MessageBeanDaoUtil.updateGiftStatus(chat.getFrom(), bea.getGiftPackageRecordId(), bea.getStatusTips(),
                            2, new ResultCallBack<MessageBean>() {
                                @Override
                                public void result(MessageBean messageBean) {
                                    MessagesInboxDaoUtil.updateMsgInboxGiftBackUnread(chat, bea.getGiftPackageRecordId());
                                }
                            });
                }
                break;
            case "-10007":
                // Needs a nested popupExt with business 1; the bean is tagged with the chat type
                // and kept in the static Constant.invitedPopup before the broadcast is sent.
                InvitedPopupExtBean extBean = JsonUtils.fromJson(chat.getExt(), InvitedPopupExtBean.class);
                if (extBean != null && extBean.getPopupExt() != null) {
                    InvitedPopupBean popupBean = extBean.getPopupExt();
                    if (popupBean.getBusiness() == 1) {
                        popupBean.setMsgType(chat.getType());
                        Constant.invitedPopup = popupBean;
                        sendSpecialBroadcast("show_type_one2one_invited");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送弹窗广播
     *
     * @param showType 要显示的类型
     */
    private void sendSpecialBroadcast(String showType) {
        // Sent through LocalBroadcastManager on the application instance, so the Intent stays
        // inside this app's process; all extras come from the chat held by this handler.
        Intent intent = new Intent(BroadcastConstant.actionTopActivity);
        intent.putExtra("header_msg_type", chat.getType());
        intent.putExtra(BroadcastConstant.extraShowType, showType);
        intent.putExtra(BroadcastConstant.extraUid, chat.getFrom());
        intent.putExtra(BroadcastConstant.extraNickname, chat.getNickname());
        intent.putExtra(BroadcastConstant.extraPortrait, chat.getIcon());
        intent.putExtra(BroadcastConstant.extraExt, chat.getExt());
        LocalBroadcastManager.getInstance(LeopardApp.getInstance()).sendBroadcast(intent);
    }

}
