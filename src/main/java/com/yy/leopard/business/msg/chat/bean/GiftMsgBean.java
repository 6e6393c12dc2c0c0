/*
 * Gift message payload, not a server response subclass. It holds the gift id, images, name and
 * price, the user nickname, a collection id, the send count, several tip texts, a robot marker, a
 * package record id, a status with its text, a show-once flag, receive-gift text and a list of
 * rewards. Null handling is mixed: giftImg, giftName, userNickname and collectionId are returned
 * as stored, while the other string getters and the reward list getter substitute empty values.
 */
package com.yy.leopard.business.msg.chat.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GiftMsgBean {
    private int giftId;
    private String giftImg;
    private String giftImgHead;
    private String giftName;
    private int price;
    private String userNickname;
    private String collectionId;
    //送礼次数
    private int giftSendCount;
    private String fromTips;
    private String toTips;
    /**
     * Stored as a String, not a boolean. Its getter returns "" when it is null.
     */
    private String isRobot;

    private String giftPackageRecordId;
    private String toTipsNew;

    private String statusTips;

    /**
     * The int status and show-once fields default to 0 when never set.
     */
    private int giftStatus;

    private int showOnce;

    private String receiveGiftTips;

    public String getReceiveGiftTips() {
        return receiveGiftTips == null ? "" : receiveGiftTips;
    }

    public void setReceiveGiftTips(String receiveGiftTips) {
        this.receiveGiftTips = receiveGiftTips;
    }

    /**
     * Declared after the receive-tips accessors, but it is an ordinary instance field like the
     * others.
     */
    private List<ListReward> listReward;

    public List<ListReward> getListReward() {
        // Returns a new empty list when none was set. Items added to that list are not kept in
        // this object.
        if (listReward == null) {
            return new ArrayList<>();
        }
        return listReward;
    }

    public void setListReward(List<ListReward> listReward) {
        this.listReward = listReward;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }


    public String getGiftImg() {
        // Returned as stored, so this can be null, while getGiftImgHead falls back to "".
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getGiftImgHead() {
        return giftImgHead == null ? "" : giftImgHead;
    }

    public void setGiftImgHead(String giftImgHead) {
        this.giftImgHead = giftImgHead;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }


    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public int getGiftSendCount() {
        return giftSendCount;
    }

    public void setGiftSendCount(int giftSendCount) {
        this.giftSendCount = giftSendCount;
    }

    public String getFromTips() {
        return fromTips == null ? "" : fromTips;
    }

    public void setFromTips(String fromTips) {
        this.fromTips = fromTips;
    }

    public String getToTips() {
        return toTips == null ? "" : toTips;
    }

    public void setToTips(String toTips) {
        this.toTips = toTips;
    }

    public String getGiftPackageRecordId() {
        return giftPackageRecordId == null ? "" : giftPackageRecordId;
    }

    public void setGiftPackageRecordId(String giftPackageRecordId) {
        this.giftPackageRecordId = giftPackageRecordId;
    }

    public String getToTipsNew() {
        return toTipsNew == null ? "" : toTipsNew;
    }

    public void setToTipsNew(String toTipsNew) {
        this.toTipsNew = toTipsNew;
    }

    public String getStatusTips() {
        return statusTips == null ? "" : statusTips;
    }

    public void setStatusTips(String statusTips) {
        this.statusTips = statusTips;
    }

    public int getGiftStatus() {
        return giftStatus;
    }

    public void setGiftStatus(int giftStatus) {
        this.giftStatus = giftStatus;
    }

    public int getShowOnce() {
        return showOnce;
    }

    public void setShowOnce(int showOnce) {
        this.showOnce = showOnce;
    }

    public String getIsRobot() {
        return isRobot == null ? "" : isRobot;
    }

    public void setIsRobot(String isRobot) {
        this.isRobot = isRobot;
    }

    /**
     * One reward entry, with a description, a long end time, additional text, a reward flag and a
     * color string, where all three string getters return "" for null. It implements Serializable,
     * but the enclosing GiftMsgBean does not, so only the entries can go through Java
     * serialization on their own.
     */
    public static class ListReward implements Serializable {

        private String describe;
        private long endTime;
        private String additionalDescribe;
        /**
         * The field is named isReward, but its accessors are isReward() and setReward().
         * Field-based mappers therefore use the name isReward, while accessor-based tools see a
         * property named reward.
         */
        private boolean isReward;
        private String color;

        public String getAdditionalDescribe() {
            return additionalDescribe == null ? "" : additionalDescribe;
        }

        public void setAdditionalDescribe(String additionalDescribe) {
            this.additionalDescribe = additionalDescribe;
        }

        public String getColor() {
            return color == null ? "" : color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getDescribe() {
            return describe == null ? "" : describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public boolean isReward() {
            return isReward;
        }

        public void setReward(boolean reward) {
            isReward = reward;
        }
    }


}
