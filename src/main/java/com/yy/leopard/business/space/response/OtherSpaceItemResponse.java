/*
 * Response carrying a list of DynamicList items with its own status and toastMsg strings; it does
 * not extend BaseResponse, and every getter returns its field as stored, possibly null.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.business.space.bean.usercenter.DynamicList;

import java.util.List;

public class OtherSpaceItemResponse {
    private List<DynamicList> dynamicList;
    private String status;
    private String toastMsg;

    public List<DynamicList> getDynamicList() {
        return dynamicList;
    }

    public void setDynamicList(List<DynamicList> dynamicList) {
        this.dynamicList = dynamicList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToastMsg() {
        return toastMsg;
    }

    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }
}
