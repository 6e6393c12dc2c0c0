/*
 * Carries one further page of comments together with a flag telling whether another page follows;
 * BaseResponse supplies the common status fields.
 */
package com.yy.leopard.business.square.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.business.square.bean.details.CommentList;
import java.util.List;

/**
 * A further page of comments (/comment/getCommentList).
 */
public class MoreCommentResponse extends BaseResponse {

    /**
     * Stays null until setList is called; nothing here swaps in an empty list.
     */
    private List<CommentList> list;
    private int hasNext; // 0: no further page

    public List<CommentList> getList() {
        return list;
    }

    public void setList(List<CommentList> list) {
        this.list = list;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

}
