/*
 * Response for one page of the current dynamics list, built on BaseResponse, whose status
 * ShowModel checks. lastDataTime is the cursor that the next page request sends back.
 */
package com.yy.leopard.business.show.response;

import com.yy.leopard.http.model.BaseResponse;

/*
 *  类描述：全部动态
 */

public class AllDynamicListResponse extends BaseResponse {

    private long lastDataTime;
    private int pageSize;
    private java.util.ArrayList<DynamicListBean> showList;

    public long getLastDataTime() {
        return lastDataTime;
    }

    public void setLastDataTime(long lastDataTime) {
        this.lastDataTime = lastDataTime;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Never returns null: a missing list gives a new empty ArrayList on each call, so anything
     * added to it is not kept in the response.
     */
    public java.util.ArrayList<DynamicListBean> getShowList() {
        if (showList == null) {
            return new java.util.ArrayList<>();
        }
        return showList;
    }

    public void setShowList(java.util.ArrayList<DynamicListBean> showList) {
        this.showList = showList;
    }
}
