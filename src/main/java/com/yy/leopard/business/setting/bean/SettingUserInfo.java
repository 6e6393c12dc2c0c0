/*
 * Holds the profile fields the settings screen shows and edits. It is filled from the server
 * response and then changed in place as each edit succeeds. Every field is read and written
 * through plain getters and setters, with no checks.
 */
package com.yy.leopard.business.setting.bean;

import com.yy.leopard.business.space.bean.MultiMediaBean;
import java.util.List;

/**
 * The user's own profile as the profile settings show it (/setting/getUserSettingInfor).
 */
public class SettingUserInfo {

    private long userId;
    private String nickName;
    private String userIcon;
    private int iconStatus; // 0: the avatar is being reviewed
    /**
     * The birthday dialog sets this together with constellation.
     */
    private String birthday;
    private String constellation;
    /**
     * In centimetres, as the screen shows it; 0 or less shows as blank. Weight below works the
     * same way in kilograms.
     */
    private int height;
    private int weight;
    /**
     * Province and city are kept as names only, and they seed the area dialog by name.
     */
    private String provinceName;
    private String cityName;
    private String profession;
    private String income;
    /**
     * An int code that the screen turns into text and back through EmotionalStateDialog. objective
     * does the same through AimDialog.
     */
    private int emotionalState;
    private int objective;
    private String signature;
    /**
     * Replaced locally by the percent each edit reports. At 100 or above the screen hides the
     * completion tip.
     */
    private int completePercent; // how much of the profile is filled in, in percent
    /**
     * Tags and interests may be null. Only entries with show set are displayed, and a list
     * returned by an edit screen replaces the whole list.
     */
    private List<MyTags> tags;
    private List<MyTags> interests;
    private List<MultiMediaBean> showFiles; // the wonderful moments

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

    public int getIconStatus() {
        return iconStatus;
    }

    public void setIconStatus(int iconStatus) {
        this.iconStatus = iconStatus;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public int getEmotionalState() {
        return emotionalState;
    }

    public void setEmotionalState(int emotionalState) {
        this.emotionalState = emotionalState;
    }

    public int getObjective() {
        return objective;
    }

    public void setObjective(int objective) {
        this.objective = objective;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getCompletePercent() {
        return completePercent;
    }

    public void setCompletePercent(int completePercent) {
        this.completePercent = completePercent;
    }

    public List<MyTags> getTags() {
        return tags;
    }

    public void setTags(List<MyTags> tags) {
        this.tags = tags;
    }

    public List<MyTags> getInterests() {
        return interests;
    }

    public void setInterests(List<MyTags> interests) {
        this.interests = interests;
    }

    public List<MultiMediaBean> getShowFiles() {
        return showFiles;
    }

    public void setShowFiles(List<MultiMediaBean> showFiles) {
        this.showFiles = showFiles;
    }

}
