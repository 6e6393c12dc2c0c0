/*
 * Holds one reply row for an adapter list: text, nickname, icon URL, user id, sex and VIP level
 * for a c-prefixed party and an r-prefixed party, plus the r side's creation time both as a number
 * and as display text. It is a plain mutable holder with no checks; every getter returns the
 * stored value as is, so unset strings are null and unset numbers 0. Its item type is fixed, so
 * every instance takes the same view in a multi-type adapter.
 */
package com.yy.leopard.business.square.bean.details;

import com.renmevo.engine.core.adapter.entity.MultiItem;

public class ReplyList implements MultiItem {

    private String cContent;
    private String cNickname;
    private String cUserIconUrl;
    /**
     * Unlike the Parcelable ReplyList in the list package, this class also holds an icon URL for
     * the r side.
     */
    private String rUserIconUrl;
    private long cUserId;
    private String rContent;
    private long rCreateTime;
    /**
     * Display form of rCreateTime, stored separately; nothing here keeps the two in step, so
     * setting one leaves the other unchanged.
     */
    private String rCreateTimeView;
    private String rNickname;
    private long rUserId;
    private int rSex;
    private int cSex;
    private int cVipLevel;
    private int rVipLevel;

    public String getcContent() {
        return cContent;
    }

    public void setcContent(String cContent) {
        this.cContent = cContent;
    }

    public String getcNickname() {
        return cNickname;
    }

    public void setcNickname(String cNickname) {
        this.cNickname = cNickname;
    }

    public String getcUserIconUrl() {
        return cUserIconUrl;
    }

    public void setcUserIconUrl(String cUserIconUrl) {
        this.cUserIconUrl = cUserIconUrl;
    }

    public long getcUserId() {
        return cUserId;
    }

    public void setcUserId(long cUserId) {
        this.cUserId = cUserId;
    }

    public String getrUserIconUrl() {
        return rUserIconUrl;
    }

    public void setrUserIconUrl(String rUserIconUrl) {
        this.rUserIconUrl = rUserIconUrl;
    }

    public String getrContent() {
        return rContent;
    }

    public void setrContent(String rContent) {
        this.rContent = rContent;
    }

    public long getrCreateTime() {
        return rCreateTime;
    }

    public void setrCreateTime(long rCreateTime) {
        this.rCreateTime = rCreateTime;
    }

    public String getrCreateTimeView() {
        return rCreateTimeView;
    }

    public void setrCreateTimeView(String rCreateTimeView) {
        this.rCreateTimeView = rCreateTimeView;
    }

    public String getrNickname() {
        return rNickname;
    }

    public void setrNickname(String rNickname) {
        this.rNickname = rNickname;
    }

    public long getrUserId() {
        return rUserId;
    }

    public void setrUserId(long rUserId) {
        this.rUserId = rUserId;
    }

    public int getcSex() {
        return cSex;
    }

    public void setcSex(int cSex) {
        this.cSex = cSex;
    }

    public int getrSex() {
        return rSex;
    }

    public void setrSex(int rSex) {
        this.rSex = rSex;
    }

    public int getcVipLevel() {
        return cVipLevel;
    }

    public void setcVipLevel(int cVipLevel) {
        this.cVipLevel = cVipLevel;
    }

    public int getrVipLevel() {
        return rVipLevel;
    }

    public void setrVipLevel(int rVipLevel) {
        this.rVipLevel = rVipLevel;
    }

    /**
     * Always 1, whatever the fields hold, so the adapter picks the view type for this row from the
     * class alone.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
