/*
 * Holds one response page as a list of UserListBean rows plus an int hasNext flag, both filled
 * through plain setters and read through getters with no logic of their own; the nested
 * UserListBean is the per-row record of user fields and grade fields.
 */
package com.yy.leopard.business.msg.favor;

import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

/**
 * A page of /grade/getReceiveGradeList or /grade/getMyGradeList: the grades received or given,
 * and hasNext (0 on the last page).
 */
public class FavorGetBean extends BaseResponse {
    /**
     * Stays null until setUserList is called, so readers should check it before iterating a page
     * that came back without rows.
     */
    private List<UserListBean> userList;
    /**
     * An int flag rather than a boolean; a page whose value was never set reads as 0.
     */
    private int hasNext;

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * One grade: the other user, the stars (score), its message and time, isRead ("0" unread) and
     * createTime (the paging key of the next page).
     */
    public static class UserListBean {
        private long userId;
        private String nickName;
        private String userIcon;
        private int sex;
        private int vipLevel;
        /**
         * Plain int with no range check here; any bounds on the star count are up to the code that
         * sets or reads it.
         */
        private int score;
        private String gradeMessage;
        private String showTime;
        /**
         * Kept as a String, so a check for unread must compare text with equals rather than ==,
         * and a missing value is null, not "0".
         */
        private String isRead;
        /**
         * A long value that reads as 0 when it was never set.
         */
        private long createTime;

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

        public int getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getGradeMessage() {
            return gradeMessage;
        }

        public void setGradeMessage(String gradeMessage) {
            this.gradeMessage = gradeMessage;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
