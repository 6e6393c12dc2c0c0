/*
 * Carries the server's answer for another user's space screen: guide and button texts, follow
 * state, sex, an image, on/off flags for the chat and one-to-one buttons, a source value and a
 * paging flag. It is a plain bean on top of BaseResponse. Setters store values as given, and
 * getters hand them back, except that every String getter turns a null into an empty string, so
 * callers can show text without null checks. Int fields start at 0 and hasNext starts at true.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * 他人空间按钮、引导文案控制
 */
public class OthersZoneBtnStatusResponse extends BaseResponse {
    /**
     * zoneGuideContent : ，解锁爆照通道!
     * isFollowed : true         关注状态
     * sex : 1
     * temptationOfMindImg :
     * bubbleContent : 描述文案
     * btnContent : 按钮文本
     * chatBtnStatus : 111
     * one2oneBtnStatus : 111
     * source : 111
     */

    private String zoneGuideContent;
    /**
     * The accessor pair is isFollowed/setFollowed, so bean tools see this property as followed
     * rather than isFollowed.
     */
    private boolean isFollowed; // 关注状态
    private int sex; // 性别，0 未设置，1 男，2女
    private String temptationOfMindImg; // 心动图片
    private String bubbleContent; // 描述文案
    private String btnContent; // 按钮文本
    private int chatBtnStatus; // 按钮显隐状态，0 隐藏，1 显示
    private int one2oneBtnStatus; // 一对一按钮显隐状态，0 隐藏，1 显示
    private int source; // 动态跳转到个人空间时，的来源（用于控制四种情况的按钮状态）
    /**
     * Starts true, so a response whose paging flag is never set reports that another page exists;
     * set it false on the last page.
     */
    private boolean hasNext = true;//是否有下一页

    public String getZoneGuideContent() {
        return zoneGuideContent == null ? "" : zoneGuideContent;
    }

    public void setZoneGuideContent(String zoneGuideContent) {
        this.zoneGuideContent = zoneGuideContent;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public void setFollowed(boolean followed) {
        isFollowed = followed;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTemptationOfMindImg() {
        return temptationOfMindImg == null ? "" : temptationOfMindImg;
    }

    public void setTemptationOfMindImg(String temptationOfMindImg) {
        this.temptationOfMindImg = temptationOfMindImg;
    }

    public String getBubbleContent() {
        return bubbleContent == null ? "" : bubbleContent;
    }

    public void setBubbleContent(String bubbleContent) {
        this.bubbleContent = bubbleContent;
    }

    public String getBtnContent() {
        return btnContent == null ? "" : btnContent;
    }

    public void setBtnContent(String btnContent) {
        this.btnContent = btnContent;
    }

    public int getChatBtnStatus() {
        return chatBtnStatus;
    }

    public void setChatBtnStatus(int chatBtnStatus) {
        this.chatBtnStatus = chatBtnStatus;
    }

    public int getOne2oneBtnStatus() {
        return one2oneBtnStatus;
    }

    public void setOne2oneBtnStatus(int one2oneBtnStatus) {
        this.one2oneBtnStatus = one2oneBtnStatus;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}
