/*
 * Server response holding a list of tip strings, and the getter returns an empty list when none
 * were set.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class FraudTextBean extends BaseResponse {

    private List<String> tipsList;

    public List<String> getTipsList() {
        // Each call with no list set returns a new empty list. Adding to it does not change this
        // object.
        if (tipsList == null) {
            return new ArrayList<>();
        }
        return tipsList;
    }

    public void setTipsList(List<String> tipsList) {
        this.tipsList = tipsList;
    }
}
