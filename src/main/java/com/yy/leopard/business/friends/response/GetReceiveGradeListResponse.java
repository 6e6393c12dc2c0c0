/*
 * Adds one page of users and its paging fields to the common fields of BaseResponse. userList has
 * no default, so it is null until set, and a reader must check it before iterating.
 */
package com.yy.leopard.business.friends.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.entities.User;

/**
 * /grade/getReceiveGradeList: users who liked me, one page; lastDataTime pages on, hasNext 1 while
 * more pages follow.
 */
public class GetReceiveGradeListResponse extends BaseResponse {
    private java.util.List<User> userList;
    /**
     * lastDataTime stays 0 until set, and hasNext is an int flag rather than a boolean.
     */
    private long lastDataTime;
    private int hasNext;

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
    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }
}
