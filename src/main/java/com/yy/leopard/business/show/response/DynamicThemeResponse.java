/*
 * Describes one weekly show theme and doubles as a banner entry through MultiItem. getItemType
 * returns 1 here, and ActionBean overrides it with 2, so the two kinds report different item
 * types. NewShowActivity reads topicName for its title line, topicId for publishing under the
 * theme, and rewardList for the prize strip. The remaining fields are plain values copied from the
 * reply.
 */
package com.yy.leopard.business.show.response;

import com.yy.leopard.http.model.BaseResponse;
import com.renmevo.engine.core.adapter.entity.MultiItem;
import com.yy.leopard.business.square.bean.list.DynamicList;
import java.util.List;

/**
 * The weekly show theme (/dynamic/getShowTheme), also the base of the square head's banner entries:
 * the topic, its pictures and how many take part; the show's prizes and votes.
 */
public class DynamicThemeResponse extends BaseResponse implements MultiItem {

    /**
     * An int here; NewShowActivity turns it into a string with String.valueOf before handing it to
     * PublishDynamicActivity.
     */
    private int topicId;
    /**
     * May be null or empty; NewShowActivity then shows no title instead of an empty pair of #
     * marks.
     */
    private String topicName;
    private String title;
    private int joinNum;
    private List<PicBean> pics;
    private List<String> examplePicPath;
    private int orderNum;
    private int themeStatus;
    private int mIdentification; // which banner kind: 0 lucky activity, 1 show theme
    private int countVote;
    /**
     * May be null; NewShowActivity then leaves the prize strip empty after clearing it.
     */
    private List<RewardBean> rewardList;
    /**
     * Held as DynamicList from the square bean package, not as this package's DynamicListBean.
     */
    private List<DynamicList> dynamicList;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public List<PicBean> getPics() {
        return pics;
    }

    public void setPics(List<PicBean> pics) {
        this.pics = pics;
    }

    public List<String> getExamplePicPath() {
        return examplePicPath;
    }

    public void setExamplePicPath(List<String> examplePicPath) {
        this.examplePicPath = examplePicPath;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getThemeStatus() {
        return themeStatus;
    }

    public void setThemeStatus(int themeStatus) {
        this.themeStatus = themeStatus;
    }

    public int getmIdentification() {
        return mIdentification;
    }

    public void setmIdentification(int mIdentification) {
        this.mIdentification = mIdentification;
    }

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

    /**
     * A theme page of the square head's banner.
     */
    @Override
    public int getItemType() {
        return 1;
    }

}
