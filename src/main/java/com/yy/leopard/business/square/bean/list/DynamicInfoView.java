/*
 * Holds the full data of one dynamic for display and passes it between Android components as a
 * Parcelable. Counts, ids, times, topic and vote state, media files and the poster's
 * SimpleUserInfo are plain fields with getters and setters, alongside several view flags.
 * writeToParcel and the Parcel constructor must keep the same field order, because a Parcel is
 * read back by position rather than by name; CREATOR is what the platform calls to rebuild an
 * instance in that order.
 */
package com.yy.leopard.business.square.bean.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.user.bean.SimpleUserInfo;

import java.util.List;

public class DynamicInfoView implements Parcelable {

    private int auditStatus;
    private long beginTime;
    private int commentsNum;
    private String content;
    private long createTime;
    private String createTimeView;
    private int dyType;
    /**
     * May be null; writeTypedList and createTypedArrayList carry a null list across a parcel as
     * null.
     */
    private List<MultiMediaBean> dynamicFileList;
    private long endTime;
    private int fileType;
    private String id;
    private int likeNum;
    /**
     * Nested Parcelable, written with writeParcelable and read with its own class loader, so it
     * travels as a full object inside this one.
     */
    private SimpleUserInfo simpleUserInfo;
    private int themeId;
    private int topicId;
    private String topicName;
    private long userId;
    private int voteNum;
    private int voteStatus;
    private int themeStatus;
    private boolean showVoteAnimation;

    private int readNum;

    public int getIsLove() {
        return isLove;
    }

    public void setIsLove(int isLove) {
        this.isLove = isLove;
    }

    /**
     * Starts at -1 rather than the int default 0, so getIsLove returns -1 on any instance whose
     * setIsLove has not run.
     */
    private int isLove = -1;
    //关注状态
    private int followStatus;
    //文本是否全部显示过的标志
    private boolean hasShowAllText;
    private int topType;
    //官方角标
    private int official;

    private int  activityId;

    public int getTopType() {
        return topType;
    }

    public void setTopType(int topType) {
        this.topType = topType;
    }

    public int getOfficial() {
        return official;
    }

    public void setOfficial(int official) {
        this.official = official;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public boolean isHasShowAllText() {
        return hasShowAllText;
    }

    public void setHasShowAllText(boolean hasShowAllText) {
        this.hasShowAllText = hasShowAllText;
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

    public List<MultiMediaBean> getDynamicFileList() {
        return dynamicFileList;
    }

    public void setDynamicFileList(List<MultiMediaBean> dynamicFileList) {
        this.dynamicFileList = dynamicFileList;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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

    public long getUserId() {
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

    public int getVoteStatus() {
        return voteStatus;
    }

    public void setVoteStatus(int voteStatus) {
        this.voteStatus = voteStatus;
    }

    public boolean isShowVoteAnimation() {
        return showVoteAnimation;
    }

    public void setShowVoteAnimation(boolean showVoteAnimation) {
        this.showVoteAnimation = showVoteAnimation;
    }

    public int getThemeStatus() {
        return themeStatus;
    }

    public void setThemeStatus(int themeStatus) {
        this.themeStatus = themeStatus;
    }

    /**
     * Empty constructor; every field keeps its default (null, 0, false, and -1 for isLove) until
     * its setter runs.
     */
    public DynamicInfoView() {
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    /**
     * Writes the parceled fields in a fixed order, auditStatus first and readNum last. A field
     * added here must also be read at the same position in the Parcel constructor, or every later
     * value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.auditStatus);
        dest.writeLong(this.beginTime);
        dest.writeInt(this.commentsNum);
        dest.writeString(this.content);
        dest.writeLong(this.createTime);
        dest.writeString(this.createTimeView);
        dest.writeInt(this.dyType);
        // Writes the list length, then each MultiMediaBean; a null list is written as a length of
        // -1.
        dest.writeTypedList(this.dynamicFileList);
        dest.writeLong(this.endTime);
        dest.writeInt(this.fileType);
        dest.writeString(this.id);
        dest.writeInt(this.likeNum);
        // Passes the flags on so the nested object writes itself under the same conditions as this
        // one.
        dest.writeParcelable(this.simpleUserInfo, flags);
        dest.writeInt(this.themeId);
        dest.writeInt(this.topicId);
        dest.writeString(this.topicName);
        dest.writeLong(this.userId);
        dest.writeInt(this.voteNum);
        dest.writeInt(this.voteStatus);
        // A boolean goes into the parcel as one byte, 1 for true and 0 for false; the Parcel
        // constructor turns it back with readByte() != 0.
        dest.writeByte(showVoteAnimation ? (byte)1 : 0);
        dest.writeInt(this.themeStatus);
        dest.writeInt(this.readNum);
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them; for
     * example the fourth read is the content string because the fourth write was content.
     */
    protected DynamicInfoView(Parcel in) {
        this.auditStatus = in.readInt();
        this.beginTime = in.readLong();
        this.commentsNum = in.readInt();
        this.content = in.readString();
        this.createTime = in.readLong();
        this.createTimeView = in.readString();
        this.dyType = in.readInt();
        // Rebuilds each media item through MultiMediaBean.CREATOR, giving null back for a list
        // that was written as null.
        this.dynamicFileList = in.createTypedArrayList(MultiMediaBean.CREATOR);
        this.endTime = in.readLong();
        this.fileType = in.readInt();
        this.id = in.readString();
        this.likeNum = in.readInt();
        // The class loader lets the platform find SimpleUserInfo when it restores the nested
        // object.
        this.simpleUserInfo = in.readParcelable(SimpleUserInfo.class.getClassLoader());
        this.themeId = in.readInt();
        this.topicId = in.readInt();
        this.topicName = in.readString();
        this.userId = in.readLong();
        this.voteNum = in.readInt();
        this.voteStatus = in.readInt();
        this.showVoteAnimation = in.readByte() != 0;
        this.themeStatus = in.readInt();
        this.readNum = in.readInt();
    }

    /**
     * Used by the platform to create instances from a parcel and to make typed arrays, for example
     * when a list or array of these objects is read.
     */
    public static final Creator<DynamicInfoView> CREATOR = new Creator<DynamicInfoView>() {
        @Override
        public DynamicInfoView createFromParcel(Parcel source) {
            return new DynamicInfoView(source);
        }

        @Override
        public DynamicInfoView[] newArray(int size) {
            return new DynamicInfoView[size];
        }
    };
}
