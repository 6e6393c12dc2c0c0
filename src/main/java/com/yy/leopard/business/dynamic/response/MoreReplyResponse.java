/*
 * Holds a further page of replies parsed from a server reply, with BaseResponse's status, plus a
 * hasNext flag that tells the caller whether another page can be requested.
 */
package com.yy.leopard.business.dynamic.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.business.square.bean.details.ReplyList;
import java.util.List;

/**
 * A further page of replies.
 */
public class MoreReplyResponse extends BaseResponse {

    private List<ReplyList> list;
    private int hasNext; // 0: no further page

    public List<ReplyList> getList() {
        return list;
    }

    public void setList(List<ReplyList> list) {
        this.list = list;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

}
