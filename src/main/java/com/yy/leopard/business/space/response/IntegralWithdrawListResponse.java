/*
 * Response for a list of IntegralWithdraw records plus an isHasNext string.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.business.space.bean.IntegralWithdraw;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class IntegralWithdrawListResponse extends BaseResponse {

    private List<IntegralWithdraw> integralWithdrawViewList;
    /**
     * Held as a String, not a boolean, and returned as stored, so it may be null.
     */
    private String isHasNext;

    public String getIsHasNext() {
        return isHasNext;
    }

    public void setIsHasNext(String isHasNext) {
        this.isHasNext = isHasNext;
    }

    public List<IntegralWithdraw> getIntegralWithdrawViewList() {
        // A new empty list is returned on each null read and never stored.
        if (integralWithdrawViewList==null){
            return new ArrayList<>();
        }
        return integralWithdrawViewList;
    }

    public void setIntegralWithdrawViewList(List<IntegralWithdraw> integralWithdrawViewList) {
        this.integralWithdrawViewList = integralWithdrawViewList;
    }
}
