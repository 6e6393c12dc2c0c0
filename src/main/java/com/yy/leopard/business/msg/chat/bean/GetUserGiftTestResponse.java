/*
 * Server response holding a list of Chat entries, with a getter that returns a new empty list when
 * the list is null.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.entities.Chat;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GetUserGiftTestResponse extends BaseResponse {
    private List<Chat> listChat;

    public List<Chat> getListChat() {
        // The empty list returned here is new on each call and not stored, so additions to it are
        // lost.
        if (listChat == null) {
            return new ArrayList<>();
        }
        return listChat;
    }

    public void setListChat(List<Chat> listChat) {
        this.listChat = listChat;
    }
}
