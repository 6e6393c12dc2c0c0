package com.yy.weixinauth;

/**
 * What one WeixinAuthHandler.authorize ends in; every callback comes on the main thread.
 */
public interface WeixinAuthListener {

    /** The sign-in request went to WeChat. */
    void onStart();

    /** The user agreed; baseResp is the user's profile (a WXUserInfoReponse). */
    void onComplete(int reqCode, WXBaseResp baseResp);

    /** WeChat is missing, refused the request, or the server answered with an error. */
    void onError(int errCode, String errMsg);

    /** The user backed out in WeChat. */
    void onCancel(int reqCode);
}
