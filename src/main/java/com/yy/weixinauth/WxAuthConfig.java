package com.yy.weixinauth;

/**
 * The WeChat app id and secret the WeChat login uses, set at run time from the server's withdraw
 * config (WechatConfigUtil); empty until then.
 */
public class WxAuthConfig {

    public static String appId = "";
    public static String appSecret = "";
}
