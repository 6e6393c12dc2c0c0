/*
 * Holds one reply under a dynamic in the list and can be passed between Android components as a
 * Parcelable. It stores text, nickname, user id, sex and VIP level for a c-prefixed party and an
 * r-prefixed party, an icon URL for the c side only, and the r side's creation time as a number
 * and as display text. Getters and setters store values unchecked; the parcel methods copy every
 * field, so a round trip gives back the same set of values.
 */
package com.yy.leopard.business.square.bean.list;

import android.os.Parcel;
import android.os.Parcelable;

public class ReplyList implements Parcelable {

    private String cContent;
    private String cNickname;
    private String cUserIconUrl;
    private long cUserId;
    private String rContent;
    private long rCreateTime;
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

    public int getrSex() {
        return rSex;
    }

    public void setrSex(int rSex) {
        this.rSex = rSex;
    }

    public int getcSex() {
        return cSex;
    }

    public void setcSex(int cSex) {
        this.cSex = cSex;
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
     * Empty constructor; strings start null and numbers 0 until set.
     */
    public ReplyList() {
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all thirteen fields: the c strings and id first, then the r values, then the two sex
     * values with r before c, then the two VIP levels with c before r.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cContent);
        dest.writeString(this.cNickname);
        dest.writeString(this.cUserIconUrl);
        dest.writeLong(this.cUserId);
        dest.writeString(this.rContent);
        dest.writeLong(this.rCreateTime);
        dest.writeString(this.rCreateTimeView);
        dest.writeString(this.rNickname);
        dest.writeLong(this.rUserId);
        dest.writeInt(this.rSex);
        dest.writeInt(this.cSex);
        dest.writeInt(this.cVipLevel);
        dest.writeInt(this.rVipLevel);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; swapping rSex and cSex here alone would give
     * each party the other's value with no error raised, since both are ints.
     */
    protected ReplyList(Parcel in) {
        this.cContent = in.readString();
        this.cNickname = in.readString();
        this.cUserIconUrl = in.readString();
        this.cUserId = in.readLong();
        this.rContent = in.readString();
        this.rCreateTime = in.readLong();
        this.rCreateTimeView = in.readString();
        this.rNickname = in.readString();
        this.rUserId = in.readLong();
        this.rSex = in.readInt();
        this.cSex = in.readInt();
        this.cVipLevel = in.readInt();
        this.rVipLevel = in.readInt();
    }

    /**
     * Lets the platform build instances from a parcel, as DynamicList's readList does for its
     * reply list.
     */
    public static final Creator<ReplyList> CREATOR = new Creator<ReplyList>() {
        @Override
        public ReplyList createFromParcel(Parcel source) {
            return new ReplyList(source);
        }

        @Override
        public ReplyList[] newArray(int size) {
            return new ReplyList[size];
        }
    };
}
