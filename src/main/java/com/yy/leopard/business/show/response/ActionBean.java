package com.yy.leopard.business.show.response;

import com.yy.leopard.http.model.BaseResponse;
import java.util.List;

/**
 * A banner entry of the square head: a topic, a lucky activity or the show theme.
 */
public class ActionBean extends BaseResponse {

    private int topicId;
    private String topicName;
    private String title;
    private int joinNum;
    private List<PicBean> pics;
    private List<String> examplePicPath;
    private int orderNum;
    private int themeStatus;
    private int mIdentification; // which banner kind: 0 lucky activity, 1 show theme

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

}
