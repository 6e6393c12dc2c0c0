/*
 * Response model for a sign-in panel, carrying display flags, text for the title, button and tips,
 * a task id, a consecutive-day count and a per-day activity list. Every String getter turns null
 * into an empty string, and the list getter turns null into a new empty list. The setters store
 * whatever they are given, including null, so null handling happens only on the read side.
 */
package com.yy.leopard.business.main.response;

import com.yy.leopard.business.main.bean.DaysActivityList;
import com.yy.leopard.http.model.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoginActivityResponse extends BaseResponse implements Serializable {
    /**
     * 是否显示签到有礼
     */
    private int isShow;
    /**
     * 签到标题
     */
    private String title;
    private long taskId;
    /**
     * 按钮文案
     */
    private String btnText;
    /**
     * 副标题
     */
    private String subtitle;
    /**
     * 提示文案
     */
    private String tips;
    private int jump;
    private String newReward;
    /**
     * 是否注册
     */
    private int isRegist;
    /**
     * 连续签到天数
     */
    private String continuousDays;

    private List<DaysActivityList> daysActivityList;

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getBtnText() {
        return btnText == null ? "" : btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public int getJump() {
        return jump;
    }

    public void setJump(int jump) {
        this.jump = jump;
    }

    public String getTips() {
        return tips == null ? "" : tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getNewReward() {
        return (newReward == null ? "" : newReward);
    }

    public void setNewReward(String newReward) {
        this.newReward = newReward;

    }

    public int getIsRegist() {
        return isRegist;
    }

    public void setIsRegist(int isRegist) {
        this.isRegist = isRegist;
    }

    /**
     * The consecutive-day count arrives as a String, not a number, so callers have to parse it
     * themselves, and an unset value reads as "" rather than 0.
     */
    public String getContinuousDays() {
        return (continuousDays == null ? "" : continuousDays);
    }

    public void setContinuousDays(String continuousDays) {
        this.continuousDays = continuousDays;
    }

    /**
     * A null list is replaced by a fresh empty list on each call and is not stored, so adding to
     * the result does not change this response.
     */
    public List<DaysActivityList> getDaysActivityList() {
        return (daysActivityList == null ? new ArrayList<DaysActivityList>() : daysActivityList);
    }

    public void setDaysActivityList(List<DaysActivityList> daysActivityList) {
        this.daysActivityList = daysActivityList;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getTitle() {
        return (title == null ? "" : title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
