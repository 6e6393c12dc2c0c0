/*
 * Room stores one row per account, holding the profile, login times and token of each user who
 * signed in on this device. The unique index on userId keeps a second row for the same account
 * out. location and roleMode are @Ignore fields, so they live only in memory and are lost when a
 * User is read back from the table. The constructor marks every number as unset. clone gives a
 * copy that callers can change without touching the original.
 */
package com.yy.leopard.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * The signed-in user and the users that signed in before on this device, one row per userId in
 * table_user. isCurrentUser is 1 for the user now signed in and 0 for the others.
 */
@Entity(tableName = "table_user", indices = {@Index(value = "userId", unique = true)})
public class User implements Cloneable {

    // _id is only the Room row key and is separate from the account number in userId. The
    // constructor leaves it at 0, so Room generates it on the first insert.
    @PrimaryKey(autoGenerate = true)
    private int _id;
    // userId carries the unique index. Since the constructor starts it at -10000, two Users saved
    // without a real userId would both hold -10000 and collide on that index.
    private long userId;
    private String nickName;
    private int sex; // 0-男 1-女
    private int age;
    private int isCurrentUser; // 1-当前登录用户 0-否
    private long regTime;
    private long loginTime;
    private String password;
    private String token;
    private String userIcon;
    private int vipLevel;
    private long createTime;
    private long updateTime;
    private int fid;
    private int iconStatus;
    private int idCardStatus;
    private String mobileNo;
    private String userIdShow;
    private String userStatus;

    /**
     * 登录/注册时服务端返回的位置，不落库
     */
    @Ignore
    private String location;

    /**
     * 角色扮演模式 1-开启，随登录信息下发，不落库
     */
    @Ignore
    private int roleMode;

    /** Every number starts as -10000, "not provided", so UserUtil.syncUserInfo copies only those set. */
    public User() {
        // The chained assignment gives all five long fields the same -10000L. A field still
        // holding it after a server answer was not sent.
        userId = regTime = loginTime = createTime = updateTime = -10000L;
        // roleMode also starts at -10000 even though it is never stored. A User loaded from the
        // table therefore reads -10000 for roleMode until the login data sets it.
        sex = age = isCurrentUser = vipLevel = fid = iconStatus = idCardStatus = roleMode = -10000;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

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

    public int getIsCurrentUser() {
        return isCurrentUser;
    }

    public void setIsCurrentUser(int isCurrentUser) {
        this.isCurrentUser = isCurrentUser;
    }

    public long getRegTime() {
        return regTime;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getIconStatus() {
        return iconStatus;
    }

    public void setIconStatus(int iconStatus) {
        this.iconStatus = iconStatus;
    }

    public int getIdCardStatus() {
        return idCardStatus;
    }

    public void setIdCardStatus(int idCardStatus) {
        this.idCardStatus = idCardStatus;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getUserIdShow() {
        return userIdShow;
    }

    public void setUserIdShow(String userIdShow) {
        this.userIdShow = userIdShow;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getRoleMode() {
        return roleMode;
    }

    public void setRoleMode(int roleMode) {
        this.roleMode = roleMode;
    }

    @Override
    public User clone() throws CloneNotSupportedException {
        // super.clone copies each field one by one. Every field is a primitive or an immutable
        // String, so the copy shares no mutable state with the original. Because the class
        // implements Cloneable, the declared CloneNotSupportedException is not thrown here, but
        // callers must still catch it.
        return (User) super.clone();
    }

    @Override
    public String toString() {
        // The text leaves out password, token, mobileNo, createTime, updateTime, location and
        // roleMode. A number that was never set prints as -10000.
        return "User{" +
                "_id=" + _id +
                ", userId=" + userId +
                ", nickName='" + nickName + '\'' +
                ", sex=" + sex +
                ", age=" + age +
                ", isCurrentUser=" + isCurrentUser +
                ", regTime=" + regTime +
                ", loginTime=" + loginTime +
                ", userIcon='" + userIcon + '\'' +
                ", vipLevel=" + vipLevel +
                ", fid=" + fid +
                ", iconStatus=" + iconStatus +
                ", idCardStatus=" + idCardStatus +
                ", userIdShow='" + userIdShow + '\'' +
                ", userStatus='" + userStatus + '\'' +
                '}';
    }
}
