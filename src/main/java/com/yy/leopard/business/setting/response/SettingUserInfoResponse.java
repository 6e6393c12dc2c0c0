/*
 * Wraps one SettingUserInfo with the user's own profile; userInfo stays null when the reply
 * carries none.
 */
package com.yy.leopard.business.setting.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.business.setting.bean.SettingUserInfo;

/**
 * The user's own profile.
 */
public class SettingUserInfoResponse extends BaseResponse {

    private SettingUserInfo userInfo;

    public SettingUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(SettingUserInfo userInfo) {
        this.userInfo = userInfo;
    }

}
