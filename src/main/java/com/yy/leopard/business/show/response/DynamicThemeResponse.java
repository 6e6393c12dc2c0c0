package com.yy.leopard.business.show.response;

import com.yy.leopard.business.square.bean.list.DynamicList;
import java.util.List;

/**
 * The current weekly show theme (/dynamic/getShowTheme): the theme as a banner entry, its prizes and votes.
 */
public class DynamicThemeResponse extends ActionBean {

    private int countVote;
    private List<RewardBean> rewardList;
    private List<DynamicList> dynamicList;

    public int getCountVote() {
        return countVote;
    }

    public void setCountVote(int countVote) {
        this.countVote = countVote;
    }

    public List<RewardBean> getRewardList() {
        return rewardList;
    }

    public void setRewardList(List<RewardBean> rewardList) {
        this.rewardList = rewardList;
    }

    public List<DynamicList> getDynamicList() {
        return dynamicList;
    }

    public void setDynamicList(List<DynamicList> dynamicList) {
        this.dynamicList = dynamicList;
    }

}
