/*
 * Classifies message type strings by their first character or exact value. Also asks the main
 * screen, through an in-app local broadcast, to open the first-gift dialog for non-male users
 * whose flag is not yet set.
 */
package com.yy.leopard.socketio.utils;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.yy.leopard.app.BroadcastConstant;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.UserUtil;

public class ChatUtils {

    /**
     * Message types are compared as strings, so a null msgType throws here and in startsWithMinus,
     * while isTypeOne and isTypeTwo just return false for null.
     */
    public static boolean startsWithTwo(String msgType) {
        return msgType.startsWith("2");
    }

    public static boolean startsWithMinus(String msgType) {
        return msgType.startsWith("-");
    }

    public static boolean isTypeOne(String msgType) {
        return "1".equals(msgType);
    }

    public static boolean isTypeTwo(String msgType) {
        return "2".equals(msgType);
    }

    public static void showFirstGetGiftDialog() {
        if (!UserUtil.isMan() && !ShareUtil.getUserBoolean("HAS_SHOW_FIRST_GET_GIFT_DIALOG", false)) {
            //女号且尚未显示过时，通知打开首次领取礼物弹窗
            Intent intent = new Intent(BroadcastConstant.MAIN_ACTION);
            intent.putExtra(BroadcastConstant.EXTRA_KEY, "ACTION_OPEN_FIRST_GET_GIFT_DIALOG");
            LocalBroadcastManager.getInstance(LeopardApp.getInstance()).sendBroadcast(intent);
            ShareUtil.saveUserBoolean("ISSHOWING_FIRST_GET_GIFT_DIALOG", true);
        }
    }
}
