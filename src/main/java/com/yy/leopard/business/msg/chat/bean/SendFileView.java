/*
 * Holds a flip configuration: a count, an info text, true and false texts, a type, a jumpPhoneInt
 * value and a URL. Every string getter returns "" for null, and the int fields read 0 when never
 * set. Callers can therefore display any text directly, but an empty string and an absent value
 * look the same.
 */
package com.yy.leopard.business.msg.chat.bean;

public class SendFileView {

    /**
     * flipTimes : 3
     * flipInfo : 123
     * flipTextFalse : 4444
     * flipTextTrue : 55555
     * flipType : 1
     * jumpPhoneInt : 0
     */

    private int flipTimes;
    private String flipInfo;
    private String flipTextFalse;
    private String flipTextTrue;
    private int flipType;
    private int jumpPhoneInt;
    private String url;

    public int getFlipTimes() {
        return flipTimes;
    }

    public void setFlipTimes(int flipTimes) {
        this.flipTimes = flipTimes;
    }

    public String getFlipInfo() {
        return flipInfo == null ? "" : flipInfo;
    }

    public void setFlipInfo(String flipInfo) {
        this.flipInfo = flipInfo;
    }

    public String getFlipTextFalse() {
        return flipTextFalse == null ? "" : flipTextFalse;
    }

    public void setFlipTextFalse(String flipTextFalse) {
        this.flipTextFalse = flipTextFalse;
    }

    public String getFlipTextTrue() {
        return flipTextTrue == null ? "" : flipTextTrue;
    }

    public void setFlipTextTrue(String flipTextTrue) {
        this.flipTextTrue = flipTextTrue;
    }

    public int getFlipType() {
        return flipType;
    }

    public void setFlipType(int flipType) {
        this.flipType = flipType;
    }

    public int getJumpPhoneInt() {
        return jumpPhoneInt;
    }

    public void setJumpPhoneInt(int jumpPhoneInt) {
        this.jumpPhoneInt = jumpPhoneInt;
    }

    /**
     * Null-safe like the flip texts, so callers can test for an empty string rather than for null.
     */
    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
