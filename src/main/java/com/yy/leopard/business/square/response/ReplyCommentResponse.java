package com.yy.leopard.business.square.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.business.square.bean.details.ReplyList;
import com.yy.leopard.entities.Chat;
import java.util.List;

/**
 * Reply of the poster answering a comment: the reply row, and the chat messages it started.
 */
public class ReplyCommentResponse extends BaseResponse {

    private ReplyList commentReplyView;
    private List<Chat> listChat;

    public ReplyList getCommentReplyView() {
        return commentReplyView;
    }

    public void setCommentReplyView(ReplyList commentReplyView) {
        this.commentReplyView = commentReplyView;
    }

    public List<Chat> getListChat() {
        return listChat;
    }

    public void setListChat(List<Chat> listChat) {
        this.listChat = listChat;
    }

}
