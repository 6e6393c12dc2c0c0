/*
 * Holds a show flag and a pay URL for an intercept response; payUrl is normalised to an empty
 * string both when it is set and when it is read.
 */
package com.yy.leopard.business.user.response;

import com.yy.leopard.http.model.BaseResponse;

public class InterceptResponse extends BaseResponse {

    private int isShow;
    private String payUrl;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getPayUrl() {
        return payUrl == null ? "" : payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl == null ? "" :  payUrl;
    }
}
