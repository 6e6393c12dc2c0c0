/*
 * Holds one comment on a dynamic post: its text, its creation time in raw and display form, the
 * isReply flag, the mongoId and the commenter's nickname, sex, icon and user id. Every getter
 * returns the field as set, so unset strings come back null, unlike the null-to-empty getters of
 * the detail response, and unset ints and longs come back 0. getItemType marks it as item type 5.
 */
package com.yy.leopard.business.dynamic.response;

import com.renmevo.engine.core.adapter.entity.MultiItem;

/**
 * 评论item
 */
public class CommentBean implements MultiItem {
    private String content;
    private long createTime;
    private String createTimeView;
    /**
     * An int flag rather than a boolean, reading 0 when it was never set.
     */
    private int isReply;
    private String mongoId;
    private String nickname;
    private int sex;
    private String userIconUrl;
    private String userId;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeView() {
        return createTimeView;
    }

    public int getIsReply() {
        return isReply;
    }

    @Override
    public int getItemType() {
        // Constant tag read through MultiItem; it differs from the 1 of ActDynamicDetailResponse
        // and the 2 of ReplyBean.
        return 5;
    }

    public String getMongoId() {
        return mongoId;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public String getUserId() {
        return userId;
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

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public void setMongoId(String mongoId) {
        this.mongoId = mongoId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
