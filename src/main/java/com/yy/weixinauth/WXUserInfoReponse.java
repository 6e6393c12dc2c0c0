package com.yy.weixinauth;

/**
 * The user's profile as the sns/userinfo call answers it.
 */
public class WXUserInfoReponse extends WXBaseResp {

    private String nickname;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    /** The portrait's address; empty when the user has none. */
    public String getHeadimgurl() {
        return headimgurl;
    }
}
