/*
 * Holds the result of starting a one-to-one game: the game type, a popup flag, an image, and the
 * matched user's id, nickname, age and icon. String getters return "" in place of null.
 */
package com.yy.leopard.business.cose.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * 开始游戏
 */
public class StartGameResponse extends BaseResponse {
    /**
     * Known values for oneToOneGameType; any other value matches neither constant.
     */
    public static final int QA = 1;
    public static final int SCENARIOMATCH = 2;

    private int oneToOneGameType;
    /**
     * popup is a plain int flag with no meaning assigned in this class.
     */
    private int popup;
    private String temptationOfMindImg;
    private int userAge;
    private String userIcon;
    /**
     * The user id is a String here, unlike the numeric ids in BroadCastGiftBean and
     * RecommendedUserResponse.
     */
    private String userId;
    private String userNickname;

    public int getOneToOneGameType() {
        return oneToOneGameType;
    }

    public int getPopup() {
        return popup;
    }

    public String getTemptationOfMindImg() {
        return temptationOfMindImg == null ? "" : temptationOfMindImg;
    }

    public int getUserAge() {
        return userAge;
    }

    public String getUserIcon() {
        return userIcon == null ? "" : userIcon;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getUserNickname() {
        return userNickname == null ? "" : userNickname;
    }

    public void setOneToOneGameType(int oneToOneGameType) {
        this.oneToOneGameType = oneToOneGameType;
    }

    public void setPopup(int popup) {
        this.popup = popup;
    }

    public void setTemptationOfMindImg(String temptationOfMindImg) {
        this.temptationOfMindImg = temptationOfMindImg;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
