/*
 * Heartbeat response that adds the server time t, which the heartbeat hands to TimeSyncUtil.
 */
package com.yy.leopard.online;

import com.yy.leopard.http.model.BaseResponse;

public class OnlineResponse extends BaseResponse {
    //当前服务器时间
    private long t;

    public void setT(long t) {
        this.t = t;
    }

    public long getT() {
        return t;
    }
}
