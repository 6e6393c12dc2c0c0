package com.yy.leopard.business.msg.favor.response;

import com.yy.leopard.business.msg.chat.bean.InvitedPopupBean;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

/**
 * Answer of a grade (/grade/recordGrade and the card grading): a tip to show, the chats the grade
 * produced, whether the result pops up (isShow 1) and the pop-up to show.
 */
public class FavorGradeSetScoreResponse extends BaseResponse {
    private String tips;
    private List<Chat> chatList;
    private int isShow;
    private InvitedPopupBean popupExt;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<Chat> getChatList() {
        return chatList;
    }

    public void setChatList(List<Chat> chatList) {
        this.chatList = chatList;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public InvitedPopupBean getPopupExt() {
        return popupExt;
    }

    public void setPopupExt(InvitedPopupBean popupExt) {
        this.popupExt = popupExt;
    }
}
