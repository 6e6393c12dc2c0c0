/*
 * Carries one invitation popup as plain data: the inviter's id, name, icon and age, the popup's
 * picture and confirm-button text, how long it stays, and the business and message-type values
 * that decide whether it is shown. There is no logic, only a getter and a setter for each field.
 */
package com.yy.leopard.business.msg.chat.bean;

/**
 * A 1v1 invitation popup (special message -10007, or the like-you page): who invites, how the
 * popup looks, and how many seconds it stays (closeTime). Only business 1 popups are shown.
 */
public class InvitedPopupBean {
    private long userId;
    private String nickName;
    private String userIcon;
    private int age;
    private String temptationOfMindImg;
    private String confirmBtn;
    /**
     * Seconds, per the class comment. As an int it reads 0 when the key is absent.
     */
    private int closeTime;
    private String popNum;
    /**
     * Under the class comment's rule, only 1 is shown; an absent key reads 0 and so would not
     * qualify.
     */
    private int business;
    /**
     * Kept as a String, unlike the numeric business field.
     */
    private String msgType;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getTemptationOfMindImg() {
        return temptationOfMindImg;
    }

    public void setTemptationOfMindImg(String temptationOfMindImg) {
        this.temptationOfMindImg = temptationOfMindImg;
    }

    public String getConfirmBtn() {
        return confirmBtn;
    }

    public void setConfirmBtn(String confirmBtn) {
        this.confirmBtn = confirmBtn;
    }

    public int getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(int closeTime) {
        this.closeTime = closeTime;
    }

    public String getPopNum() {
        return popNum;
    }

    public void setPopNum(String popNum) {
        this.popNum = popNum;
    }

    public int getBusiness() {
        return business;
    }

    public void setBusiness(int business) {
        this.business = business;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
