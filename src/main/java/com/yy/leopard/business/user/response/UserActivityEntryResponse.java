/*
 * Carries the isShow flag and content text of the activity entry. Implementing Serializable lets
 * the response go into an Intent or Bundle as one extra.
 */
package com.yy.leopard.business.user.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * /login/userActivityEntry.
 */
public class UserActivityEntryResponse extends BaseResponse implements java.io.Serializable {
    private int isShow;
    private String content;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
