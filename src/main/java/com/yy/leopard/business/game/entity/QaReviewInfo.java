/*
 * The profile review shown with a drama: self-description, interests, wished-for friend, an image,
 * the user's basic info and the list of answered questions. Text and list getters return empty
 * values instead of null. `simpleUserInfoView` is returned as stored.
 */
package com.yy.leopard.business.game.entity;

import com.yy.leopard.business.user.bean.SimpleUserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, and its `DramaQaView` items are too, so the whole review can travel in an `Intent`
 * or `Bundle`.
 */
public class QaReviewInfo implements Serializable {

    /**
     * 自我描述
     */
    private String ownDescribe;

    /**
     * 自身兴趣
     */
    private String interestDescribe;

    /**
     * 用户信息
     */
    private SimpleUserInfo simpleUserInfoView;

    /**
     * 问题视图列表
     */
    private List<DramaQaView> dramaQaViewList;

    private String showTimeImage;

    /**
     * 期望
     */
    private String wishFriend;

    public String getOwnDescribe() {
        return ownDescribe == null ? "" : ownDescribe;
    }

    public void setOwnDescribe(String ownDescribe) {
        this.ownDescribe = ownDescribe;
    }

    public String getInterestDescribe() {
        return interestDescribe == null ? "" : interestDescribe;
    }

    public void setInterestDescribe(String interestDescribe) {
        this.interestDescribe = interestDescribe;
    }

    /**
     * May be null when the response had no user info; check before reading fields.
     */
    public SimpleUserInfo getSimpleUserInfoView() {
        return simpleUserInfoView;
    }

    public void setSimpleUserInfoView(SimpleUserInfo simpleUserInfoView) {
        this.simpleUserInfoView = simpleUserInfoView;
    }

    /**
     * A missing list gives a new empty list on each call, so iterating is safe but adding to it is
     * not stored.
     */
    public List<DramaQaView> getDramaQaViewList() {
        return dramaQaViewList == null ? new ArrayList<>() : dramaQaViewList;
    }

    public void setDramaQaViewList(List<DramaQaView> dramaQaViewList) {
        this.dramaQaViewList = dramaQaViewList;
    }

    public String getWishFriend() {
        return wishFriend == null ? "" : wishFriend;
    }

    public void setWishFriend(String wishFriend) {
        this.wishFriend = wishFriend;
    }

    public String getShowTimeImage() {
        return showTimeImage == null ? "" : showTimeImage;
    }

    public void setShowTimeImage(String showTimeImage) {
        this.showTimeImage = showTimeImage;
    }
}
