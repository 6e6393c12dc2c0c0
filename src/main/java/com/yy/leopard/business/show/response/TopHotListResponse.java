/*
 * Response holding two DynamicListBean lists, hot and top, from one request. Both getters return a
 * new empty ArrayList instead of null. Callers can iterate without a null check, but changes to
 * that empty list are not kept.
 */
package com.yy.leopard.business.show.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/*
 *  类描述：热门和置顶动态
 */

public class TopHotListResponse extends BaseResponse {

    private List<DynamicListBean> hotList;
    private List<DynamicListBean> topList;

    public List<DynamicListBean> getHotList() {
        if (hotList == null) {
            return new ArrayList<>();
        }
        return hotList;
    }

    public void setHotList(List<DynamicListBean> hotList) {
        this.hotList = hotList;
    }

    public List<DynamicListBean> getTopList() {
        if (topList == null) {
            return new ArrayList<>();
        }
        return topList;
    }

    public void setTopList(List<DynamicListBean> topList) {
        this.topList = topList;
    }
}
