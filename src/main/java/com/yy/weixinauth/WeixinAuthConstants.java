package com.yy.weixinauth;

/**
 * Fixed values of the WeChat sign-in, and the app id of the sign-in last started.
 */
public class WeixinAuthConstants {

    /** The app id the last authorize ran with: an openid only means something for this app. */
    public static String APP_ID;

    /** Asks for the user's public profile (nickname and portrait) besides the openid. */
    static final String SCOPE_USER_INFO = "snsapi_userinfo";

    static final String ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";

    static final String USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo";
}
