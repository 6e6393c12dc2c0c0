/*
 * Response pairing an int exchange rate with a list of GiftInfoBean gifts.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.business.square.bean.GiftInfoBean;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class IntegralGiftListResponse extends BaseResponse {
    private int exchangeRate;
    private List<GiftInfoBean> giftList;

    public int getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(int exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public List<GiftInfoBean> getGiftList() {
        // Null reads yield a fresh empty list that is not saved, so setGiftList must be used to
        // keep any items.
        if (giftList==null){
            return new ArrayList<>();
        }
        return giftList;
    }

    public void setGiftList(List<GiftInfoBean> giftList) {
        this.giftList = giftList;
    }
}
