/*
 * Popup text for the heart screen; both getters turn a missing field into an empty string, so
 * callers can use them without null checks.
 */
package com.yy.leopard.business.friends.response;

import com.yy.leopard.http.model.BaseResponse;

public class GetPopupResponse extends BaseResponse {
    private String firstReceive;

    private String heartToMe;

    public String getFirstReceive() {
        return firstReceive == null ? "" : firstReceive;
    }

    public void setFirstReceive(String firstReceive) {
        this.firstReceive = firstReceive;
    }

    public String getHeartToMe() {
        return heartToMe == null ? "" : heartToMe;
    }

    public void setHeartToMe(String heartToMe) {
        this.heartToMe = heartToMe;
    }
}
