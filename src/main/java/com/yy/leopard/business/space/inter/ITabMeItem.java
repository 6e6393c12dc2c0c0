package com.yy.leopard.business.space.inter;

/**
 * View types 0 to 2 and string keys for entries in the Me tab. AVERT and QA lack the me_ prefix
 * that the other keys share.
 */
public interface ITabMeItem {
    int ITEM_TYPE_NORMAL = 0;// 普通样式Item
    int ITEM_TYPE_RECYCLERVIEW = 1;//横向列表样式Item
    int ITEM_TYPE_MEMBER_CENTER = 2;//会员中心Item

    String ATTEND = "me_attend";
    String MEMBER = "me_member"; //会员
    String WELFARE = "me_welfare"; //福利
    String GIFT = "me_gift"; //礼物
    String SIGNIN = "me_signin";//签到
    String PHONE_BILL = "me_phone_bill";//话费
    String POINT = "me_point";//积分
    String TASK = "me_task";// 升级任务
    String SAY_HI = "me_say_hi"; //打招呼
    String AVERT = "AVERT";//防骗
    String QA = "QA";//帮助投诉
    String SETTING = "me_setting";//设置
    String CERTIFICATION = "me_certification";
}
