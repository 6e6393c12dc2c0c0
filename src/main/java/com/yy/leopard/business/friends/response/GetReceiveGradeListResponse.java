package com.yy.leopard.business.friends.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.entities.User;

/**
 * /grade/getReceiveGradeList: users who liked me, one page; lastDataTime pages on.
 */
public class GetReceiveGradeListResponse extends BaseResponse {
    private java.util.List<User> userList;
    private long lastDataTime;

    public java.util.List<User> getUserList() {
        return userList;
    }

    public void setUserList(java.util.List<User> userList) {
        this.userList = userList;
    }

    public long getLastDataTime() {
        return lastDataTime;
    }

    public void setLastDataTime(long lastDataTime) {
        this.lastDataTime = lastDataTime;
    }
}
