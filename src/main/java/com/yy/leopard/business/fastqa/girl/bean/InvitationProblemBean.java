/*
 * Holds the reply to a question prompt as two nested beans: promUserInfo for the asking user and
 * fastQA for the question. Both nested beans are Serializable, like the outer class, and are
 * filled through setters. The string getters of both return an empty string instead of null. The
 * ints read 0 when a field was never set, and the list and the nested beans themselves may be
 * null.
 */
package com.yy.leopard.business.fastqa.girl.bean;

import com.yy.leopard.http.model.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * /fastqa/getQAPrompt: a question a user asks the girl to answer, with that user.
 */
public class InvitationProblemBean extends BaseResponse implements Serializable {

    /**
     * Null until set; getPromUserInfo returns it as is, so callers check for null before reading
     * the user's fields.
     */
    private PromUserInfoBean promUserInfo;
    private FastQABean fastQA;

    public PromUserInfoBean getPromUserInfo() {
        return promUserInfo;
    }

    public void setPromUserInfo(PromUserInfoBean promUserInfo) {
        this.promUserInfo = promUserInfo;
    }

    public FastQABean getFastQA() {
        return fastQA;
    }

    public void setFastQA(FastQABean fastQA) {
        this.fastQA = fastQA;
    }

    /**
     * Profile of the user behind the prompt. Its string getters turn a null field into an empty
     * string, so text can be shown directly, while userId, age and sex read 0 when never set.
     */
    public static class PromUserInfoBean implements Serializable {

        private long userId;
        private String nickName;
        private String userIcon;
        private int age;
        private String constellation;
        private int sex;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName == null ? "" : nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserIcon() {
            return userIcon == null ? "" : userIcon;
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
            return constellation == null ? "" : constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }

    /**
     * The question itself; queId here is an int, while QueIdBean and the other question beans in
     * this package hold it as a String.
     */
    public static class FastQABean implements Serializable {

        private int queId;
        private String queInfo;
        private int queType;
        private List<String> queItemList;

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
         * No empty-list fallback like the string getters have, so an absent option list comes back
         * null and must be checked before iterating.
         */
        public List<String> getQueItemList() {
            return queItemList;
        }

        public void setQueItemList(List<String> queItemList) {
            this.queItemList = queItemList;
        }
    }
}
