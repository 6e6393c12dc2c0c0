/*
 * A mutable data holder for one user's profile: ids, nickname, icon fields, phone number, status
 * codes, sex, birthday, timestamps, platform openId, fid and maxClick. Each private field has a
 * matching getter and setter with no checks or derived logic, so a getter returns exactly what its
 * setter last stored. Numeric fields start at zero and strings at null until set.
 */
package com.yy.leopard.entities;

public class UserInfo {

    /**
     * userId and userIdShow further down are two separate fields; nothing here keeps them in step.
     */
    private long userId;
    private String nickName;

    /**
     * iconStatus, userStatus, wxStatus and idCardStatus are plain ints with no constants or range
     * checks here, so any value a caller sets is kept as is.
     */
    private int iconStatus;
    private String defaultIcon;
    private String mobileNo; //手机号

    private int userStatus;

    private int sex;

    /**
     * birthday, updateTime and createTime are stored as raw long values; this class neither
     * converts nor checks their unit.
     */
    private long birthday;
    private long updateTime; //修改时间
    private String ptOpenId; //平台openId
    private int wxStatus;


    private String mobileType;//客户端
    private long createTime;
    private long userIdShow;
    private int idCardStatus;
    /**
     * fid and maxClick are plain ints with no limits applied here.
     */
    private int fid;
    private int maxClick;


    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(String defaultIcon) {
        this.defaultIcon = defaultIcon;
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

    public int getMaxClick() {
        return maxClick;
    }

    public void setMaxClick(int maxClick) {
        this.maxClick = maxClick;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPtOpenId() {
        return ptOpenId;
    }

    public void setPtOpenId(String ptOpenId) {
        this.ptOpenId = ptOpenId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserIdShow() {
        return userIdShow;
    }

    public void setUserIdShow(long userIdShow) {
        this.userIdShow = userIdShow;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public int getWxStatus() {
        return wxStatus;
    }

    public void setWxStatus(int wxStatus) {
        this.wxStatus = wxStatus;
    }
}
