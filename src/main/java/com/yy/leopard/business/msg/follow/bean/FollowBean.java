/*
 * Plain data holder for one user row of the follow lists, with getters and setters and no logic;
 * relationType and hasRead are bare ints, so their meanings hold only in the code that compares
 * them.
 */
package com.yy.leopard.business.msg.follow.bean;

/**
 * One row of the follow lists: the user, and the relation to me (0 none, 1 I follow, 2 each
 * other, 3 follows me) and whether the row was seen (hasRead 1).
 */
public class FollowBean {
    private long userId;
    private String nickName;
    private String userIcon;
    private int sex;
    /**
     * Stays 0 when it was never set, which looks the same as a literal age of 0.
     */
    private int age;
    /**
     * Stays null when it was never set, so callers check it before appending it to text.
     */
    private String constellation;
    private int relationType;
    /**
     * An int flag, not a boolean; an unset value reads as 0, which does not match the value 1 that
     * means seen.
     */
    private int hasRead;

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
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

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public int getHasRead() {
        return hasRead;
    }

    public void setHasRead(int hasRead) {
        this.hasRead = hasRead;
    }
}
