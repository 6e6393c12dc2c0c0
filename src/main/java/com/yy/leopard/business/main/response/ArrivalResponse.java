/*
 * Holds the /system/arrival answer beside the status fields inherited from BaseResponse, filled
 * through the setters. The four switches are plain ints that read 0 when the answer omits them,
 * and welcomeVip then stays null; its texts are what ShowWelcomeBackEvent passes on.
 * LocationListBean is a separate nested shape pairing a user id with a distance and the location
 * it was measured from, all kept as strings.
 */
package com.yy.leopard.business.main.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Answer of /system/arrival (sent at start with the push client id): switches for location,
 * the delete-user button, the festival skin and sending money, and the welcome-back texts.
 */
public class ArrivalResponse extends BaseResponse {
    /**
     * Read as an int: an absent key leaves 0, the same as an explicit 0, so a caller cannot tell
     * the two apart.
     */
    private int locationSwitch;
    private int isShowDeleteUserBtn;
    private int festivalSkinSwitch;
    private int sendMoneySwitch;
    /**
     * Null when the answer carries no welcome-back texts; nothing here supplies a default.
     */
    private WelcomeVipBean welcomeVip;

    public int getLocationSwitch() {
        return locationSwitch;
    }

    public void setLocationSwitch(int locationSwitch) {
        this.locationSwitch = locationSwitch;
    }

    public int getIsShowDeleteUserBtn() {
        return isShowDeleteUserBtn;
    }

    public void setIsShowDeleteUserBtn(int isShowDeleteUserBtn) {
        this.isShowDeleteUserBtn = isShowDeleteUserBtn;
    }

    public int getFestivalSkinSwitch() {
        return festivalSkinSwitch;
    }

    public void setFestivalSkinSwitch(int festivalSkinSwitch) {
        this.festivalSkinSwitch = festivalSkinSwitch;
    }

    public int getSendMoneySwitch() {
        return sendMoneySwitch;
    }

    public void setSendMoneySwitch(int sendMoneySwitch) {
        this.sendMoneySwitch = sendMoneySwitch;
    }

    public WelcomeVipBean getWelcomeVip() {
        return welcomeVip;
    }

    public void setWelcomeVip(WelcomeVipBean welcomeVip) {
        this.welcomeVip = welcomeVip;
    }

    /**
     * Texts of the welcome-back dialog.
     */
    public static class WelcomeVipBean {
        private String content;
        private String btn;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBtn() {
            return btn;
        }

        public void setBtn(String btn) {
            this.btn = btn;
        }
    }

    /**
     * Distance to one user, kept with the location it was measured from.
     */
    public static class LocationListBean {
        private String userId;
        private String location;
        private String distance;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getDistance() {
            // Kept as the server's string, not a number, so any unit or formatting comes from the
            // answer.
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
