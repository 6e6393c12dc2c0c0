/*
 * String keys and action names shared by the senders and receivers of intents and broadcasts, so
 * both sides use the same text. The fields before showTypeSnackbar are mutable statics; from there
 * on they are final compile-time constants.
 */
package com.yy.leopard.app;

public class BroadcastConstant {

    /**
     * These are not final, so assigning one at runtime changes the value every later reader sees;
     * a sender and a receiver match only if neither side reads the field after it has been changed
     * in between.
     */
    public static String actionKey = "action";
    public static String notificationCancelled = "notification_cancelled";
    public static String notificationClick = "notification_click";

    public static String actionTopActivity = "action_top_activity";
    public static String extraTimeLimitedGood = "extra_time_limited_good";
    public static String extraFirstGetGift = "extra_first_get_gift";
    public static String actionGlobalActivity = "action_global_activity";
    public static String data = "data";

    public static String showHeaderBanner = "show_header_banner";

    public static String removeHeaderBanner = "remove_header_banner";
    public static String extraShowType = "extra_show_type";
    public static String extraUid = "extra_uid";
    public static String extraNickname = "extra_nickname";
    public static String extraExt = "extra_ext";
    public static String extraPortrait = "extra_portrait";

    /**
     * As static final String literals, these values are copied into each class that uses them at
     * compile time, so changing one needs its users recompiled.
     */
    public static final String showTypeSnackbar = "show_type_snackbar";
    public static final String showTypeGiftReceived = "show_type_gift_received";
    public static final String showTypeOne2OneInvited = "show_type_one2one_invited";

    public static final String actionOpenTimeLimitedDialog = "ACTION_OPEN_TIME_LIMITED_DIALOG";
    public static final String actionCloseTimeLimitedDialog = "ACTION_CLOSE_TIME_LIMITED_DIALOG";
    public static final String actionOpenFirstGetGiftDialog = "ACTION_OPEN_FIRST_GET_GIFT_DIALOG";
    public static final String actionCloseFirstGetGiftDialog = "ACTION_CLOSE_FIRST_GET_GIFT_DIALOG";
    public static final String actionCloseFirstGetIntegralDialog = "ACTION_CLOSE_FIRST_GET_INTEGRAL_DIALOG";

    /**
     * Local broadcasts to the main screen: MAIN_ACTION carries a command under EXTRA_KEY,
     * MAIN_BANNER_ACTION shows the header banner (its kind under SHOW_TYPE_KEY), and
     * MAIN_TIMER_ACTION carries the banner countdown (update or hide, under EXTRA_KEY).
     */
    public static final String MAIN_ACTION = "com.yy.leopard.MAIN_ACTION";
    public static final String MAIN_BANNER_ACTION = "com.yy.leopard.MAIN_BANNER_ACTION";
    public static final String MAIN_TIMER_ACTION = "com.yy.leopard.MAIN_TIMER_ACTION";
    public static final String EXTRA_KEY = "extra_key";
    public static final String SHOW_TYPE_KEY = "show_type_key";
    public static final String ACTION_UPDATE_BANNER_SNACK_BAR = "ACTION_UPDATE_BANNER_SNACK_BAR";
    public static final String ACTION_HIDE_BANNER_SNACK_BAR = "ACTION_HIDE_BANNER_SNACK_BAR";
}
