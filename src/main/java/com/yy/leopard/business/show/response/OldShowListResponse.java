/*
 * Response for one page of the past-shows list. When its status is 0, ShowModel keeps its
 * lastDataTime as the cursor for the next page.
 */
package com.yy.leopard.business.show.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/*
 *  类描述：往期落幕动态列表
 */

public class OldShowListResponse extends BaseResponse {

    /**
     * Sent back as lastDataTime in the next getPastShow request.
     */
    private long lastDataTime;
    private List<DynamicListBean> pastList;
    /**
     * 有没有下一页标示
     */
    private int hasNext;

    public long getLastDataTime() {
        return lastDataTime;
    }

    public void setLastDataTime(long lastDataTime) {
        this.lastDataTime = lastDataTime;
    }

    /**
     * Returns a new empty list instead of null when no list was received, so changes to that list
     * are not kept.
     */
    public List<DynamicListBean> getPastList() {
        if (pastList == null) {
            return new ArrayList<>();
        }
        return pastList;
    }

    public void setPastList(List<DynamicListBean> pastList) {
        this.pastList = pastList;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }
}
