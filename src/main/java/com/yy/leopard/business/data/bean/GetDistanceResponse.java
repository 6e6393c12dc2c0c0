/*
 * Maps user id strings to the distance text shown for each user, as the server returns it; the map
 * is stored and handed back as is.
 */
package com.yy.leopard.business.data.bean;

import com.yy.leopard.http.model.BaseResponse;

/**
 * /location/getDistance: distance text by user id.
 */
public class GetDistanceResponse extends BaseResponse {
    private java.util.Map<String, String> distance;

    public java.util.Map<String, String> getDistance() {
        return distance;
    }

    public void setDistance(java.util.Map<String, String> distance) {
        this.distance = distance;
    }
}
