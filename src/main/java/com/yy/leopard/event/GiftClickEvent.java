package com.yy.leopard.event;

import com.yy.leopard.business.gift.response.GiftBean;

/**
 * Posted when a gift of the gift dialog is selected; item is that gift.
 */
public class GiftClickEvent {
    private GiftBean item;

    public GiftClickEvent(GiftBean item) {
        this.item = item;
    }

    public GiftBean getItem() {
        return item;
    }
}
