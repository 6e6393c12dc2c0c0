/*
 * Carries a block of recommended users: a title, explain text, showTime, waitTime and a list of
 * user summaries. Both classes are Serializable, so the whole response can go into a Bundle or
 * Intent extra. getSimpleUserInfoViewList and the String getters return an empty list or "" in
 * place of null. Each user summary also has an isSelect flag that starts true.
 */
package com.yy.leopard.business.cose.response;

import com.yy.leopard.http.model.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendedUserResponse extends BaseResponse implements Serializable {

    private String explain;
    /**
     * showTime and waitTime are plain longs with no unit handling here.
     */
    private long showTime;
    private List<SimpleUserInfoViewListBean> simpleUserInfoViewList;
    private String title;
    private long waitTime;

    /**
     * An unset list yields a new empty list that is not stored.
     */
    public List<SimpleUserInfoViewListBean> getSimpleUserInfoViewList() {
        if (simpleUserInfoViewList == null) {
            return new ArrayList<>();
        }
        return simpleUserInfoViewList;
    }

    public String getExplain() {
        return explain == null ? "" : explain;
    }

    public long getShowTime() {
        return showTime;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    /**
     * Stores the given list itself, so later changes to that list show through the getter.
     */
    public void setSimpleUserInfoViewList(List<SimpleUserInfoViewListBean> SimpleUserInfoViewList) {
        this.simpleUserInfoViewList = SimpleUserInfoViewList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    /**
     * A static nested class, so its instances hold no reference to the enclosing response and
     * serialize on their own.
     */
    public static class SimpleUserInfoViewListBean implements Serializable {
        private int age;
        private String constellation;
        private String nickName;
        private int official;
        private int sex;
        private String userIcon;
        private long userId;
        private int vipLevel;
        /**
         * Defaults to true on construction, so every user starts selected until setSelect(false)
         * is called.
         */
        private boolean isSelect = true;//是否被选中

        public int getAge() {
            return age;
        }

        public String getConstellation() {
            return constellation == null ? "" : constellation;
        }

        public String getNickName() {
            return nickName == null ? "" : nickName;
        }

        public int getOfficial() {
            return official;
        }

        public int getSex() {
            return sex;
        }

        public String getUserIcon() {
            return userIcon == null ? "" : userIcon;
        }

        /**
         * A numeric id, unlike CoseBean's String id.
         */
        public long getUserId() {
            return userId;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOfficial(int official) {
            this.official = official;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setSex(int sex) {
            this.sex = sex;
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
}
