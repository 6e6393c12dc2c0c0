/*
 * A response bundling a profile introduction: self and interest descriptions, a media list, a
 * SimpleUserInfo, a showSwitch int and a list of interest strings. Text getters map null to "",
 * and the two list getters map null to a new empty list. simpleUserInfoView is returned as stored
 * and can be null.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.user.bean.SimpleUserInfo;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class UserIntrouduceResponse extends BaseResponse {

    //自我介绍
    private String ownDescribe;
    //兴趣爱好
    private String interestDescribe;
    //视频以及照片
    private List<MultiMediaBean> ugcViewListV2;
    //向导个人信息
    private SimpleUserInfo simpleUserInfoView;
    /**
     * A primitive that reads 0 when never set; this class gives none of its values a meaning.
     */
    private int showSwitch;
    private List<String> userIntersts;

    public String getInterestDescribe() {
        return interestDescribe == null ? "" : interestDescribe;
    }

    public void setInterestDescribe(String interestDescribe) {
        this.interestDescribe = interestDescribe;
    }

    public String getOwnDescribe() {
        return ownDescribe == null ? "" : ownDescribe;
    }

    public void setOwnDescribe(String ownDescribe) {
        this.ownDescribe = ownDescribe;
    }

    public int getShowSwitch() {
        return showSwitch;
    }

    public void setShowSwitch(int showSwitch) {
        this.showSwitch = showSwitch;
    }

    /**
     * No null guard here, unlike the text and list getters, so check the result before reading
     * user fields.
     */
    public SimpleUserInfo getSimpleUserInfoView() {
        return simpleUserInfoView;
    }

    public void setSimpleUserInfoView(SimpleUserInfo simpleUserInfoView) {
        this.simpleUserInfoView = simpleUserInfoView;
    }

    public List<String> getUserIntersts() {
        if (userIntersts == null) {
            return new ArrayList<>();
        }
        return userIntersts;
    }

    public void setUserIntersts(List<String> userIntersts) {
        this.userIntersts = userIntersts;
    }

    /**
     * On a null field each call builds a new ArrayList that is not kept. Items must therefore be
     * stored through setUgcViewListV2, and the same holds for getUserIntersts.
     */
    public List<MultiMediaBean> getUgcViewListV2() {
        if (ugcViewListV2 == null) {
            return new ArrayList<>();
        }
        return ugcViewListV2;
    }

    public void setUgcViewListV2(List<MultiMediaBean> ugcViewListV2) {
        this.ugcViewListV2 = ugcViewListV2;
    }
}
