/*
 * Holds the heart-gift payload: an order id, snackbar text and image, a list of reward entries and
 * a list of heart entries, with each entry modelled by a nested static class. The outer object
 * only stores and returns these values. Its one piece of logic is a null guard on the reward list.
 * heartList and the snackbar fields come back exactly as stored, so they can be null.
 */
package com.yy.leopard.business.msg.chat.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GirlHeartBean {
    private String giftOrderId;
    private String snackbarWord;
    private String snackbarImage;
    private List<ListReward> listReward;

    /**
     * Unlike listReward, this field has no null guard. getHeartList returns null when nothing was
     * set, so callers must check it before iterating.
     */
    private List<HeartListBean> heartList;

    /**
     * On null this builds a new empty ArrayList on every call and does not store it back. Items
     * added to the returned list are therefore lost until setListReward stores a real list.
     */
    public List<ListReward> getListReward() {
        if (listReward == null) {
            return new ArrayList<>();
        }
        return listReward;
    }

    public void setListReward(List<ListReward> listReward) {
        this.listReward = listReward;
    }

    public String getGiftOrderId() {
        return giftOrderId;
    }

    public void setGiftOrderId(String giftOrderId) {
        this.giftOrderId = giftOrderId;
    }

    public String getSnackbarWord() {
        return snackbarWord;
    }

    public void setSnackbarWord(String snackbarWord) {
        this.snackbarWord = snackbarWord;
    }

    public String getSnackbarImage() {
        return snackbarImage;
    }

    public void setSnackbarImage(String snackbarImage) {
        this.snackbarImage = snackbarImage;
    }

    public List<HeartListBean> getHeartList() {
        return heartList;
    }

    public void setHeartList(List<HeartListBean> heartList) {
        this.heartList = heartList;
    }

    /**
     * One heart entry. giftStatus, giftScore and rewardIntegral are primitives, so unset values
     * read as 0, and successGetReward reads as false. Only userIconUrl is null-guarded; id and
     * imageUrl can come back null.
     */
    public static class HeartListBean {
        /**
         * id : 2
         * giftStatus : 1
         * giftScore :
         * rewardIntegral : 100
         * successGetReward : true
         */

        private String id;
        private String imageUrl;
        private String userIconUrl;
        private int giftStatus;
        private int giftScore;
        private int rewardIntegral;
        private boolean successGetReward;

        public boolean isSuccessGetReward() {
            return successGetReward;
        }

        public void setSuccessGetReward(boolean successGetReward) {
            this.successGetReward = successGetReward;
        }

        public int getRewardIntegral() {
            return rewardIntegral;
        }

        public void setRewardIntegral(int rewardIntegral) {
            this.rewardIntegral = rewardIntegral;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Maps a null icon URL to "" so callers can pass it on without a null check. An icon URL
         * explicitly set to "" gives the same result.
         */
        public String getUserIconUrl() {
            return userIconUrl == null ? "" : userIconUrl;
        }

        public void setUserIconUrl(String userIconUrl) {
            this.userIconUrl = userIconUrl;
        }

        public int getGiftStatus() {
            return giftStatus;
        }

        public void setGiftStatus(int giftStatus) {
            this.giftStatus = giftStatus;
        }

        public int getGiftScore() {
            return giftScore;
        }

        public void setGiftScore(int giftScore) {
            this.giftScore = giftScore;
        }
    }

    /**
     * One reward line that can go through Java serialization. All three text getters turn null
     * into "". endTime reads 0 and isReward reads false when never set.
     */
    public static class ListReward implements Serializable {
        private boolean isReward;
        private String describe;//描述
        private String color;//颜色
        private long endTime;
        private String additionalDescribe;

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

        /**
         * The boolean field named isReward is exposed through the pair isReward()/setReward(),
         * which is the bean naming for a boolean property called reward.
         */
        public boolean isReward() {
            return isReward;
        }

        public void setReward(boolean reward) {
            isReward = reward;
        }
    }
}
