/*
 * Wraps one GiftBean passed at construction; the setter can replace it and no null check is made.
 */
package com.yy.leopard.event;

import com.yy.leopard.business.gift.response.GiftBean;

public class SendGiftEvent {
    private GiftBean giftBean;

    public SendGiftEvent(GiftBean giftBean) {
        this.giftBean = giftBean;
    }

    public GiftBean getGiftBean() {
        return giftBean;
    }

    public void setGiftBean(GiftBean giftBean) {
        this.giftBean = giftBean;
    }
}
