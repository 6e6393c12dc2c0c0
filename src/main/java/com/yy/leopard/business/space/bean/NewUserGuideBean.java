/*
 * Response bean for a new-user guide screen: background and button image URLs in several variants,
 * a title, a user summary, a new-user flag, a match time and one extra image. Most string getters
 * substitute an empty string for null so callers can bind them without checks. getGuideBgUrl212
 * and getSimpleUserInfoView return the stored value as is, so both can be null.
 */
package com.yy.leopard.business.space.bean;

import com.yy.leopard.business.user.bean.SimpleUserInfo;
import com.yy.leopard.http.model.BaseResponse;

import java.io.Serializable;

/**
 * 说明 : 新用户引导数据
 */
public class NewUserGuideBean extends BaseResponse implements Serializable {

    private String guideBgUrl;
    private String guideBtnUrl;
    private String guideTitle;
    private String guideBtnUrl212;
    private String guideBgUrl212;
    private String guideBgUrl31;
    /**
     * Remains null until setSimpleUserInfoView is called with a value.
     */
    private SimpleUserInfo simpleUserInfoView;
    /**
     * Kept as an int rather than a boolean; this class neither checks nor limits its value.
     */
    private int isNewUser;
    /**
     * Plain int with no unit or range enforced here.
     */
    private int matchTime;
    // 心动时刻 图片
    private String temptationOfMindImg;

    public String getGuideBgUrl31() {
        return guideBgUrl31 == null ? "" : guideBgUrl31;
    }

    public void setGuideBgUrl31(String guideBgUrl31) {
        this.guideBgUrl31 = guideBgUrl31;
    }

    public String getGuideTitle() {
        return guideTitle == null ? "" : guideTitle;
    }

    public void setGuideTitle(String guideTitle) {
        this.guideTitle = guideTitle;
    }

    public String getGuideBtnUrl212() {
        return guideBtnUrl212 == null ? "" : guideBtnUrl212;
    }

    public void setGuideBtnUrl212(String guideBtnUrl212) {
        this.guideBtnUrl212 = guideBtnUrl212;
    }

    /**
     * Returns null when unset, unlike the neighbouring guide getters.
     */
    public String getGuideBgUrl212() {
        return guideBgUrl212;
    }

    public void setGuideBgUrl212(String guideBgUrl212) {
        this.guideBgUrl212 = guideBgUrl212;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public int getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(int matchTime) {
        this.matchTime = matchTime;
    }

    public String getTemptationOfMindImg() {
        return temptationOfMindImg == null ? "" : temptationOfMindImg;
    }

    public void setTemptationOfMindImg(String temptationOfMindImg) {
        this.temptationOfMindImg = temptationOfMindImg;
    }

    public String getGuideBgUrl() {
        return guideBgUrl == null ? "" : guideBgUrl;
    }

    public void setGuideBgUrl(String guideBgUrl) {
        this.guideBgUrl = guideBgUrl;
    }

    public String getGuideBtnUrl() {
        return guideBtnUrl == null ? "" : guideBtnUrl;
    }

    public void setGuideBtnUrl(String guideBtnUrl) {
        this.guideBtnUrl = guideBtnUrl;
    }

    public SimpleUserInfo getSimpleUserInfoView() {
        return simpleUserInfoView;
    }

    public void setSimpleUserInfoView(SimpleUserInfo simpleUserInfoView) {
        this.simpleUserInfoView = simpleUserInfoView;
    }

}
