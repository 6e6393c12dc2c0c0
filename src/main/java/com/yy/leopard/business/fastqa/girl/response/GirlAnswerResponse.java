/*
 * Holds the user's answers as QaViewsBean rows together with four int counters. The counters read
 * 0 when a field was absent. getQaViews returns the list as set, so it may be null, unlike
 * TaskQaBean.getQaViews, which substitutes an empty list.
 */
package com.yy.leopard.business.fastqa.girl.response;

import com.yy.leopard.http.model.BaseResponse;
import java.util.List;

/**
 * /fastqa/getQAInfo: my answers and what they earned.
 */
public class GirlAnswerResponse extends BaseResponse {

    /**
     * Rows use the top-level QaViewsBean of this package, not the nested one in
     * TargetQaInfoResponse.
     */
    private List<QaViewsBean> qaViews;
    private int browseNum;
    private int giftNum;
    private int integralNum;
    private int coldNum;

    public List<QaViewsBean> getQaViews() {
        return qaViews;
    }

    public void setQaViews(List<QaViewsBean> qaViews) {
        this.qaViews = qaViews;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(int integralNum) {
        this.integralNum = integralNum;
    }

    public int getColdNum() {
        return coldNum;
    }

    public void setColdNum(int coldNum) {
        this.coldNum = coldNum;
    }
}
