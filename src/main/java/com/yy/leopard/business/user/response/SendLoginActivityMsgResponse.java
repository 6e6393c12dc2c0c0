/*
 * Wraps the Chat entity that the sent login-activity message became, together with the status
 * fields from BaseResponse.
 */
package com.yy.leopard.business.user.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.entities.Chat;

/**
 * /login/sendLoginActivityMsg: the chat message the answer became.
 */
public class SendLoginActivityMsgResponse extends BaseResponse {
    private Chat chat;

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }
}
