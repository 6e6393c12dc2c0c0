package com.yy.leopard.business.square.response;

import com.yy.leopard.http.model.BaseResponse;
import com.renmevo.engine.core.adapter.entity.MultiItem;
import com.yy.leopard.business.square.bean.list.DynamicInfoView;
import java.util.List;

/**
 * A page of the followed feed (/square/follow).
 */
public class SquareAttendListResponse extends BaseResponse {

    private List<DynamicListBean> dynamicList;
    private String lastDataTime; // cursor of the next page
    private int hasNext; // 0: no further page

    public List<DynamicListBean> getDynamicList() {
        return dynamicList;
    }

    public void setDynamicList(List<DynamicListBean> dynamicList) {
        this.dynamicList = dynamicList;
    }

    public String getLastDataTime() {
        return lastDataTime;
    }

    public void setLastDataTime(String lastDataTime) {
        this.lastDataTime = lastDataTime;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * One post of the followed feed; /square/followTop answers one alone (the official introduction).
     */
    public static class DynamicListBean extends BaseResponse implements MultiItem {
        private DynamicInfoView dynamicInfoView;
        private int likeStatus;

        public DynamicInfoView getDynamicInfoView() {
            return dynamicInfoView;
        }

        public void setDynamicInfoView(DynamicInfoView dynamicInfoView) {
            this.dynamicInfoView = dynamicInfoView;
        }

        public int getLikeStatus() {
            return likeStatus;
        }

        public void setLikeStatus(int likeStatus) {
            this.likeStatus = likeStatus;
        }

        /**
         * The followed feed's post row, the same view type as a recommended post.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }

}
