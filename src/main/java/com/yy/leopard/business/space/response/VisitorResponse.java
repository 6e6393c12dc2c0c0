/*
 * Holds the visitor list screen: a description, a mosaic flag, a visitor count and the list of
 * Visitor entries. The getters turn null text and a null list into empty values.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.entities.Visitor;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class VisitorResponse extends BaseResponse {
    private String describe; //描述
    private int shadeStatus; //1不打马赛克 2打马赛克
    /**
     * Set on its own; nothing here keeps it equal to the size of accessUserList.
     */
    private int userCount; //访客数量
    private List<Visitor> accessUserList;

    public List<Visitor> getAccessUserList() {
        // The empty list made here is not stored, so adding to it does not change the response.
        if (accessUserList == null) {
            return new ArrayList<>();
        }
        return accessUserList;
    }

    public void setAccessUserList(List<Visitor> accessUserList) {
        this.accessUserList = accessUserList;
    }

    public String getDescribe() {
        return describe == null ? "" : describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getShadeStatus() {
        return shadeStatus;
    }

    public void setShadeStatus(int shadeStatus) {
        this.shadeStatus = shadeStatus;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}
