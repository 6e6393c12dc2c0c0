/*
 * Topic record used both as a response and as a list entry: name, id, covers, counts, flags and a
 * picture set. Getters return fields as stored, so string and PicPaths values can be null and ints
 * default to 0. isChoose holds the selected state that setChoose changes.
 */
package com.yy.leopard.business.space.bean;

import com.yy.leopard.business.show.model.PicPaths;
import com.yy.leopard.http.model.BaseResponse;

import java.io.Serializable;

/**
 * 话题bean
 */
public class TopicBean extends BaseResponse implements Serializable {

    private String name;//	话题名称
    private int topicId;//	话题id
    private String examplePicPath;//	参与封面
    private int joinNum;//	参与数
    private int orderNum;//	排序号
    private String picPath;//	话题封面
    /**
     * Kept as an int rather than a boolean, like showMoreData; this class does not limit either to
     * 0 or 1.
     */
    private int isHot;//	是否为热门
    /**
     * Marks the item kind. The class implements no adapter item interface, so callers read this
     * value through getBeanType.
     */
    private int beanType;//	item的类型
    private int showMoreData;//	是否展示查看更多
    /**
     * Under JavaBeans naming, isChoose() and setChoose() define a property called choose, while
     * the field itself is named isChoose.
     */
    private boolean isChoose;//	是否被选中
    private PicPaths picPaths;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getExamplePicPath() {
        return examplePicPath;
    }

    public void setExamplePicPath(String examplePicPath) {
        this.examplePicPath = examplePicPath;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public int getBeanType() {
        return beanType;
    }

    public void setBeanType(int beanType) {
        this.beanType = beanType;
    }

    public int getShowMoreData() {
        return showMoreData;
    }

    public void setShowMoreData(int showMoreData) {
        this.showMoreData = showMoreData;
    }

    public PicPaths getPicPaths() {
        return picPaths;
    }

    public void setPicPaths(PicPaths picPaths) {
        this.picPaths = picPaths;
    }
}
