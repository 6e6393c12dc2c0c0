/*
 * Carries one dynamic (feed post) record between the server data, the UI and Android Parcels,
 * through plain getters and setters plus a hand-written Parcelable implementation. The Parcel
 * constructor and writeToParcel must move the same fields in the same order, because a Parcel has
 * no field names and each read consumes the next written value. simpleUserInfo is the one field
 * that neither side transfers. getUserId is the only accessor with logic: it prefers the nested
 * user info over the stored userId.
 */
package com.yy.leopard.business.space.bean.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.user.bean.SimpleUserInfo;

import java.util.List;

/**
 * 动态列表
 */

public class DynamicList implements Parcelable {
    private int auditStatus;
    private long beginTime;
    private int commentsNum;
    private String content;
    private long createTime;
    private String createTimeView;
    private int dyType;
    private long endTime;
    private List<MultiMediaBean> dynamicFileList;
    private int fileType;
    private String id;
    private int likeNum;
    /**
     * Not transferred through a Parcel, so a copy rebuilt by CREATOR always has this null and
     * getUserId then falls back to the userId field.
     */
    private SimpleUserInfo simpleUserInfo;
    private int themeId;
    private int topicId;
    private String topicName;
    private long userId;
    private int voteNum;//投票数
    /**
     * Starts at 1 only for objects made with the no-arg constructor; the Parcel constructor
     * overwrites it with the value that was written.
     */
    private int showType = 1;//类型
    private int likeStatus;//是否点赞
    private int isLastType;
    private int dyChosen;//是否精选动态
    private int readNum;//阅读数

    public DynamicList() {
    }

    /**
     * Reads each value in exactly the order writeToParcel writes it; inserting, removing or
     * reordering a field on one side only shifts every later read onto the wrong value.
     */
    protected DynamicList(Parcel in) {
        auditStatus = in.readInt();
        beginTime = in.readLong();
        commentsNum = in.readInt();
        content = in.readString();
        createTime = in.readLong();
        createTimeView = in.readString();
        dyType = in.readInt();
        endTime = in.readLong();
        // Pairs with writeTypedList below; a null list written there comes back as null here, not
        // as an empty list.
        dynamicFileList = in.createTypedArrayList(MultiMediaBean.CREATOR);
        fileType = in.readInt();
        id = in.readString();
        likeNum = in.readInt();
        themeId = in.readInt();
        topicId = in.readInt();
        topicName = in.readString();
        userId = in.readLong();
        voteNum = in.readInt();
        showType = in.readInt();
        likeStatus = in.readInt();
        isLastType = in.readInt();
        dyChosen = in.readInt();
        readNum = in.readInt();
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public int getCommentsNum() {
        return commentsNum;
    }

    public void setCommentsNum(int commentsNum) {
        this.commentsNum = commentsNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeView() {
        return createTimeView;
    }

    public void setCreateTimeView(String createTimeView) {
        this.createTimeView = createTimeView;
    }

    public int getDyType() {
        return dyType;
    }

    public void setDyType(int dyType) {
        this.dyType = dyType;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<MultiMediaBean> getDynamicFileList() {
        return dynamicFileList;
    }

    public void setDynamicFileList(List<MultiMediaBean> dynamicFileList) {
        this.dynamicFileList = dynamicFileList;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public SimpleUserInfo getSimpleUserInfo() {
        return simpleUserInfo;
    }

    public void setSimpleUserInfo(SimpleUserInfo simpleUserInfo) {
        this.simpleUserInfo = simpleUserInfo;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    /**
     * Uses the nested user info when it is present, so for a record whose simpleUserInfo reports
     * 42 while userId holds 7, this returns 42; only when simpleUserInfo is null is the stored
     * field returned.
     */
    public long getUserId() {
        if (simpleUserInfo != null) {
            return simpleUserInfo.getUserId();
        }
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getIsLastType() {
        return isLastType;
    }

    public void setIsLastType(int isLastType) {
        this.isLastType = isLastType;
    }

    public int getDyChosen() {
        return dyChosen;
    }

    public void setDyChosen(int dyChosen) {
        this.dyChosen = dyChosen;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(auditStatus);
        dest.writeLong(beginTime);
        dest.writeInt(commentsNum);
        dest.writeString(content);
        dest.writeLong(createTime);
        dest.writeString(createTimeView);
        dest.writeInt(dyType);
        dest.writeLong(endTime);
        dest.writeTypedList(dynamicFileList);
        dest.writeInt(fileType);
        dest.writeString(id);
        dest.writeInt(likeNum);
        dest.writeInt(themeId);
        dest.writeInt(topicId);
        dest.writeString(topicName);
        // Writes the raw field, not getUserId(), so a value that came only from simpleUserInfo is
        // not carried into the parcelled copy.
        dest.writeLong(userId);
        dest.writeInt(voteNum);
        dest.writeInt(showType);
        dest.writeInt(likeStatus);
        dest.writeInt(isLastType);
        dest.writeInt(dyChosen);
        dest.writeInt(readNum);
    }

    /**
     * Android uses this to rebuild single records and arrays of them from a Parcel, for example
     * when a record is passed in an Intent or Bundle.
     */
    public static final Creator<DynamicList> CREATOR = new Creator<DynamicList>() {
        @Override
        public DynamicList createFromParcel(Parcel in) {
            return new DynamicList(in);
        }

        @Override
        public DynamicList[] newArray(int size) {
            return new DynamicList[size];
        }
    };

}
