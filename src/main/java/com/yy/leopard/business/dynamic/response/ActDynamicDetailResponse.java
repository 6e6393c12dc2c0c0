/*
 * Holds the detail of one dynamic post as received in a response: its text, timing, attached
 * files, author, topic, the counters and status flags for comments, votes, gifts and following,
 * and the first pages of replies and comments. Most string getters turn null into an empty string,
 * and the two bean list getters turn null into a fresh empty list, so readers can use those values
 * without null checks. getDynamicFileList and getSimpleUserInfo are the exceptions and return
 * whatever was set. The nested DynamicFileListBean describes one attached file, and getItemType
 * reports this object as item type 1 of a MultiItem list.
 */
package com.yy.leopard.business.dynamic.response;

import com.renmevo.engine.core.adapter.entity.MultiItem;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情响应实体
 */
public class ActDynamicDetailResponse extends BaseResponse implements MultiItem {
    /**
     * Stays null until setReplyList is called; getReplyList never writes to it.
     */
    private ArrayList<ReplyBean> replyList;
    private ArrayList<CommentBean> commentList;
    /**
     * Int counters and flags like this one read 0 when never set, since Java starts int fields at
     * zero.
     */
    private int commentHasNext;
    private int commentNum;
    private int commentStatus;
    private String commentsRandom;
    private String content;
    private long createTime;
    private String createTimeView;
    /**
     * Unlike the two bean lists above, this list has no null guard in its getter.
     */
    private List<DynamicFileListBean> dynamicFileList;
    private int fileType;
    private int followStatus;
    private int giftRankStatus;
    private int giftStatus;
    private String id;
    private int remainVote;
    private int replyHasNext;
    private User simpleUserInfo;
    private String themeName;
    private int topicId;
    private String topicName;
    private String userId;
    private int voteNum;
    private int voteRankStatus;
    private int voteStatus;
    private boolean showGuideLayout;

    /**
     * When no list was set, each call returns a new empty list that is not stored. Items added to
     * it are lost and two calls give different objects, so to change the replies, build a list and
     * pass it to setReplyList.
     */
    public ArrayList<ReplyBean> getReplyList() {
        if (replyList == null) {
            return new ArrayList<>();
        }
        return replyList;
    }

    /**
     * Same rule as getReplyList: a null field yields a fresh, unstored empty list, so appending to
     * that result does not change this response.
     */
    public ArrayList<CommentBean> getCommentList() {
        if (commentList == null) {
            return new ArrayList<>();
        }
        return commentList;
    }

    public int getCommentHasNext() {
        return commentHasNext;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public String getCommentsRandom() {
        // Null and "" read the same here, so a caller cannot tell an unset value from an empty
        // one; the other string getters in this class follow the same rule.
        return commentsRandom == null ? "" : commentsRandom;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeView() {
        return createTimeView == null ? "" : createTimeView;
    }

    public List<DynamicFileListBean> getDynamicFileList() {
        // May return null when no files were set, so callers must check before iterating.
        return dynamicFileList;
    }

    public int getFileType() {
        return fileType;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public int getGiftRankStatus() {
        return giftRankStatus;
    }

    public int getGiftStatus() {
        return giftStatus;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    @Override
    public int getItemType() {
        // Fixed type tag read through MultiItem. Among the beans here this response uses 1,
        // ReplyBean uses 2 and CommentBean uses 5, so a mixed list of them can be told apart by
        // this value.
        return 1;
    }

    public int getRemainVote() {
        return remainVote;
    }

    public int getReplyHasNext() {
        return replyHasNext;
    }

    public User getSimpleUserInfo() {
        // Returns the stored User object as it is, which is null if it was never set.
        return simpleUserInfo;
    }

    public String getThemeName() {
        return themeName == null ? "" : themeName;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName == null ? "" : topicName;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public int getVoteRankStatus() {
        return voteRankStatus;
    }

    public int getVoteStatus() {
        return voteStatus;
    }
    public boolean isShowGuideLayout() {
        return showGuideLayout;
    }

    public void setCommentHasNext(int commentHasNext) {
        this.commentHasNext = commentHasNext;
    }

    /**
     * Stores the given list object itself, so later changes the caller makes to that list show
     * through getCommentList.
     */
    public void setCommentList(ArrayList<CommentBean> commentList) {
        this.commentList = commentList;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setCommentsRandom(String commentsRandom) {
        this.commentsRandom = commentsRandom;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeView(String createTimeView) {
        this.createTimeView = createTimeView;
    }

    public void setDynamicFileList(List<DynamicFileListBean> dynamicFileList) {
        this.dynamicFileList = dynamicFileList;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setGiftRankStatus(int giftRankStatus) {
        this.giftRankStatus = giftRankStatus;
    }

    public void setGiftStatus(int giftStatus) {
        this.giftStatus = giftStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemainVote(int remainVote) {
        this.remainVote = remainVote;
    }

    public void setReplyHasNext(int replyHasNext) {
        this.replyHasNext = replyHasNext;
    }

    public void setReplyList(ArrayList<ReplyBean> replyList) {
        this.replyList = replyList;
    }

    public void setShowGuideLayout(boolean showGuideLayout) {
        this.showGuideLayout = showGuideLayout;
    }

    public void setSimpleUserInfo(User simpleUserInfo) {
        this.simpleUserInfo = simpleUserInfo;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public void setVoteRankStatus(int voteRankStatus) {
        this.voteRankStatus = voteRankStatus;
    }

    public void setVoteStatus(int voteStatus) {
        this.voteStatus = voteStatus;
    }

    /**
     * One attached file of the post. Only getFirstImagePath replaces null with "", while
     * getFileUrl can return null.
     */
    public static class DynamicFileListBean {
        private String fileUrl;
        private String firstImagePath;
        private int size;
        private long time;
        private int type;

        public String getFileUrl() {
            return fileUrl;
        }

        public String getFirstImagePath() {
            return firstImagePath == null ? "" : firstImagePath;
        }

        public int getSize() {
            return size;
        }

        public long getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setFirstImagePath(String firstImagePath) {
            this.firstImagePath = firstImagePath;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
