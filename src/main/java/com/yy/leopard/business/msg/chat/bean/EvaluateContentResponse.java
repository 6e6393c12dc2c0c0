/*
 * Server response holding a title, a list of choice strings and a SendFileView. The list and title
 * getters fall back to empty values, but the SendFileView does not.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class EvaluateContentResponse extends BaseResponse {

    private List<String> chooseList;

    private SendFileView sendFileView;

    private String title;


    public List<String> getChooseList() {
        // Returns a new empty list when none was set, so callers can iterate without a null check.
        // Changes made to that list are not stored back.
        if (chooseList == null) {
            return new ArrayList<>();
        }
        return chooseList;
    }

    public void setChooseList(List<String> chooseList) {
        this.chooseList = chooseList;
    }

    public SendFileView getSendFileView() {
        // Returned as stored, so this may be null and callers must check it.
        return sendFileView;
    }

    public void setSendFileView(SendFileView sendFileView) {
        this.sendFileView = sendFileView;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
