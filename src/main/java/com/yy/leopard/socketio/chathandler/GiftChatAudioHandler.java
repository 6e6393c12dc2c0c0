/*
 * Handles gift messages of type 10009 that arrive while LeopardApp.getFrontTask() is above zero.
 * It records the gift's expireTime in user preferences when that is later than the stored value.
 * It posts PlayGiftAudioEvent while the gift is still unexpired by server time. A null chat and
 * every other type are ignored.
 */
package com.yy.leopard.socketio.chathandler;

import com.alibaba.fastjson.JSON;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.business.main.event.PlayGiftAudioEvent;
import com.yy.leopard.comutils.TimeSyncUtil;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.socketio.utils.StatisticsUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 派单礼物播放音频
 */
public class GiftChatAudioHandler implements IChatHandler {

    public static final String logTag = "GiftChatAudioHandler";

    private Chat chat;

    public GiftChatAudioHandler(Chat chat) {
        this.chat = chat;
    }

    @Override
    public void handle(StatisticsUtil.PushSource source) {
        if (chat == null) {
            return;
        }
        String msgType = chat.getType();
        switch (msgType) {
            case "10009":
                if (LeopardApp.getInstance().getFrontTask() > 0) {
                    // The ext must carry expireTime, because the Long is unboxed in the
                    // comparisons below.
                    Long expireTime = JSON.parseObject(chat.getExt()).getLong("expireTime");
                    long mainTabTip = ShareUtil.getUserLong("RECEIVE_GIFT_MAIN_TAB_TIPS");
                    // The stored value only grows, so it keeps the latest expiry seen; for
                    // example, stored 500 and new 400 leaves 500.
                    if (expireTime > mainTabTip) {
                        ShareUtil.saveUserLong("RECEIVE_GIFT_MAIN_TAB_TIPS", expireTime);
                    }
                    if (expireTime > TimeSyncUtil.getServerTime()) {
                        EventBus.getDefault().post(new PlayGiftAudioEvent());
                    }
                }
                break;
        }
    }
}
