/*
 * Returns the avatar address after an upload, along with the status fields inherited from
 * BaseResponse.
 */
package com.yy.leopard.business.user.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * /upload/userIcon.
 */
public class UploadPortraitResponse extends BaseResponse {
    private String userIcon;

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
