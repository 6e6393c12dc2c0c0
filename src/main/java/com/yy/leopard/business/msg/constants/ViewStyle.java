/*
 * String codes that tell how a chat message is drawn: text, image, audio, video, system, location,
 * gift, rating, poker, match-game question and answer, one-to-one question, and a few special
 * cases. Related styles share a hundreds block, such as 200 for an image and 201 for its signal
 * variant. The negative codes are kept for interception, typing state, the woman's user card and
 * the temporary one-to-one invite text.
 */
package com.yy.leopard.business.msg.constants;

public interface ViewStyle {

    /**
     * 普通消息样式
     */

    //文本、图片、语音等消息类型
    String MSG_TEXT = "100";
    /**
     * Each signal style sits one above its plain style: 101 for text, 201 for image and 301 for
     * audio.
     */
    String MSG_SIGNAL_TEXT = "101";
    String MSG_FOLLOW = "102";
    String MSG_ONLINE_NOTICE = "104";
    String MSG_TEXT_HEAD = "105";
    String MSG_IMAGE = "200";
    String MSG_SIGNAL_IMAGE = "201";
    String MSG_AUDIO = "300";
    String MSG_SIGNAL_AUDIO = "301";
    String MSG_VIDEO = "400";
    String MSG_SYSTEM = "500";
    String MSG_LOCATION = "501";
    String MSG_FAST_BLIND_DATE_INVITE = "504";

    //礼物等消息类型
    String MSG_GIFT = "600";//礼物
    String MSG_ASSISTANT_GIFT = "601";//顶升客服发送的礼物
    String MSG_ASSISTANT_CONTACT = "602";//顶升客服联系方式
    String MSG_BOY_HEART = "603";//被关注时，推送关注的对方
    String MSG_GIRL_HEART = "604";//被关注时，推送关注的对方
    String MSG_SOURCE_CARD = "700";//双方互送礼物获取来源对方卡片
    String MSG_FAVOR_GRADE = "800";//好感打分
    String MSG_FAVOR_GRADE_EATH_OTHER = "801";//好感打分
    String MSG_FAVOR_GRADE_HIGH_MARKS = "802";//好感打分--高分
    String MSG_POKER = "900";//互相抽中扑克推送消息
    String MSG_DYNAMIC_UPDATE = "1000";//动态更新
    String MSG_FASTQA_SEND_GIFT = "1500";
    String MSG_FASTQA_SEND_GIFT_TO_GIRL = "1501";
    String MSG_MATCHGO_OTHER_ANSWER_TIPS = "503";//体缘assistant发过来的，其他人也即将回答的提示
    String MSG_OFFCIAL_ACCOUNT_TEXT_PIC = "1600";//官方账号发来的图文消息

    /**
     * 体缘消息
     */
    String MSG_MATCHGO_QUESTION = "1601";//体缘问题
    String MSG_MATCHGO_ANSWER = "1602";//体缘答案
    String MSG_MATCHGO_SYSTEM_QUESTION = "1603";//体缘系统插入其他人的游戏过程，问题
    String MSG_MATCHGO_SYSTEM_ANSWER = "1604";//体缘系统插入其他人的游戏过程，答案
    String MSG_MATCHGO_GIRL_ADDITIONAL = "1605";//体缘女生补充答案


    /**
     * 一对一提问
     */
    String MSG_FAST_QA = "901";
    String MSG_GIRL_ASK_QA = "1700";


    //特殊消息
    String MSG_SIGNAL_INTERCEPT = "-101201301";
    String MSG_INPUTING = "-20190826";
    String MSG_WOMAN_USER_CARD_INFO = "-101201120";
    String MSG_WOMAN_ONE2ONE_INVITED ="-201912281734";//用于修改一对一界面的显示内容

}
