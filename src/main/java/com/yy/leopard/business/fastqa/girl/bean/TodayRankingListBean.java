/*
 * Response for today's ranking. It has a status and toast message that override the BaseResponse
 * accessors, and a list of ranked entries. Each entry carries answer, gift and integral counts
 * plus the user's brief profile. TodayRankingAdapter derives the shown rank from list position, so
 * the order of a list handed to it is the displayed order.
 */
package com.yy.leopard.business.fastqa.girl.bean;

import com.yy.leopard.business.user.bean.SimpleUserInfo;
import com.yy.leopard.http.model.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TodayRankingListBean extends BaseResponse implements Serializable {

    private int status;
    private String toastMsg;
    private List<RankViewListBean> rankViewList;

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String getToastMsg() {
        return toastMsg == null ? "" : toastMsg;
    }

    @Override
    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }

    /**
     * A null list yields a new empty list on each call, so binding it shows an empty ranking
     * rather than failing.
     */
    public List<RankViewListBean> getRankViewList() {
        if (rankViewList == null) {
            return new ArrayList<>();
        }
        return rankViewList;
    }

    public void setRankViewList(List<RankViewListBean> rankViewList) {
        this.rankViewList = rankViewList;
    }

    /**
     * Marked Serializable because Java serialization of the outer bean also writes every element
     * of its list.
     */
    public static class RankViewListBean implements Serializable{

        private int anwserNum;
        private int giftNum;
        private int integralNum;
        private SimpleUserInfo simpleUserInfoView;

        private int itemType;

        public int getAnwserNum() {
            return anwserNum;
        }

        public void setAnwserNum(int anwserNum) {
            this.anwserNum = anwserNum;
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

        public SimpleUserInfo getSimpleUserInfoView() {
            return simpleUserInfoView;
        }

        public void setSimpleUserInfoView(SimpleUserInfo simpleUserInfoView) {
            this.simpleUserInfoView = simpleUserInfoView;
        }
    }
}
