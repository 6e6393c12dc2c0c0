/*
 * Response bean that carries an image URL and a count. getImnageUrl turns a missing URL into an
 * empty string, and times stays 0 until it is set.
 */
package com.yy.leopard.business.space.bean;

import com.yy.leopard.http.model.BaseResponse;

import java.io.Serializable;

public class Drama1V1LimitInfoBean extends BaseResponse implements Serializable {

    private String imnageUrl;
    private int times;

    public String getImnageUrl() {
        return imnageUrl == null ? "" : imnageUrl;
    }

    public void setImnageUrl(String imnageUrl) {
        this.imnageUrl = imnageUrl;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
