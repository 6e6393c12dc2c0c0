/*
 * Adds one page of users to BaseResponse, with a separate user count and a paging time. userCount
 * is its own field and is not worked out from users, so the two values can differ.
 */
package com.yy.leopard.business.friends.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.business.user.bean.SimpleUserInfo;

/**
 * Users beckoning me, one page; nextTime pages on.
 */
public class HeartUserListResponse extends BaseResponse {
    /**
     * users is null until setUsers is called, so callers check it before reading its size.
     */
    private java.util.List<SimpleUserInfo> users;
    private int userCount;
    private long nextTime;

    public java.util.List<SimpleUserInfo> getUsers() {
        return users;
    }

    public void setUsers(java.util.List<SimpleUserInfo> users) {
        this.users = users;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public long getNextTime() {
        return nextTime;
    }

    public void setNextTime(long nextTime) {
        this.nextTime = nextTime;
    }
}
