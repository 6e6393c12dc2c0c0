/*
 * Mutable holder for one like-stack card and the pop-up that may follow a like, set field by field
 * and read back through getters with no checks or derived values. The card data and the pop-up
 * text travel together in one object, so whoever fills it decides which pop-up fields matter. A
 * new instance has numbers at zero, text and the video at null, and showWelcome false.
 */
package com.yy.leopard.business.msg.favor;

import com.yy.leopard.business.space.bean.MultiMediaBean;

/**
 * One card of the "like you" stack on the home tab, also used for the like pop-up: the user,
 * the card type (0 a user card, -1 the welcome / say-hi card), the card's video (type 3 plays),
 * whether it is the welcome card, and the pop-up to show after a like (windowType 0 none) with
 * its title, text, buttons and picture.
 */
public class FavorCardLikeBean {
    private long userId;
    private String nickName;
    private String userIcon;
    private int age;
    private String constellation;
    /**
     * Defaults to 0, the user-card code, so a card whose setter is never called reads as a user
     * card rather than the welcome card.
     */
    private int cardType;
    /**
     * Stored apart from cardType; nothing here sets this flag from the -1 card code or the other
     * way round, so the two agree only if both are set.
     */
    private boolean showWelcome;
    /**
     * Held by reference: the getter returns the same MultiMediaBean object that was set, so later
     * changes to that object show through this card.
     */
    private MultiMediaBean videoUgcView;
    /**
     * Starts at 0, the no-pop-up code, on a new card, while the pop-up title, text, button and
     * picture fields below stay null until set.
     */
    private int windowType;
    private String windowTitle;
    private String windowDescribe;
    private String popWindowYesButton;
    private String popWindowNoButton;
    private String temptationOfMindImg;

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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public boolean isShowWelcome() {
        return showWelcome;
    }

    public void setShowWelcome(boolean showWelcome) {
        this.showWelcome = showWelcome;
    }

    public MultiMediaBean getVideoUgcView() {
        return videoUgcView;
    }

    public void setVideoUgcView(MultiMediaBean videoUgcView) {
        this.videoUgcView = videoUgcView;
    }

    public int getWindowType() {
        return windowType;
    }

    public void setWindowType(int windowType) {
        this.windowType = windowType;
    }

    public String getWindowTitle() {
        return windowTitle;
    }

    public void setWindowTitle(String windowTitle) {
        this.windowTitle = windowTitle;
    }

    public String getWindowDescribe() {
        return windowDescribe;
    }

    public void setWindowDescribe(String windowDescribe) {
        this.windowDescribe = windowDescribe;
    }

    public String getPopWindowYesButton() {
        return popWindowYesButton;
    }

    public void setPopWindowYesButton(String popWindowYesButton) {
        this.popWindowYesButton = popWindowYesButton;
    }

    public String getPopWindowNoButton() {
        return popWindowNoButton;
    }

    public void setPopWindowNoButton(String popWindowNoButton) {
        this.popWindowNoButton = popWindowNoButton;
    }

    public String getTemptationOfMindImg() {
        return temptationOfMindImg;
    }

    public void setTemptationOfMindImg(String temptationOfMindImg) {
        this.temptationOfMindImg = temptationOfMindImg;
    }
}
