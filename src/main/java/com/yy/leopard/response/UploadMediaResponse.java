/*
 * Response body for a media upload. Besides the BaseResponse fields it carries the returned ids
 * and url plus flip, jump and message type values, exposed through plain getters and setters.
 */
package com.yy.leopard.response;

import com.yy.leopard.http.model.BaseResponse;

public class UploadMediaResponse extends BaseResponse {

    /**
     * The getter hands back this same array reference, so it is null when the response had no ids.
     */
    private long[] ids;
    private String url;
    private String flipInfo;
    private String flipTextFalse;
    private String flipTextTrue;
    private int jumpPhoneInt;
    private int flipType;
    private int msgType;


    public long[] getIds() {
        return ids;
    }

    public void setIds(long[] ids) {
        this.ids = ids;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The three flip text getters return "" instead of null, so callers can use the text without a
     * null check even when the response left it out.
     */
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

    public int getJumpPhoneInt() {
        return jumpPhoneInt;
    }

    public void setJumpPhoneInt(int jumpPhoneInt) {
        this.jumpPhoneInt = jumpPhoneInt;
    }

    public int getFlipType() {
        return flipType;
    }

    public void setFlipType(int flipType) {
        this.flipType = flipType;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
