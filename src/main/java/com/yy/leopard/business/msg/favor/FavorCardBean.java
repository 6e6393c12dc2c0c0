/*
 * Mutable holder for one grading card's values, filled through its setters and read back through
 * its getters. No method checks, converts or links any value, so the codes and ranges in the class
 * comment hold only as far as the code that fills the card keeps them. A freshly built card has
 * every number at zero and every text at null.
 */
package com.yy.leopard.business.msg.favor;

/**
 * One heartbeat grading card: the user shown, why (source, with its label colour), what the user
 * has (iconType 1 dynamics, 2 photos, 3 voice, 4 video, with iconNum) and the stars given
 * (0 not graded yet).
 */
public class FavorCardBean {
    private long userId;
    private String nickName;
    private String userIcon;
    private int age;
    private String constellation;
    private String source;
    private String labelColor;
    private int vipLevel;
    /**
     * Kept as a bare int; nothing here ties it to iconNum or rejects a code outside the documented
     * ones.
     */
    private int iconType;
    private int iconNum;
    /**
     * Held as text rather than a number, unlike userId, and left null on a new card until its
     * setter is called.
     */
    private String dynamicId;
    /**
     * Starts at 0 on a new card, which the class comment reads as not graded; setStars stores any
     * int, negative included.
     */
    private int stars;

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

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getLabelColor() {
        return labelColor;
    }

    public void setLabelColor(String labelColor) {
        this.labelColor = labelColor;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public int getIconNum() {
        return iconNum;
    }

    public void setIconNum(int iconNum) {
        this.iconNum = iconNum;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }
}
