package com.yy.leopard.business.square.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.business.square.bean.list.DynamicList;
import java.util.List;

/**
 * One page of the recommended feed (/square/downRefresh, /square/upSlide), also a topic's or an activity's feed.
 */
public class SquareRecommentListResponse extends BaseResponse {

    private List<DynamicList> dynamicList;

    public List<DynamicList> getDynamicList() {
        return dynamicList;
    }

    public void setDynamicList(List<DynamicList> dynamicList) {
        this.dynamicList = dynamicList;
    }

}
