/*
 * Wraps the tab red-dot list of /task/getTagRedList beside the inherited status fields.
 */
package com.yy.leopard.business.main.response;

import com.yy.leopard.business.main.bean.RedDot;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;

/**
 * /task/getTagRedList: the red dots of the bottom tabs.
 */
public class RedDotResponse extends BaseResponse {
    private ArrayList<RedDot> tagRedViewList;

    public ArrayList<RedDot> getTagRedViewList() {
        // A missing list gives a fresh empty one that is not stored, so callers can loop without a
        // null check, but items added to it are lost.
        return tagRedViewList == null ? new ArrayList<RedDot>() : tagRedViewList;
    }

    public void setTagRedViewList(ArrayList<RedDot> tagRedViewList) {
        this.tagRedViewList = tagRedViewList;
    }
}
