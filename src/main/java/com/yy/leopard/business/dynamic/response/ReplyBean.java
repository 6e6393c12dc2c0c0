/*
 * Holds one reply item with two parallel sets of fields, the c-prefixed and the r-prefixed ones,
 * each carrying content, nickname, sex, icon and user id. Only the r side also has a creation time
 * and a display time. Every string getter turns null into "", while the int and long fields read 0
 * when unset. It extends BaseResponse like the detail response and reports item type 2 through
 * MultiItem.
 */
package com.yy.leopard.business.dynamic.response;

import com.renmevo.engine.core.adapter.entity.MultiItem;
import com.yy.leopard.http.model.BaseResponse;

/**
 * 回复item
 */
public class ReplyBean extends BaseResponse implements MultiItem {

    /**
     * Getter and setter names keep the prefix in lowercase, such as getcContent and setcContent,
     * so callers must use those exact names.
     */
    private String cContent;
    private String cNickname;
    private int cSex;
    private String cUserIconUrl;
    private String cUserId;
    private String rContent;
    /**
     * Only the r side has a timestamp; there is no c-prefixed time field.
     */
    private long rCreateTime;
    private String rCreateTimeView;
    private String rNickname;
    private int rSex;
    private String rUserIconUrl;
    private String rUserId;

    @Override
    public int getItemType() {
        // Tag 2 sets replies apart from the detail response (1) and from comments (5) in a mixed
        // MultiItem list.
        return 2;
    }

    public String getcContent() {
        return cContent == null ? "" : cContent;
    }

    public String getcNickname() {
        return cNickname == null ? "" : cNickname;
    }

    public int getcSex() {
        return cSex;
    }

    public String getcUserIconUrl() {
        return cUserIconUrl == null ? "" : cUserIconUrl;
    }

    public String getcUserId() {
        return cUserId == null ? "" : cUserId;
    }

    public String getrContent() {
        return rContent == null ? "" : rContent;
    }

    public long getrCreateTime() {
        return rCreateTime;
    }

    public String getrCreateTimeView() {
        return rCreateTimeView == null ? "" : rCreateTimeView;
    }

    public String getrNickname() {
        return rNickname == null ? "" : rNickname;
    }

    public int getrSex() {
        return rSex;
    }

    public String getrUserIconUrl() {
        return rUserIconUrl == null ? "" : rUserIconUrl;
    }

    public String getrUserId() {
        return rUserId == null ? "" : rUserId;
    }

    public void setcContent(String cContent) {
        this.cContent = cContent;
    }

    public void setcNickname(String cNickname) {
        this.cNickname = cNickname;
    }

    public void setcSex(int cSex) {
        this.cSex = cSex;
    }

    public void setcUserIconUrl(String cUserIconUrl) {
        this.cUserIconUrl = cUserIconUrl;
    }

    public void setcUserId(String cUserId) {
        this.cUserId = cUserId;
    }

    public void setrContent(String rContent) {
        this.rContent = rContent;
    }

    public void setrCreateTime(long rCreateTime) {
        this.rCreateTime = rCreateTime;
    }

    public void setrCreateTimeView(String rCreateTimeView) {
        this.rCreateTimeView = rCreateTimeView;
    }

    public void setrNickname(String rNickname) {
        this.rNickname = rNickname;
    }

    public void setrSex(int rSex) {
        this.rSex = rSex;
    }

    public void setrUserIconUrl(String rUserIconUrl) {
        this.rUserIconUrl = rUserIconUrl;
    }

    public void setrUserId(String rUserId) {
        this.rUserId = rUserId;
    }
}
