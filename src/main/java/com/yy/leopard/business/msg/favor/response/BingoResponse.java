/*
 * Holds a server reply describing a popup: a show flag, a title, a description, two button texts,
 * a grid image and the user it concerns. Every String getter turns an absent field into "", so
 * callers can use the texts without null checks. The show flag is an int and reads 0 when absent.
 */
package com.yy.leopard.business.msg.favor.response;

import com.yy.leopard.business.user.bean.SimpleUserInfo;
import com.yy.leopard.http.model.BaseResponse;

public class BingoResponse extends BaseResponse {

    private int isShow;//是否展示弹框
    private String popWindowNoButton;//弹框未点击头像时显示的文案
    private String popWindowYesButton;//弹框点击头像后显示：用户【xxx】想和你裸聊，真人验证再给Ta免费裸聊哦
    private String temptationOfMindImg;//格子图
    private String windowDescribe;//弹框文案
    private String windowTitle;//弹框标题文案
    private SimpleUserInfo toUserInfo;//用户信息

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getPopWindowNoButton() {
        return popWindowNoButton == null ? "" : popWindowNoButton;
    }

    public void setPopWindowNoButton(String popWindowNoButton) {
        this.popWindowNoButton = popWindowNoButton;
    }

    public String getPopWindowYesButton() {
        return popWindowYesButton == null ? "" : popWindowYesButton;
    }

    public void setPopWindowYesButton(String popWindowYesButton) {
        this.popWindowYesButton = popWindowYesButton;
    }

    public String getTemptationOfMindImg() {
        return temptationOfMindImg == null ? "" : temptationOfMindImg;
    }

    public void setTemptationOfMindImg(String temptationOfMindImg) {
        this.temptationOfMindImg = temptationOfMindImg;
    }

    public String getWindowDescribe() {
        return windowDescribe == null ? "" : windowDescribe;
    }

    public void setWindowDescribe(String windowDescribe) {
        this.windowDescribe = windowDescribe;
    }

    public String getWindowTitle() {
        return windowTitle == null ? "" : windowTitle;
    }

    public void setWindowTitle(String windowTitle) {
        this.windowTitle = windowTitle;
    }

    /**
     * Unlike the String getters, this has no fallback, so it returns null when the reply carried
     * no user.
     */
    public SimpleUserInfo getToUserInfo() {
        return toUserInfo;
    }

    public void setToUserInfo(SimpleUserInfo toUserInfo) {
        this.toUserInfo = toUserInfo;
    }
}
