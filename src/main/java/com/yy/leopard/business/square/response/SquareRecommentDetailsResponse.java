/*
 * Holds one dynamic as the details screen gets it: the post's own fields and counters, then the
 * first page of the poster's replies and of the comments. The fields are plain data set by
 * deserialisation or callers. Later reply pages arrive as MoreReplyResponse and later comment
 * pages as MoreCommentResponse, which carry their own has-next flags.
 */
package com.yy.leopard.business.square.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.square.bean.details.CommentList;
import com.yy.leopard.business.square.bean.details.ReplyList;
import com.yy.leopard.business.user.bean.SimpleUserInfo;
import java.util.List;

/**
 * A dynamic's details (/dynamic/getDynamicInfo): the post, the poster's replies (first page) and the comments (first page).
 */
public class SquareRecommentDetailsResponse extends BaseResponse {

    /**
     * The dynamic's id is a String, while topicId below is an int, so the two are not
     * interchangeable.
     */
    private String id;
    /**
     * Kept apart from simpleUserInfo, so the poster's id is readable even when that object is
     * null.
     */
    private long userId;
    private SimpleUserInfo simpleUserInfo;
    private String content;
    private String createTimeView;
    private int topicId;
    private String topicName;
    /**
     * Stored as a raw int next to dynamicFileList; nothing in this class checks that the two
     * agree.
     */
    private int fileType;
    private List<MultiMediaBean> dynamicFileList;
    /**
     * The counters are plain ints set from the response; nothing here keeps commentNum in step
     * with the size of commentList.
     */
    private int commentNum;
    private int likeNum;
    private int readNum;
    /**
     * The status fields are raw ints passed through unchanged; this class gives no meaning to
     * their values.
     */
    private int likeStatus;
    private int commentStatus;
    private int themeStatus;
    /**
     * Both random fields are Strings rather than ints or booleans, so callers compare text, not
     * numbers.
     */
    private String commentsRandom;
    private String hasCommentsRandom;
    /**
     * Only the first page of replies; replyHasNext tells whether MoreReplyResponse pages follow.
     */
    private List<ReplyList> replyList;
    /**
     * Pairs with replyList in the same way hasNext does in MoreReplyResponse.
     */
    private int replyHasNext;
    /**
     * Only the first page of comments; unlike replies, no has-next flag for it sits in this class.
     */
    private List<CommentList> commentList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public SimpleUserInfo getSimpleUserInfo() {
        return simpleUserInfo;
    }

    public void setSimpleUserInfo(SimpleUserInfo simpleUserInfo) {
        this.simpleUserInfo = simpleUserInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTimeView() {
        return createTimeView;
    }

    public void setCreateTimeView(String createTimeView) {
        this.createTimeView = createTimeView;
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

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public List<MultiMediaBean> getDynamicFileList() {
        return dynamicFileList;
    }

    public void setDynamicFileList(List<MultiMediaBean> dynamicFileList) {
        this.dynamicFileList = dynamicFileList;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public int getThemeStatus() {
        return themeStatus;
    }

    public void setThemeStatus(int themeStatus) {
        this.themeStatus = themeStatus;
    }

    public String getCommentsRandom() {
        return commentsRandom;
    }

    public void setCommentsRandom(String commentsRandom) {
        this.commentsRandom = commentsRandom;
    }

    public String getHasCommentsRandom() {
        return hasCommentsRandom;
    }

    public void setHasCommentsRandom(String hasCommentsRandom) {
        this.hasCommentsRandom = hasCommentsRandom;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to the list show up here.
     */
    public List<ReplyList> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyList> replyList) {
        this.replyList = replyList;
    }

    public int getReplyHasNext() {
        return replyHasNext;
    }

    public void setReplyHasNext(int replyHasNext) {
        this.replyHasNext = replyHasNext;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to the list show up here.
     */
    public List<CommentList> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentList> commentList) {
        this.commentList = commentList;
    }

}
