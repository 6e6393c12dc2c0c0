/*
 * Adds to BaseResponse the Chat messages that a gift send produced and the remaining diamond
 * count. listChat is null when the reply carries none, and diamondsCount defaults to 0.
 */
package com.yy.leopard.business.gift.response;

import com.yy.leopard.entities.Chat;
import com.yy.leopard.http.model.BaseResponse;
import java.util.List;

/**
 * /gift/sendGift: the chat messages the gift made and the balance left.
 */
public class SendGiftResponse extends BaseResponse {

    private List<Chat> listChat;
    private int diamondsCount;

    public List<Chat> getListChat() {
        return listChat;
    }

    public void setListChat(List<Chat> listChat) {
        this.listChat = listChat;
    }

    public int getDiamondsCount() {
        return diamondsCount;
    }

    public void setDiamondsCount(int diamondsCount) {
        this.diamondsCount = diamondsCount;
    }
}
