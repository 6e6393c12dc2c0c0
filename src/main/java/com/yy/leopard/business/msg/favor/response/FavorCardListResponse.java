/*
 * Carries the reply for a favor card list: the liked-user cards, one separately graded user, popup
 * texts and image, welcome and first-visit messages, and several counters and flags. Strings and
 * lists are never handed out as null. Every String getter returns "" and every List getter a fresh
 * empty ArrayList when the field is absent. The numeric fields read as zero when absent, and
 * gradeUserInfoView is returned as stored, so it may be null.
 */
package com.yy.leopard.business.msg.favor.response;

import com.yy.leopard.business.msg.favor.FavorCardLikeBean;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class FavorCardListResponse extends BaseResponse {

    private String temptationOfMindImg;//格子图
    private String popWindowNoButton;//弹框未点击头像时显示的文案
    private String popWindowYesButton;//弹框点击头像后显示：用户【xxx】想和你裸聊，真人验证再给Ta免费裸聊哦
    private String firstAccessContent;//用户第一次访问话痨群时收到的信息
    private long lastDataTime;
    private String welcomeDescribe;//欢迎话痨群消息
    private List<FavorCardLikeBean> userList;
    private int isHasIcon;
    private FavorCardLikeBean gradeUserInfoView;
    private long remainTimes;
    private int touchNum;
    private int spaceNumber;
    private int isCollectGreet;
    private List<Integer> popupNum;

    public int getIsCollectGreet() {
        return isCollectGreet;
    }

    public void setIsCollectGreet(int isCollectGreet) {
        this.isCollectGreet = isCollectGreet;
    }

    /**
     * When the field is absent, each call builds a new empty list. Items added to that list are
     * not stored in the response, so only a list already present is shared with the caller.
     */
    public List<Integer> getPopupNum() {
        if(popupNum==null){
            return new ArrayList<>();
        }
        return popupNum;
    }

    public void setPopupNum(List<Integer> popupNum) {
        this.popupNum = popupNum;
    }

    public int getIsHasIcon() {
        return isHasIcon;
    }

    public void setIsHasIcon(int isHasIcon) {
        this.isHasIcon = isHasIcon;
    }

    /**
     * No fallback here, so callers must handle null when the reply had no graded user.
     */
    public FavorCardLikeBean getGradeUserInfoView() {
        return gradeUserInfoView;
    }

    public void setGradeUserInfoView(FavorCardLikeBean gradeUserInfoView) {
        this.gradeUserInfoView = gradeUserInfoView;
    }

    public int getSpaceNumber() {
        return spaceNumber;
    }

    public void setSpaceNumber(int spaceNumber) {
        this.spaceNumber = spaceNumber;
    }

    public String getFirstAccessContent() {
        return firstAccessContent == null ? "" : firstAccessContent;
    }

    public void setFirstAccessContent(String firstAccessContent) {
        this.firstAccessContent = firstAccessContent;
    }

    public String getTemptationOfMindImg() {
        return temptationOfMindImg == null ? "" : temptationOfMindImg;
    }

    public void setTemptationOfMindImg(String temptationOfMindImg) {
        this.temptationOfMindImg = temptationOfMindImg;
    }

    public String getPopWindowNoButton() {
        return popWindowNoButton == null ? "" : popWindowNoButton;
    }

    public void setPopWindowNoButton(String popWindowNoButton) {
        this.popWindowNoButton = popWindowNoButton;
    }

    public String getPopWindowYesButton() {
        return popWindowYesButton == null ? "" : popWindowYesButton;
    }

    public void setPopWindowYesButton(String popWindowYesButton) {
        this.popWindowYesButton = popWindowYesButton;
    }

    public long getLastDataTime() {
        return lastDataTime;
    }

    public void setLastDataTime(long lastDataTime) {
        this.lastDataTime = lastDataTime;
    }

    public String getWelcomeDescribe() {
        return welcomeDescribe == null ? "" : welcomeDescribe;
    }

    public void setWelcomeDescribe(String welcomeDescribe) {
        this.welcomeDescribe = welcomeDescribe;
    }

    /**
     * Same fallback as getPopupNum: a fresh empty list on every call when absent, so writes to it
     * are lost, while a present list is returned as the same instance.
     */
    public List<FavorCardLikeBean> getUserList() {
        if(userList==null){
            return new ArrayList<>();
        }
        return userList;
    }

    public void setUserList(List<FavorCardLikeBean> userList) {
        this.userList = userList;
    }

    public long getRemainTimes() {
        return remainTimes;
    }

    public void setRemainTimes(long remainTimes) {
        this.remainTimes = remainTimes;
    }

    public int getTouchNum() {
        return touchNum;
    }

    public void setTouchNum(int touchNum) {
        this.touchNum = touchNum;
    }
}
