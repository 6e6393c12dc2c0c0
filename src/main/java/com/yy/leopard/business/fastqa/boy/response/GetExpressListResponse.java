/*
 * Response payload holding a step number, two strings and a list of ExpressViewListBean entries.
 * Each entry carries two URLs, a name and an integer type. No getter in this file substitutes a
 * default, so the strings and the list come back null when they were not set.
 */
package com.yy.leopard.business.fastqa.boy.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

public class GetExpressListResponse extends BaseResponse {

    private int giftPacketStep;

    private String redPacketId;

    private String timeSection;

    /**
     * This can be null when absent, so callers iterating it must check first.
     */
    private List<ExpressViewListBean> expressViewList;

    public int getGiftPacketStep() {
        return giftPacketStep;
    }

    public void setGiftPacketStep(int giftPacketStep) {
        this.giftPacketStep = giftPacketStep;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public String getTimeSection() {
        return timeSection;
    }

    public void setTimeSection(String timeSection) {
        this.timeSection = timeSection;
    }

    public List<ExpressViewListBean> getExpressViewList() {
        return expressViewList;
    }

    public void setExpressViewList(List<ExpressViewListBean> expressViewList) {
        this.expressViewList = expressViewList;
    }

    /**
     * Declared static, so entries can be created without an enclosing GetExpressListResponse
     * instance.
     */
    public static class ExpressViewListBean {

        private String expressImgUrl;
        private String expressJsonUrl;
        private String name;
        /**
         * A plain int that is 0 when absent; this class gives its values no meaning.
         */
        private int type;

        public String getExpressImgUrl() {
            return expressImgUrl;
        }

        public void setExpressImgUrl(String expressImgUrl) {
            this.expressImgUrl = expressImgUrl;
        }

        public String getExpressJsonUrl() {
            return expressJsonUrl;
        }

        public void setExpressJsonUrl(String expressJsonUrl) {
            this.expressJsonUrl = expressJsonUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
