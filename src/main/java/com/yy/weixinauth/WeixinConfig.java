package com.yy.weixinauth;

/**
 * The WeChat app id of the last payment order sent to WeChat, kept so the payment result can be
 * matched to the app the order was made for.
 */
public class WeixinConfig {

    public static String appId;
}
