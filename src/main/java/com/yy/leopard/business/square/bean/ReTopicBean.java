/*
 * Holds one recommended topic for the feed header: its id, name, participant count, a hot flag and
 * a list of sample picture URLs.
 */
package com.yy.leopard.business.square.bean;

import java.util.List;

/**
 * A recommended topic with its sample pictures.
 */
public class ReTopicBean {

    private int topicId;
    private String topicName;
    /**
     * Number of users who joined the topic, as given in the answer.
     */
    private int joinNum;
    private int isHot; // 1: hot
    private List<String> urls;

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

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

}
