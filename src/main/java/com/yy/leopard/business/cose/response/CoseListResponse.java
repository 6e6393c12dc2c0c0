/*
 * Holds one page of the card list: the cards, an optional banner block and topic block, paging
 * values (hasNext, pageNum) and timing values. getCoseList returns a new empty list in place of
 * null, while getBannerInfoView and getDynamicTopicView may return null.
 */
package com.yy.leopard.business.cose.response;

import com.yy.leopard.business.show.response.ActionBean;
import com.yy.leopard.business.show.response.BannerListResponse;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;

public class CoseListResponse extends BaseResponse {

    /**
     * Time values are kept as raw longs; no unit conversion happens here.
     */
    private long autoRefreshTime;
    private ArrayList<CoseBean> coseList;
    private int hasNext;
    private long mainTime;
    private long otherTime;
    private int pageNum;

    private BannerListResponse bannerInfoView;
    private ActionBean dynamicTopicView;

    /**
     * The empty list is not stored, so items added to it are lost; use setCoseList to keep a list.
     */
    public ArrayList<CoseBean> getCoseList() {
        if (coseList == null) {
            return new ArrayList<>();
        }
        return coseList;
    }

    public long getAutoRefreshTime() {
        return autoRefreshTime;
    }

    /**
     * Returned as stored and may be null, unlike the card list.
     */
    public BannerListResponse getBannerInfoView() {
        return bannerInfoView;
    }

    public ActionBean getDynamicTopicView() {
        return dynamicTopicView;
    }

    public int getHasNext() {
        return hasNext;
    }

    public long getMainTime() {
        return mainTime;
    }

    public long getOtherTime() {
        return otherTime;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setAutoRefreshTime(long autoRefreshTime) {
        this.autoRefreshTime = autoRefreshTime;
    }

    public void setBannerInfoView(BannerListResponse bannerInfoView) {
        this.bannerInfoView = bannerInfoView;
    }

    public void setCoseList(ArrayList<CoseBean> coseList) {
        this.coseList = coseList;
    }

    public void setDynamicTopicView(ActionBean dynamicTopicView) {
        this.dynamicTopicView = dynamicTopicView;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public void setMainTime(long mainTime) {
        this.mainTime = mainTime;
    }

    public void setOtherTime(long otherTime) {
        this.otherTime = otherTime;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
