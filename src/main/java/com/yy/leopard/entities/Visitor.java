/*
 * Room keys table_visitor on the pair (userId, currentUserId), so one visitor is stored once for
 * each account they visited. readStatus is kept out of the table and set only for display.
 */
package com.yy.leopard.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;

/**
 * A user who visited the current user's space. One row per visitor and current user, so several
 * accounts on one device keep their own visitor lists.
 */
@Entity(tableName = "table_visitor", primaryKeys = {"userId", "currentUserId"})
public class Visitor {

    // userId is the visitor and forms the key together with currentUserId. For example, visitor 5
    // seen by accounts 1 and 2 gives the rows (5, 1) and (5, 2). A second save of (5, 1) addresses
    // the same row.
    private long userId;
    private String nickname;
    private String userIconUrl;
    private int sex;
    private int age;
    private long accessTime;
    // currentUserId has no default of its own, so a Visitor saved without it is filed under
    // account 0.
    private long currentUserId;
    private String signature;
    private int visitTimes;
    /** 0 unread, 1 read: shown in the visitor list only, not stored. */
    @Ignore
    private int readStatus;

    // Room builds each loaded Visitor with the no-argument constructor and leaves this @Ignore
    // field at 0. Every visitor read from the table therefore counts as unread until the caller
    // sets readStatus.
    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public Visitor() {
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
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

    public long getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(long accessTime) {
        this.accessTime = accessTime;
    }

    public long getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getVisitTimes() {
        return visitTimes;
    }

    public void setVisitTimes(int visitTimes) {
        this.visitTimes = visitTimes;
    }
}
