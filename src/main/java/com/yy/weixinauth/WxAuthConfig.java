package com.yy.weixinauth;

/**
 * 微信授权用的appId和appSecret；应用按包名和签名选出配置后写入（见WechatConfigUtil），未配置时为null
 */
public class WxAuthConfig {
    public static String appId;
    public static String appSecret;
}
