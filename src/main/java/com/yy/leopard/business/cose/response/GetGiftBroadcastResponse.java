/*
 * Holds the list of gift broadcast entries the server returns for the cose list, exposed through a
 * plain getter and setter with no copying or checks.
 */
package com.yy.leopard.business.cose.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * /broadcast/getBroadcast: the gift broadcasts shown over the cose list.
 */
public class GetGiftBroadcastResponse extends BaseResponse {
    private java.util.List<BroadCastGiftBean> broadcastList;

    public java.util.List<BroadCastGiftBean> getBroadcastList() {
        return broadcastList;
    }

    public void setBroadcastList(java.util.List<BroadCastGiftBean> broadcastList) {
        this.broadcastList = broadcastList;
    }
}
