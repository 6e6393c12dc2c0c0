/*
 * Wraps a list of talk lines. getTalks never returns null; when none were set it returns a new
 * empty LinkedList that is not stored.
 */
package com.yy.leopard.business.cose.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.LinkedList;

public class CoseRandomTalkResponse extends BaseResponse {

    private LinkedList<String> talks;

    public LinkedList<String> getTalks() {
        if (talks == null) {
            return new LinkedList<>();
        }
        return talks;
    }

    public void setTalks(LinkedList<String> talks) {
        this.talks = talks;
    }
}
