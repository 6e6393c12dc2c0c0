/*
 * Carries one comment in a dynamic's details list: the commenter's id, nickname, sex, icon and VIP
 * level, plus the text and its time. As a MultiItem it reports a fixed item type, which the
 * details adapter uses to pick the comment row layout.
 */
package com.yy.leopard.business.square.bean.details;

import com.renmevo.engine.core.adapter.entity.MultiItem;

/**
 * A comment row of a dynamic's details.
 */
public class CommentList implements MultiItem {

    /**
     * Id of the comment itself, separate from userId, which identifies the commenter.
     */
    private String mongoId;
    private long userId;
    private String nickname;
    private int sex;
    private String userIconUrl;
    private int vipLevel;
    private String content;
    /**
     * Raw creation time. createTimeView holds the text shown for it, and the two are set
     * separately, so nothing here keeps them in step.
     */
    private long createTime;
    private String createTimeView;
    private String bgColor; // row background while replied to

    public String getMongoId() {
        return mongoId;
    }

    public void setMongoId(String mongoId) {
        this.mongoId = mongoId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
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

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * DynamicDetailsAdapter.TYPE_DETAILS_COMMENT.
     */
    @Override
    public int getItemType() {
        return 4;
    }

}
