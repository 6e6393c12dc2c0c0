package com.yy.leopard.business.cose.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * /cose/checkUserInfo: how complete (percent) the own profile is.
 */
public class CheckUserInfoResponse extends BaseResponse {
    private int percentage;

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }
}
