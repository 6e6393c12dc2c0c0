/*
 * Wraps one private SharedPreferences file with typed save and get helpers, plus per-user variants
 * that append the current user id to the key before delegating to the plain ones. The public
 * constants are the key strings callers pass in. A save and its matching get must use the same key
 * and the same type, because SharedPreferences throws ClassCastException when a key holds a value
 * of another type. Every call fetches the preferences through getPrefs, so the class keeps no
 * state of its own.
 */
package com.yy.leopard.bizutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class ShareUtil {

    /**
     * Key names: the string values are what is written to disk, so changing a value makes data
     * stored under the old string unreachable through the constant. Keys are case-sensitive, which
     * is why upper- and lower-case values stay distinct even when they read alike.
     */
    public static final String FAVOR_FIRST_INTER = "FAVOR_FIRST_INTER";
    public static final String SQUARE_DYNAMIC_COUNT = "SQUARE_DYNAMIC_COUNT";
    public static final String SQUARE_DYNAMIC_LIAO_HASCLICKED_OR_HASCLOSED = "SQUARE_DYNAMIC_LIAO_HASCLICKED_OR_HASCLOSED";
    public static final String SQUARE_LIST_LIKE_COUNT = "SQUARE_LIST_LIKE_COUNT";
    public static final String SQUARE_LIST_LIKE_HASCLICKED_OR_HASCLOSED = "SQUARE_LIST_LIKE_HASCLICKED_OR_HASCLOSED";
    public static final String SQUARE_ACT_DYNAMIC_COUNT = "SQUARE_ACT_DYNAMIC_COUNT";
    public static final String SPACE_SEE_COUNT = "SPACE_SEE_COUNT";
    public static final String SPACE_HAS_CLICKCLOSE_OR_ATTENTION = "SPACE_HAS_CLICKCLOSE_OR_ATTENTION";
    public static final String ACT_DYNAMIC_SEE_COUNT = "ACT_DYNAMIC_SEE_COUNT";
    public static final String ACT_DYNAMIC_VOTE_HAS_CLICKCLOSE_OR_ATTENTION = "ACT_DYNAMIC_VOTE_HAS_CLICKCLOSE_OR_ATTENTION";
    public static final String TODAY_TOPIC_STORE = "TODAY_TOPIC_STORE";
    public static final String DATE_STORE = "DATE_STORE";
    public static final String REMIND_CLICK_GO_COSE = "remind_click_go_cose";
    public static final String CHECK_USER_INFO = "check_user_info";
    public static final String DONE_CURRENT_HEADER_DOT = "done_current_header_dot";
    public static final String USER_ICON_STATUS = "user_icon_status";
    public static final String USER_DIALOG_PRIVACY = "USER_DIALOG_PRIVACY";
    public static final String USER_IS_DYNAMIC = "USER_IS_DYNAMIC";
    public static final String USER_IS_CLICK_DYNAMIC = "USER_IS_CLICK_DYNAMIC";
    public static final String NOTICER_SWITCH = "NOTICER_SWITCH";
    public static final String GIFT_AUDIO_SWITCH = "GIFT_AUDIO_SWITCH";
    public static final String DIALOG_NOTICE_LAST_TIME = "DIALOG_NOTICE_LAST_TIME";
    public static final String ENTER_PICTRUE_RECORDING_COUNT = "ENTER_PICTRUE_RECORDING_COUNT";
    public static final String HAS_WATCH_ONEVONE_METHOD = "HAS_WATCH_ONEVONE_METHOD";
    public static final String USER_IS_FAST_QA = "USER_IS_FAST_QA";
    public static final String USER_CLICK_GOOD_ANSWER = "user_click_good_answer";
    public static final String MAX_CLICK = "MAX_CLICK";
    public static final String FID = "FID";
    public static final String HAS_ENTER_OTHER_SPACE = "has_enter_other_space";
    public static final String RECEIVE_NOTICE_TASK = "RECEIVE_NOTICE_TASK";
    public static final String COMPLETE_NOTICE_TASK = "COMPLETE_NOTICE_TASK";
    public static final String LAST_SYNC_TIME = "LAST_SYNC_TIME";
    public static final String ASSISTANT_WORD = "ASSISTANT_WORD";
    public static final String MAN_BE_CALLED_DIALOG_SHOW_DATE = "MAN_BE_CALLED_DIALOG_SHOW_DATE";
    public static final String FAST_QA_MY_ANSWER_KEY = "fast_qa_my_answer_key";
    public static final String FAST_QA_IS_MUTE = "fast_qa_is_mute";
    public static final String FIRST_ENTER_MAIN = "FIRST_ENTER_MAIN";
    public static final String DELAY_SHOW_FAST_QA = "delay_show_fast_qa";
    public static final String FIRST_NEW_USER_RECOMMEND = "FIRST_NEW_USER_RECOMMEND";
    public static final String ASSISTANT_GIFT_HIDE = "ASSISTANT_GIFT_HIDE";
    public static final String ASSISTANT_GIFT_HIDE_WITH_MID = "ASSISTANT_GIFT_HIDE_WITH_MID";
    public static final String ASSISTANT_GIFT_UIDS = "ASSISTANT_GIFT_UIDS";
    public static final String ASSISTANT_CHAT_UIDS = "ASSISTANT_CHAT_UIDS";
    public static final String FIRST_FOCUS = "FIRST_FOCUS";
    public static final String FIRST_FOCUS_TIME = "FIRST_FOCUS_TIME";
    public static final String FIRST_SHOW_INTEGRAL_PANNEL = "FIRST_SHOW_INTEGRAL_PANNEL";
    public static final String IS_FIRST_ENTER_MEMEDA = "IS_FIRST_ENTER_MEMEDA";
    public static final String KISS_GAME_FIRST_ENTER = "kiss_game_first_enter";
    public static final String SHOW_PAIR_EXPLAIN = "SHOW_PAIR_EXPLAIN";
    public static final String VISITOR_LASTTIME = "visitor_lasttime";
    public static final String EXT_FORCE_POP = "ext_force_pop";
    public static final String IS_SHOW_ROLE_PLAYING = "IS_SHOW_ROLE_PLAYING";
    public static final String EVALUATE_CONTENT_IDS = "EVALUATE_CONTENT_IDS";
    public static final String EVALUATE_CONTENT_CLOSE_ONCE_IDS = "EVALUATE_CONTENT_CLOSE_ONCE_IDS";
    public static final String IS_FIRST_RECEIVE_GIFT = "IS_FIRST_RECEIVE_GIFT";
    public static final String FRAUD_TEXT_SHOW_STATE = "FRAUD_TEXT_SHOW_STATE";
    public static final String CHAT_QA_ENTER_IDS = "CHAT_QA_ENTER_IDS";
    public static final String HAS_SHOW_BECKONING_TIPS = "HAS_SHOW_BECKONING_TIPS";
    public static final String ENTER_BECKONING_LIST_COUNT = "ENTER_BECKONING_LIST_COUNT";
    public static final String FIRST_LOGIN_BY_EVERYDAY = "FIRST_LOGIN_BY_EVERYDAY";
    public static final String IMMERSION_SPACE_GUIDE = "IMMERSION_SPACE_GUIDE";
    public static final String OTHERSPACE_LOCATION = "OTHERSPACE_LOCATION";
    public static final String IS_SHOW_TIME_LIMITED_GOOD_DIALOG = "IS_SHOW_TIME_LIMITED_GOOD_DIALOG";
    public static final String ISSHOWING_FIRST_GET_GIFT_DIALOG = "ISSHOWING_FIRST_GET_GIFT_DIALOG";
    public static final String HAS_SHOW_FIRST_GET_GIFT_DIALOG = "HAS_SHOW_FIRST_GET_GIFT_DIALOG";
    public static final String SHOW_FIRST_INTEGRAL_GUIDE_DIALOG_COUNT = "SHOW_FIRST_INTEGRAL_GUIDE_DIALOG_COUNT";
    public static final String IS_CLICK_WELFARE = "IS_CLICK_WELFARE";
    public static final String SHOW_GIFT_RECEIVED_DIALOG = "show_gift_received_dialog";
    public static final String SHOW_GIFT_RECEIVED_DIALOG_EXT = "SHOW_GIFT_RECEIVED_DIALOG_EXT";
    public static final String SHOW_FAST_QA_GUIDE = "show_fast_qa_guide";
    public static final String SHOW_GIFT_RECEIVED_DIALOG_SHOW = "show_gift_received_dialog_show";
    public static final String USER_IS_CLICK_SQUARE_NOTICE = "USER_IS_CLICK_SQUARE_NOTICE";
    public static final String TODAY_WELFARE_CENTER = "TODAY_WELFARE_CENTER";
    public static final String QUICK_TASK_USER_INFO = "QUICK_TASK_USER_INFO";
    public static final String QUICK_TASK_CERTIFICATION = "QUICK_TASK_CERTIFICATION";
    public static final String QUICK_TASK_LIKE = "QUICK_TASK_LIKE";
    public static final String FIRST_WELFARE_DIALOG = "FIRST_WELFARE_DIALOG";
    public static final String FIRST_SIGN_DIALOG = "FIRST_SIGN_DIALOG";

    /**
     * Same rules as the keys above: one type per key, and the string value must stay unchanged
     * once data exists under it.
     */
    public static final String IMMERSION_SPACE_ONE_TO_ONE_GUIDE = "IMMERSION_SPACE_ONE_TO_ONE_GUIDE";
    public static final String CHANGED_HOST = "CHANGED_HOST";
    public static final String BROWSE_LIKE_CARD_NUMBER = "BROWSE_LIKE_CARD_NUMBER";
    public static final String CLOSE_ASSISTANT_TIMES = "close_assistant_times";

    public static final String FAST_BLIND_DATE_LAST_QA = "FAST_BLIND_DATE_LAST_QA";
    public static final String FAST_BLIND_DATE_SUMDELAYTIME = "FAST_BLIND_DATE_SUMDELAYTIME";
    public static final String FAST_BLIND_DATE_ASSISTANT_TIPS = "FAST_BLIND_DATE_ASSISTANT_TIPS";
    public static final String FRIENDS_SHOW_COSE_VIEW = "FRIENDS_SHOW_COSE_VIEW";

    public static final String SHOW_REGISTER_ONE_VS_ONE = "SHOW_REGISTER_ONE_VS_ONE";
    public static final String COSE_APP_BAR_GUIDE = "COSE_APP_BAR_GUIDE";
    public static final String COSE_ITEM_GUIDE = "COSE_ITEM_GUIDE";
    public static final String MAN_LIKE_GUIDE = "MAN_LIKE_GUIDE";
    public static final String GO_H5_HISTORY = "GO_H5_HISTORY";
    public static final String MAN_COLSE_CHAT_NUMBER = "MAN_COLSE_CHAT_NUMBER";
    /**
     * Used through the user variants by ScrollVideoIdUtil, so the stored key is this string
     * followed by the user id.
     */
    public static final String SCROLL_VIDEO_ID = "SCROLL_VIDEO_ID";
    public static final String VIDEO_CENTER_GUIDE = "VIDEO_CENTER_GUIDE";
    public static final String VIDEO_CENTER_FIRST_GUIDE = "VIDEO_CENTER_FIRST_GUIDE";
    public static final String VIDEO_CENTER_SPACE_GUIDE = "VIDEO_CENTER_SPACE_GUIDE";
    public static final String CHAT_ENTER_SPACE_GUIDE = "CHAT_ENTER_SPACE_GUIDE";
    public static final String SHOW_1V1_PAY_INTERCEPT_GUIDE = "SHOW_1V1_PAY_INTERCEPT_GUIDE";
    public static final String MG_PAY_INTERCEPT_GUIDE = "MG_PAY_INTERCEPT_GUIDE";
    public static final String IS_SHOW_SEND_GIFT_TOAST = "IS_SHOW_SEND_GIFT_TOAST";
    public static final String RECEIVE_GIFT_MAIN_TAB_TIPS = "RECEIVE_GIFT_MAIN_TAB_TIPS";
    public static final String MATCH_ONE_V_ONE_FINGER = "MATCH_ONE_V_ONE_FINGER";
    public static final String MATCH_ONE_V_ONE_COSE_RED_DOT = "MATCH_ONE_V_ONE_COSE_RED_DOT";
    public static final String IS_SHOW_AUTHORITY_DIALOG = "IS_SHOW_AUTHORITY_DIALOG";
    public static final String COLOR_EGG_PROVINCE_ID = "COLOR_EGG_PROVINCE_ID";
    public static final String HAS_CHOOSE_COLOR_EGG = "HAS_CHOOSE_COLOR_EGG";
    public static final String COLOR_EGG_CITY_ID = "COLOR_EGG_CITY_ID";
    public static final String HAS_SHOW_WELCOME_BACK_DIALOG = "HAS_SHOW_WELCOME_BACK_DIALOG";
    public static final String HAS_AUTO_SHOW_PAYWELFARE_DIALOG = "HAS_AUTO_SHOW_PAYWELFARE_DIALOG";
    public static final String DAY_SHOW_TAB_ME_UP_LOAD = "DAY_SHOW_TAB_ME_UP_LOAD";
    public static final String DAY_BROWSE_LIKE_NUMBER = "DAY_BROWSE_LIKE_NUMBER";
    public static final String GIRL_ASK_SHOW = "GIRL_ASK_SHOW";
    public static final String IS_ENTER_HER_SPACE = "IS_ENTER_HER_SPACE";
    public static final String IS_SHOW_REGISTERED_DIALOG = "IS_SHOW_REGISTERED_DIALOG";
    public static final String SHOW_VIP_INTERCEPT_INITIATIVE ="SHOW_VIP_INTERCEPT_INITIATIVE";
    public static final String SHOW_VIP_INTERCEPT_INITIATIVE_TIMES ="SHOW_VIP_INTERCEPT_INITIATIVE_TIMES";
    public static final String SHOW_VIP_INTERCEPT_PASSIVE ="SHOW_VIP_INTERCEPT_PASSIVE";
    public static final String SHOW_VIP_INTERCEPT_PASSIVE_TIMES ="SHOW_VIP_INTERCEPT_PASSIVE_TIMES";
    public static final String GUIDE_GIRL_LIKE_HOLDER_SHOW_TIMES ="GUIDE_GIRL_LIKE_HOLDER_SHOW_TIMES";
    public static final String REFUSE_GUIDE_GIRL_LIKE_HOLDER_SHOW_TIMES ="REFUSE_GUIDE_GIRL_LIKE_HOLDER_SHOW_TIMES";
    public static final String GIRL_CLICK_LIKE_COUNT ="GIRL_CLICK_LIKE_COUNT";
    public static final String GIRL_COUNT_DOWN_TASK ="GIRL_COUNT_DOWN_TASK";
    public static final String GIRL_COUNT_DOWN_TASK_ALL_TIME="GIRL_COUNT_DOWN_TASK_ALL_TIME";
    public static final String SHOW_SQUARE_RECOMMEND_LIKE_NOTIFY ="SHOW_SQUARE_RECOMMEND_LIKE_NOTIFY";
    public static final String SHOW_SPACE_LIKE_NOTIFY="SHOW_SPACE_LIKE_NOTIFY";
    public static final String SHOW_PROMOTION_DIALOG="SHOW_PROMOTION_DIALOG";
    public static final String SWITCH_FESTIVAL_SKIN="SWITCH_FESTIVAL_SKIN";



    /**
     * Name of the single preferences file that every helper here reads and writes.
     */
    private static final String SP_NAME = "sp_yy_fly";
    private static final String IS_FIRST_ENTER_FAST_QA = "IS_FIRST_ENTER_FAST_QA";

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a later
     * get in the same process already sees the new value.
     */
    public static void saveBoolean(String saveKey, boolean content) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putBoolean(saveKey, content);
        edit.apply();
    }

    /**
     * Per-user long: base key "X" with user id 42 is stored as "X42". The two parts are joined
     * with no separator, so a base key must not equal another base key followed by digits.
     */
    public static void saveUserLong(String saveKey, long content) {
        saveLong(saveKey + getUserId(), content);
    }

    public static void saveString(String saveKey, String content) {
        // Logs every saved key at error level under the tag "TAG"; the value itself is not logged.
        Log.e("TAG", "key:" + saveKey);
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putString(saveKey, content);
        edit.apply();
    }

    /**
     * Per-user string under saveKey plus the user id; read it back with getUserString and the same
     * base key.
     */
    public static void saveUserString(String saveKey, String content) {
        saveString(saveKey + getUserId(), content);
    }


    /**
     * Also written with apply(), so the call returns before the disk write ends.
     */
    public static void saveLong(String saveKey, long content) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putLong(saveKey, content);
        edit.apply();
    }


    /**
     * Returns 0 when the key is absent, so a stored 0 and a missing key look the same to callers.
     */
    public static long getLong2(String saveKey) {
        SharedPreferences sp = getPrefs();
        return sp.getLong(saveKey, 0);
    }

    /**
     * Reads the long that saveUserLong wrote for the current user; another user id gives a
     * different key and so a different value.
     */
    public static long getUserLong(String saveKey) {
        return getLong2(saveKey + getUserId());
    }

    /**
     * Per-user int, written through saveInt and therefore synchronously.
     */
    public static void saveUserInt(String saveKey, int content) {
        saveInt(saveKey + getUserId(), content);
    }

    public static void saveInt(String saveKey, int content) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putInt(saveKey, content);
        // Unlike the other setters, commit() writes synchronously and blocks the calling thread
        // until the disk write ends; its boolean result is ignored.
        edit.commit();
    }

    /**
     * Per-user boolean; pair it with getUserBoolean and the same base key.
     */
    public static void saveUserBoolean(String saveKey, boolean content) {
        saveBoolean(saveKey + getUserId(), content);
    }

    /**
     * Returns defaultValue only when the key is absent.
     */
    public static String getString2(String saveKey, String defaultValue) {
        SharedPreferences sp = getPrefs();
        return sp.getString(saveKey, defaultValue);
    }

    /**
     * Returns defaultValue when the key is absent; a key holding another type throws instead.
     */
    public static boolean getBoolean2(String saveKey, boolean defaultValue) {
        SharedPreferences sp = getPrefs();
        return sp.getBoolean(saveKey, defaultValue);
    }

    /**
     * Returns defaultValue when the key is absent; a value saved as a long under this key throws
     * rather than being converted.
     */
    public static int getInt2(String saveKey, int defaultValue) {
        SharedPreferences sp = getPrefs();
        return sp.getInt(saveKey, defaultValue);
    }

    private static SharedPreferences getPrefs() {
        // MODE_PRIVATE keeps the file to this app. Android caches the instance per file name, so
        // repeated calls return the same object.
        return UIUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getUserId() {
        // The empty-string prefix turns whatever UserUtil.getUid returns into text for key
        // building; each distinct id gets its own set of per-user keys.
        return "" + UserUtil.getUid();
    }

    public static String getUserString(String saveKey, String defaultValue) {
        // Per-user lookup; defaultValue comes back when this user has no entry, even if another
        // user does.
        return getString2(saveKey + getUserId(), defaultValue);
    }

    /**
     * Reads the boolean saved by saveUserBoolean for the current user, or defaultValue.
     */
    public static boolean getUserBoolean(String saveKey, boolean defaultValue) {
        return getBoolean2(saveKey + getUserId(), defaultValue);
    }

    /**
     * Reads the int saved by saveUserInt for the current user, or defaultValue.
     */
    public static int getUserInt(String saveKey, int defaultValue) {
        return getInt2(saveKey + getUserId(), defaultValue);
    }
}
