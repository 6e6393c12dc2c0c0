/*
 * Carries the gift display answer: a list of received gift kinds with their counts and credit, and
 * a list of gift kinds still held unsent.
 */
package com.yy.leopard.business.square.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.business.square.bean.GiftInfoBean;
import com.yy.leopard.business.square.bean.UnUseGiftBean;
import java.util.List;

/**
 * Gifts received (shown) and gifts not yet sent on.
 */
public class GiftShowResponse extends BaseResponse {

    /**
     * One entry per gift kind, with the number received held in giftCount.
     */
    private List<GiftInfoBean> giftInfoList;
    private List<UnUseGiftBean> unuseGiftList;

    public List<GiftInfoBean> getGiftInfoList() {
        return giftInfoList;
    }

    public void setGiftInfoList(List<GiftInfoBean> giftInfoList) {
        this.giftInfoList = giftInfoList;
    }

    public List<UnUseGiftBean> getUnuseGiftList() {
        return unuseGiftList;
    }

    public void setUnuseGiftList(List<UnUseGiftBean> unuseGiftList) {
        this.unuseGiftList = unuseGiftList;
    }

}
