package com.yy.leopard.business.msg.constants;

/**
 * Item view types for the message list. All values must stay distinct.
 */
public interface ViewType {
    //接收
     int TEXT_LEFT = 1;
     int IMAGE_LEFT = 3;
     int VOICE_LEFT = 5;//语音
     int VIDEO_LEFT = 7;//视频
    //发送
     int TEXT_RIGHT = 2;
     int IMAGE_RIGHT = 4;
     int VOICE_RIGHT = 6;
     int VIDEO_RIGHT = 8;

     int SYSTEM = 9;//系统消息
     int FOLLOW_LEFT = 31;//喜欢消息
     int ONLINE_NOTICE_LEFT = 33;// 在线通知消息
     int GIFT_LEFT = 10;//礼物
     int SIGNAL_TEXT = 25;   //接收的文本消息
     int SIGNAL_IMAGE = 27;  //接收的图片消息
     int SIGNAL_AUDIO = 29;  //接收的语言消息
     int GIFT_RIGHT = 11;//礼物
     int SOURCE_CARD_LEFT = 12;//互送礼物获取来源对方卡片--左边
     int SOURCE_CARD_RIGHT = 13;//互送礼物获取来源对方卡片--右边
     int FAVOR_GRADE_LEFT = 14;//好感打分-- 消息接收-左边
     int FAVOR_GRADE_RIGHT = 15;//好感打分--消息接收-右边
     int POKER_LEFT = 17;//扑克玩法
     int POKER_RIGHT = 16;//扑克玩法
     int FAST_QA = 18;  // 快速提问
     int FAST_QA_LIST = 19;  // 快速提问列表
     int ASSISTANT_GIFT = 20; //顶升客服发送的礼物
     int ASSISTANT_CONTACT = 21; //顶升客服联系方式
     int HEART_BOY = 22; //被关注推送
     int HEART_GIRL = 23; //被关注推送
     /**
      * Negative values are kept for special items and stay clear of the positive types.
      */
     int SIGNAL_INTERCEPT = -252729;//过滤掉
     int INPUTING = -8261337; //正在输入
     int VIEW_TYPE_FAST_BLIND_DATE_INVITE = 47; //快速交友邀请
     int WOMAN_USER_CARD_INFO = -252740; //女性用户头像昵称等版本信息
     int WOMAN_ONE2ONE_INVITED = -1912281734;//一对一界面临时显示内容：正在邀请女生..

    /**
     * 体缘消息
     */
     int VIEW_TYPE_MATCHGO_QUESTION_LEFT = 43;//体缘消息-问题
     int VIEW_TYPE_MATCHGO_QUESTION_RIGHT = 44;//体缘消息-问题
     int VIEW_TYPE_MATCHGO_ANSWER_LEFT = 45;//体缘消息-答案
     int VIEW_TYPE_MATCHGO_ANSWER_RIGHT = 46;//体缘消息-答案

     int DYNAMIC_SHOW = 37;//动态消息
     int FASTQA_SEND_GIFT = 39;
     int FASTQA_SEND_GIFT_TO_GIRL = 48;

     int OFFCIAL_ACCOUNT_TEXT_PIC = 41;//官方账号的图文消息
     int LOCATION_SHARE = 35;//位置共享左右边
     int GIRL_ASK_QA = 49; //女性用户提问 一对一提问类型

}
