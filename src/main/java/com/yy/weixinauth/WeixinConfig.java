package com.yy.weixinauth;

/**
 * The WeChat app id of the pay order sent last. PayManager sets it before sending the pay request,
 * so the pay result side reads the id the order was made for.
 */
public class WeixinConfig {

    public static String appId;
}
