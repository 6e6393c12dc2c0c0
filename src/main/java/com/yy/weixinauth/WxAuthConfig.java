package com.yy.weixinauth;

/**
 * The WeChat app id and secret the sign-in runs with. They are set at run time by the app (from
 * the withdraw config that matches its package and signature) before WeixinAuthHandler.authorize
 * is called; the secret is needed to trade the sign-in code for an access token.
 */
public class WxAuthConfig {

    public static String appId;

    public static String appSecret;
}
