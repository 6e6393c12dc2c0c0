/*
 * Wraps one DynamicInfoView as a row of the dynamic list, adding like, vote, theme and hot status,
 * corner text with a jump value, an activity target and the replies shown under it. It acts both
 * as an adapter item and as an expandable item, but the expandable part is fixed: never expanded,
 * level 0, no sub-items. As a Parcelable it writes the wrapped view, likeStatus, the reply list,
 * voteStatus and themeStatus, in that order.
 */
package com.yy.leopard.business.square.bean.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.renmevo.engine.core.adapter.entity.ExpandableItem;
import com.renmevo.engine.core.adapter.entity.MultiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态列表
 */
public class DynamicList implements Parcelable, ExpandableItem, MultiItem {

    private String activityTo;
    private DynamicInfoView dynamicInfoView;
    private int likeStatus;
    private int voteStatus;
    private int themeStatus;
    private int  hotStatus;
    private String rightConer;

    public String getActivityTo() {
        // Returns an empty string instead of null, so callers can use String methods on the result
        // without a null check.
        return activityTo==null?"":activityTo;
    }

    public void setActivityTo(String activityTo) {
        this.activityTo = activityTo;
    }

    public int getHotStatus() {
        return hotStatus;
    }

    public void setHotStatus(int hotStatus) {
        this.hotStatus = hotStatus;
    }

    public String getRightConer() {
        // Same null-to-empty rule as getActivityTo.
        return rightConer==null?"":rightConer;
    }

    public void setRightConer(String rightConer) {
        this.rightConer = rightConer;
    }

    public int getRightJump() {
        return rightJump;
    }

    public void setRightJump(int rightJump) {
        this.rightJump = rightJump;
    }

    private int rightJump;

    public DynamicInfoView getDynamicInfoView() {
        return dynamicInfoView;
    }

    public void setDynamicInfoView(DynamicInfoView dynamicInfoView) {
        this.dynamicInfoView = dynamicInfoView;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    /**
     * Holds the Parcelable ReplyList from this package, which writeList needs in order to write
     * each element.
     */
    private List<ReplyList> replyList;

    public List<ReplyList> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyList> replyList) {
        this.replyList = replyList;
    }

    /**
     * Always false, and setExpanded ignores its argument, so the row never expands.
     */
    @Override
    public boolean isExpanded() {
        return false;
    }

    @Override
    public void setExpanded(boolean expanded) {
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public int getVoteStatus() {
        return voteStatus;
    }

    public void setVoteStatus(int voteStatus) {
        this.voteStatus = voteStatus;
    }

    public int getThemeStatus() {
        return themeStatus;
    }

    public void setThemeStatus(int themeStatus) {
        this.themeStatus = themeStatus;
    }

    /**
     * Returns null, not an empty list.
     */
    @Override
    public List getSubItems() {
        return null;
    }

    /**
     * Always 1, the same type value for every row of this class.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DynamicList() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the order the Parcel constructor reads back; the two must change together.
        dest.writeParcelable(this.dynamicInfoView, flags);
        dest.writeInt(this.likeStatus);
        dest.writeList(this.replyList);
        dest.writeInt(this.voteStatus);
        dest.writeInt(this.themeStatus);
    }

    protected DynamicList(Parcel in) {
        this.dynamicInfoView = in.readParcelable(DynamicInfoView.class.getClassLoader());
        this.likeStatus = in.readInt();
        // A fresh ArrayList is made first because readList fills an existing list rather than
        // returning one.
        this.replyList = new ArrayList<ReplyList>();
        in.readList(this.replyList, ReplyList.class.getClassLoader());
        this.voteStatus = in.readInt();
        this.themeStatus = in.readInt();
    }

    public static final Parcelable.Creator<DynamicList> CREATOR = new Parcelable.Creator<DynamicList>() {
        @Override
        public DynamicList createFromParcel(Parcel source) {
            return new DynamicList(source);
        }

        @Override
        public DynamicList[] newArray(int size) {
            return new DynamicList[size];
        }
    };
}
