/*
 * Wraps the recommended topic list in the common BaseResponse envelope.
 */
package com.yy.leopard.business.square.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.business.square.bean.ReTopicBean;
import java.util.List;

/**
 * Recommended topics (/square/reTopic).
 */
public class ReTopicResponse extends BaseResponse {

    /**
     * Stays null until setList is called.
     */
    private List<ReTopicBean> list;

    public List<ReTopicBean> getList() {
        return list;
    }

    public void setList(List<ReTopicBean> list) {
        this.list = list;
    }

}
