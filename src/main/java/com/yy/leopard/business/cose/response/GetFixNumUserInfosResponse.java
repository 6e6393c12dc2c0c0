package com.yy.leopard.business.cose.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.business.user.bean.SimpleUserInfo;

/**
 * /drama1v1/getFixNumUserInfos: a fixed number of users for the 1v1 entry heads.
 */
public class GetFixNumUserInfosResponse extends BaseResponse {
    private java.util.List<SimpleUserInfo> userInfos;

    public java.util.List<SimpleUserInfo> getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(java.util.List<SimpleUserInfo> userInfos) {
        this.userInfos = userInfos;
    }
}
