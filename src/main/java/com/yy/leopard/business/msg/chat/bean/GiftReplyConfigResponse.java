/*
 * Server response describing how to reply to a gift: an int media type plus tips, a second tips
 * text, a tip title and random voice tips. All four string getters return "" for null.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;

public class GiftReplyConfigResponse extends BaseResponse {
    /**
     * An int code that defaults to 0 when the response does not set it.
     */
    private int mediaType;
    private String tips;
    private String tips2;
    private String tipTitle;
    private String voiceRandomTips;

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getTips() {
        return tips == null ? "" : tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTips2() {
        return tips2 == null ? "" : tips2;
    }

    public void setTips2(String tips2) {
        this.tips2 = tips2;
    }

    public String getTipTitle() {
        return tipTitle == null ? "" : tipTitle;
    }

    public void setTipTitle(String tipTitle) {
        this.tipTitle = tipTitle;
    }

    public String getVoiceRandomTips() {
        return voiceRandomTips == null ? "" : voiceRandomTips;
    }

    public void setVoiceRandomTips(String voiceRandomTips) {
        this.voiceRandomTips = voiceRandomTips;
    }
}
