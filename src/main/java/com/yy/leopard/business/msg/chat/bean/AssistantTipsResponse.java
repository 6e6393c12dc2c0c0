/*
 * Server response carrying an int send-gift flag, a list of letter strings, and bubble and tips
 * text, with getters that return empty values instead of null.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class AssistantTipsResponse extends BaseResponse {
    private int isSendGift;
    private List<String> letters;
    private String bubble;
    private String tips;

    public int getIsSendGift() {
        return isSendGift;
    }

    public void setIsSendGift(int isSendGift) {
        this.isSendGift = isSendGift;
    }

    public List<String> getLetters() {
        // When no list was set, each call returns a new empty list. Items added to that list are
        // not kept in this object, so use setLetters to store one.
        if (letters == null) {
            return new ArrayList<>();
        }
        return letters;
    }

    public void setLetters(List<String> letters) {
        this.letters = letters;
    }

    public String getBubble() {
        return bubble == null ? "" : bubble;
    }

    public void setBubble(String bubble) {
        this.bubble = bubble;
    }

    public String getTips() {
        return tips == null ? "" : tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
