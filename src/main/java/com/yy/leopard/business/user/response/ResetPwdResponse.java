/*
 * Carries the User returned after a password reset, next to the common status fields inherited
 * from BaseResponse.
 */
package com.yy.leopard.business.user.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.entities.User;

/**
 * /findPassword/reset: the user whose password was reset.
 */
public class ResetPwdResponse extends BaseResponse {
    private User userInfo;

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }
}
