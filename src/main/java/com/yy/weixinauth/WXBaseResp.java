package com.yy.weixinauth;

/**
 * Fields every answer of the WeChat sign-in server carries: the user's openid for this app, or an
 * errcode (non-zero) with its errmsg.
 */
public class WXBaseResp {

    private String openid;
    private int errcode;
    private String errmsg;

    public String getOpenid() {
        return openid;
    }

    int getErrcode() {
        return errcode;
    }

    String getErrmsg() {
        return errmsg;
    }
}
