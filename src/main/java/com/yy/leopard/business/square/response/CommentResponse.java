package com.yy.leopard.business.square.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.business.square.bean.details.CommentList;

/**
 * Reply of a new comment: the comment as the list shows it.
 */
public class CommentResponse extends BaseResponse {

    private CommentList commentView;

    public CommentList getCommentView() {
        return commentView;
    }

    public void setCommentView(CommentList commentView) {
        this.commentView = commentView;
    }

}
