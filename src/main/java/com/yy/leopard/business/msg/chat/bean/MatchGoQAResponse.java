package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.entities.Chat;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

/**
 * Answer of /mg/submitAns: the chats the answer produces, and on status -10002 (not VIP) the
 * picture shown on the VIP page.
 */
public class MatchGoQAResponse extends BaseResponse {
    private List<Chat> chatList;
    private String vipInterceptPicUrl;

    public List<Chat> getChatList() {
        return chatList;
    }

    public void setChatList(List<Chat> chatList) {
        this.chatList = chatList;
    }

    public String getVipInterceptPicUrl() {
        return vipInterceptPicUrl;
    }

    public void setVipInterceptPicUrl(String vipInterceptPicUrl) {
        this.vipInterceptPicUrl = vipInterceptPicUrl;
    }
}
