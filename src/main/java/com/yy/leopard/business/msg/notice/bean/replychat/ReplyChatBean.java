/*
 * Plain data holder for a reply notice. It carries a dynamic's id, content, topic and media list,
 * the reply text and a SimpleUserInfo, plus a separate group of comment fields (content, sex,
 * icon, nickname, user id), each read and written through a getter and setter that only return or
 * assign the field.
 */
package com.yy.leopard.business.msg.notice.bean.replychat;

import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.user.bean.SimpleUserInfo;

import java.util.List;

public class ReplyChatBean{
    /**
     * The first six fields have package access, so classes in this package can read and write them
     * directly and bypass the accessors; the five comment fields below are private.
     */
    String dynamicId;
    String dynamicContent;
    String dynamicTopic;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * this bean; it is null until set.
     */
    List<MultiMediaBean> multiMediaBeans;
    String replyContent;
    SimpleUserInfo simpleUserInfo;
    private String commentContent;
    /**
     * As a primitive this reads 0 until set, whereas cUserId is a boxed Long that reads null until
     * set, so unboxing it to a long before any set would throw.
     */
    private int cSex;
    private String cUserIcon;
    private String cNickName;
    private Long cUserId;

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public void setDynamicContent(String dynamicContent) {
        this.dynamicContent = dynamicContent;
    }

    public String getDynamicTopic() {
        return dynamicTopic;
    }

    public void setDynamicTopic(String dynamicTopic) {
        this.dynamicTopic = dynamicTopic;
    }

    public List<MultiMediaBean> getMultiMediaBeans() {
        return multiMediaBeans;
    }

    public void setMultiMediaBeans(List<MultiMediaBean> multiMediaBeans) {
        this.multiMediaBeans = multiMediaBeans;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public SimpleUserInfo getSimpleUserInfo() {
        return simpleUserInfo;
    }

    public void setSimpleUserInfo(SimpleUserInfo simpleUserInfo) {
        this.simpleUserInfo = simpleUserInfo;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    /**
     * Callers must use this exact casing, getcSex and setcSex, and the same pattern holds for the
     * other c-prefixed accessors.
     */
    public int getcSex() {
        return cSex;
    }

    public void setcSex(int cSex) {
        this.cSex = cSex;
    }

    public String getcUserIcon() {
        return cUserIcon;
    }

    public void setcUserIcon(String cUserIcon) {
        this.cUserIcon = cUserIcon;
    }

    public String getcNickName() {
        return cNickName;
    }

    public void setcNickName(String cNickName) {
        this.cNickName = cNickName;
    }

    public Long getcUserId() {
        return cUserId;
    }

    public void setcUserId(Long cUserId) {
        this.cUserId = cUserId;
    }
}
