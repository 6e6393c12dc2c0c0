/*
 * Carries two string lists and one label string from a response. Only lableId and lastChooseLabel
 * are guarded against null when read.
 */
package com.yy.leopard.business.fastqa.boy.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class Drama1v1LabelResponse extends BaseResponse {

    private List<String> lableId;

    private String lastChooseLabel;

    private List<String> listLabel;

    public List<String> getLableId() {
        // A missing list yields a new empty ArrayList on each call, so anything added to that list
        // is not stored in the field.
        if (lableId == null) {
            return new ArrayList<>();
        }
        return lableId;
    }

    public void setLableId(List<String> lableId) {
        this.lableId = lableId;
    }

    public String getLastChooseLabel() {
        return lastChooseLabel == null ? "" : lastChooseLabel;
    }

    public void setLastChooseLabel(String lastChooseLabel) {
        this.lastChooseLabel = lastChooseLabel;
    }

    public List<String> getListLabel() {
        // Unlike the other getters, this one returns null when the field was never set.
        return listLabel;
    }

    public void setListLabel(List<String> listLabel) {
        this.listLabel = listLabel;
    }
}
