/*
 * Carries one gift broadcast: the gift's id, image, name and info text, plus the sender's
 * nickname, icon, id, sex, vip level and a type. String getters return "" in place of null, so
 * views can show them without null checks, and numbers read as 0 when unset.
 */
package com.yy.leopard.business.cose.response;

/**
 * 礼物广播信息
 */
public class BroadCastGiftBean {

    private String giftId;
    private String giftImg;
    private String giftName;
    private String info;
    private String nickName;
    private int sex;
    private int type;
    private String userIcon;
    /**
     * userId is numeric here, while CoseBean keeps its user id as a String.
     */
    private long userId;
    private int vipLevel;

    /**
     * Setters store null as given; the empty-string substitution happens only on read.
     */
    public String getGiftId() {
        return giftId == null ? "" : giftId;
    }

    public String getGiftImg() {
        return giftImg == null ? "" : giftImg;
    }

    public String getGiftName() {
        return giftName == null ? "" : giftName;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public int getSex() {
        return sex;
    }

    public int getType() {
        return type;
    }

    public String getUserIcon() {
        return userIcon == null ? "" : userIcon;
    }

    public long getUserId() {
        return userId;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
