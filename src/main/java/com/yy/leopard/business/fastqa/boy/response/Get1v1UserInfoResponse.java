package com.yy.leopard.business.fastqa.boy.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * /setting/get1v1UserInfo: the show-time video of the user for the 1v1 record, and whether the
 * other side is a robot (isRobot 1).
 */
public class Get1v1UserInfoResponse extends BaseResponse {

    private String showTimeUrl;
    private int isRobot;

    public String getShowTimeUrl() {
        return showTimeUrl == null ? "" : showTimeUrl;
    }

    public void setShowTimeUrl(String showTimeUrl) {
        this.showTimeUrl = showTimeUrl;
    }

    public int getIsRobot() {
        return isRobot;
    }

    public void setIsRobot(int isRobot) {
        this.isRobot = isRobot;
    }
}
