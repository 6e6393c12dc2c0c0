/*
 * Response holding header data for another user's space view: relationship and chat-button codes,
 * identity and icon fields, body and match values, counts and a tag list. Every getter returns its
 * field exactly as stored, with no null-to-empty or default substitution, so String fields and the
 * userTags list read null and numeric fields read 0 until set.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

public class OtherSpaceHeaderResponse extends BaseResponse {

    private int relationship;//好友状态
    private int chatBtnStatus;//聊天按钮状态（1.显示聊天、聊天记录；2.显示聊天、礼物墙；3.显示聊天、五分钟恋爱；4.不显示聊天按钮）

    private String nickname;//昵称
    /**
     * sex is an int code; nothing here restricts its values.
     */
    private int sex;
    private String signature;
    /**
     * An int, so it holds whole percentages only; no range such as 0 to 100 is checked here.
     */
    private int matchMirrorPercent;
    private String matchMirrorDesc;
    /**
     * height and weight are int with no unit attached here, and read 0 when unset.
     */
    private int height;
    private int weight;

    private int userIconStatus;//头像状态 1审核通过、2审核中、3审核失败、4无头像
    /**
     * userId is a long and reads 0 until set.
     */
    private long userId;
    private String userIconUrl;//头像地址
    private int receiveGiftCount;
    /**
     * constellation is a String whose getter may return null, unlike the null-to-empty getters of
     * MySpaceHeaderResponse.
     */
    private String constellation;
    private int age;

    private int diamondUserCount;//送出的钻石
    private List<String> userTags;

    /**
     * isMatchMirror is an int code, not a boolean, so callers compare it to numeric values.
     */
    private int isMatchMirror;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getChatBtnStatus() {
        return chatBtnStatus;
    }

    public void setChatBtnStatus(int chatBtnStatus) {
        this.chatBtnStatus = chatBtnStatus;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getDiamondUserCount() {
        return diamondUserCount;
    }

    public void setDiamondUserCount(int diamondUserCount) {
        this.diamondUserCount = diamondUserCount;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getIsMatchMirror() {
        return isMatchMirror;
    }

    public void setIsMatchMirror(int isMatchMirror) {
        this.isMatchMirror = isMatchMirror;
    }

    public String getNickname() {
        // Returns null when unset; callers that display it need their own fallback.
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getReceiveGiftCount() {
        return receiveGiftCount;
    }

    public void setReceiveGiftCount(int receiveGiftCount) {
        this.receiveGiftCount = receiveGiftCount;
    }

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getUserIconStatus() {
        return userIconStatus;
    }

    public void setUserIconStatus(int userIconStatus) {
        this.userIconStatus = userIconStatus;
    }

    public String getUserIconUrl() {
        // Returned as stored; nothing here ties it to userIconStatus.
        return userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public List<String> getUserTags() {
        // May return null; iterating it without a check throws NullPointerException.
        return userTags;
    }

    public void setUserTags(List<String> userTags) {
        this.userTags = userTags;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getMatchMirrorDesc() {
        return matchMirrorDesc;
    }

    public void setMatchMirrorDesc(String matchMirrorDesc) {
        this.matchMirrorDesc = matchMirrorDesc;
    }

    public int getMatchMirrorPercent() {
        return matchMirrorPercent;
    }

    public void setMatchMirrorPercent(int matchMirrorPercent) {
        this.matchMirrorPercent = matchMirrorPercent;
    }
}
