/*
 * Holds a WeChat account's nickname, avatar and openId for the client; each getter returns an
 * empty string in place of null, so an unset field reads as empty rather than failing.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.http.model.BaseResponse;

public class WechatInfoResponse extends BaseResponse {
    private String wxNickName;
    private String wxUserIcon;
    private String wxOpenId;

    public String getWxNickName() {
        return wxNickName == null ? "" : wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public String getWxUserIcon() {
        return wxUserIcon == null ? "" : wxUserIcon;
    }

    public void setWxUserIcon(String wxUserIcon) {
        this.wxUserIcon = wxUserIcon;
    }

    public String getWxOpenId() {
        return wxOpenId == null ? "" : wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }
}
