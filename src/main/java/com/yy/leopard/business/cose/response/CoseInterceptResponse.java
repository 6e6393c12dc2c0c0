/*
 * Carries the server's answer for the intercept window over the cose list: whether to show it, its
 * title, body text and button label, and a list of user icon strings. Each field is filled through
 * its setter when the response is built and read back through its getter, with no checks or
 * copying.
 */
package com.yy.leopard.business.cose.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * /cose/coseFiveMinuteWindow: the intercept window shown over the cose list.
 */
public class CoseInterceptResponse extends BaseResponse {
    private int isShow;
    private String title;
    private String content;
    private String btnText;
    private java.util.List<String> userIcons;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public java.util.List<String> getUserIcons() {
        return userIcons;
    }

    public void setUserIcons(java.util.List<String> userIcons) {
        this.userIcons = userIcons;
    }
}
