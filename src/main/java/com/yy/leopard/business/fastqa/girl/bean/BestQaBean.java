/*
 * Response model for a set of quick questions: a fail count, a next-day tip and a list of question
 * entries. Each entry pairs a question with its browse count and the users who browsed it. Getters
 * turn null strings into "" and null lists into a fresh empty ArrayList, so readers need no null
 * checks. Items added to such a returned list are not kept, because the field itself stays null.
 */
package com.yy.leopard.business.fastqa.girl.bean;

import com.yy.leopard.http.model.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BestQaBean extends BaseResponse implements Serializable {

    private int failNum;
    private List<QaViewsBean> qaViews;
    private String nextDayTips;

    public int getFailNum() {
        return failNum;
    }

    public void setFailNum(int failNum) {
        this.failNum = failNum;
    }

    public String getNextDayTips() {
        return nextDayTips == null ? "" : nextDayTips;
    }

    public void setNextDayTips(String nextDayTips) {
        this.nextDayTips = nextDayTips;
    }

    /**
     * Each call on a null field makes a new empty list; only setQaViews stores a list in the bean.
     */
    public List<QaViewsBean> getQaViews() {
        if (qaViews == null) {
            return new ArrayList<>();
        }
        return qaViews;
    }

    public void setQaViews(List<QaViewsBean> qaViews) {
        this.qaViews = qaViews;
    }

    /**
     * One question entry. Its nextDayTips is separate from the top-level one. fastQA gets no null
     * substitution, so getFastQA can return null.
     */
    public static class QaViewsBean {

        private int browseNum;
        private List<BrowseUserInfoBean> browseUserInfo;
        private FastQABean fastQA;
        private String nextDayTips;

        public String getNextDayTips() {
            return nextDayTips == null ? "" : nextDayTips;
        }

        public void setNextDayTips(String nextDayTips) {
            this.nextDayTips = nextDayTips;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public void setBrowseNum(int browseNum) {
            this.browseNum = browseNum;
        }

        public FastQABean getFastQA() {
            return fastQA;
        }

        public void setFastQA(FastQABean fastQA) {
            this.fastQA = fastQA;
        }

        /**
         * Same rule as the outer list: when no browsers are stored, a throwaway empty list is
         * returned.
         */
        public List<BrowseUserInfoBean> getBrowseUserInfo() {
            if (browseUserInfo == null) {
                return new ArrayList<>();
            }
            return browseUserInfo;
        }

        public void setBrowseUserInfo(List<BrowseUserInfoBean> browseUserInfo) {
            this.browseUserInfo = browseUserInfo;
        }

        /**
         * Brief profile of a user who viewed the question. Only the string fields are read back as
         * "" when null; age, sex and userId default to 0.
         */
        public static class BrowseUserInfoBean {

            private int age;
            private String constellation;
            private String nickName;
            private int sex;
            private String userIcon;
            private long userId;

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getConstellation() {
                return constellation == null ? "" : constellation;
            }

            public void setConstellation(String constellation) {
                this.constellation = constellation;
            }

            public String getNickName() {
                return nickName == null ? "" : nickName;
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

            public String getUserIcon() {
                return userIcon == null ? "" : userIcon;
            }

            public void setUserIcon(String userIcon) {
                this.userIcon = userIcon;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }
        }

        /**
         * The question itself: text, a numeric type, an answer status, an integral value and the
         * option strings. The numeric codes are stored as received and are not interpreted here.
         */
        public static class FastQABean {

            private int ansStatus;
            private int queId;
            private String queInfo;
            private int queType;
            private int ansIntegral;
            private List<String> queItemList;

            public int getAnsStatus() {
                return ansStatus;
            }

            public void setAnsStatus(int ansStatus) {
                this.ansStatus = ansStatus;
            }

            public int getQueId() {
                return queId;
            }

            public void setQueId(int queId) {
                this.queId = queId;
            }

            public String getQueInfo() {
                return queInfo == null ? "" : queInfo;
            }

            public void setQueInfo(String queInfo) {
                this.queInfo = queInfo;
            }

            public int getQueType() {
                return queType;
            }

            public void setQueType(int queType) {
                this.queType = queType;
            }

            /**
             * A question with no options yields an empty list, so looping over it simply does
             * nothing.
             */
            public List<String> getQueItemList() {
                if (queItemList == null) {
                    return new ArrayList<>();
                }
                return queItemList;
            }

            public void setQueItemList(List<String> queItemList) {
                this.queItemList = queItemList;
            }

            public int getAnsIntegral() {
                return ansIntegral;
            }

            public void setAnsIntegral(int ansIntegral) {
                this.ansIntegral = ansIntegral;
            }
        }
    }
}
