/*
 * A response holding a list of RoleplayProgressBean entries.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class RoleplayProgressResponse extends BaseResponse {

    private List<RoleplayProgressBean> progressList;

    /**
     * Never returns null. On null it hands back a new empty list on every call and does not store
     * it, so items added to that list are dropped.
     */
    public List<RoleplayProgressBean> getProgressList() {
        if (progressList == null) {
            return new ArrayList<>();
        }
        return progressList;
    }

    public void setProgressList(List<RoleplayProgressBean> progressList) {
        this.progressList = progressList;
    }
}
