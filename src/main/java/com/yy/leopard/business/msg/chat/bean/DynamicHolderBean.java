/*
 * Holds the ext JSON of a dynamic-card message as two nested data classes: the outer object wraps
 * one PushDyExt, and readers reach the pushed dynamic's fields through getPushDyExt(). There is no
 * logic here, and no annotation renames any field, so the field and accessor names carry the JSON
 * keys.
 */
package com.yy.leopard.business.msg.chat.bean;

/**
 * The ext JSON of a dynamic-card chat message: {"pushDyExt":{...}} with the pushed dynamic.
 */
public class DynamicHolderBean {
    /**
     * Stays null until set, for example when the parsed JSON has no pushDyExt key, so readers must
     * check it before reading the dynamic's fields.
     */
    private PushDyExt pushDyExt;

    public PushDyExt getPushDyExt() {
        return pushDyExt;
    }

    public void setPushDyExt(PushDyExt pushDyExt) {
        this.pushDyExt = pushDyExt;
    }

    /**
     * The pushed dynamic: id, first media path and type (1 picture, 3 video), create time in ms,
     * topic name and text, and its owner.
     */
    public static class PushDyExt {
        /**
         * The dynamic's id is kept as a String, while the owner's userId below is a long.
         */
        private String dynamicId;
        private String filePath;
        /**
         * Per the class comment, 1 is a picture and 3 a video; as an int it reads 0 when the key
         * is absent.
         */
        private int fileType;
        /**
         * Milliseconds, per the class comment; 0 when the key is absent.
         */
        private long createTime;
        private String topicName;
        private String content;
        /**
         * The dynamic's owner; as a long it reads 0 when the key is absent.
         */
        private long userId;
        private String nickName;
        private String userIcon;

        public String getDynamicId() {
            return dynamicId;
        }

        public void setDynamicId(String dynamicId) {
            this.dynamicId = dynamicId;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }
    }
}
