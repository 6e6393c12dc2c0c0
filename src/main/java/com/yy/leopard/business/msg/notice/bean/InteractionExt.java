package com.yy.leopard.business.msg.notice.bean;

import com.yy.leopard.business.space.bean.MultiMediaBean;

import java.util.List;

/**
 * The "interaction" extra of an interaction notice: the kind of operation (0 comment, 1 like,
 * 2 vote, ...), how many, the dynamic it concerns, the comment text and the dynamic's media.
 */
public class InteractionExt {
    private int operaType;
    private int count;
    private String dynamicId;
    private String commentContent;
    private List<MultiMediaBean> multiMediaBeans;

    public int getOperaType() {
        return operaType;
    }

    public void setOperaType(int operaType) {
        this.operaType = operaType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public List<MultiMediaBean> getMultiMediaBeans() {
        return multiMediaBeans;
    }

    public void setMultiMediaBeans(List<MultiMediaBean> multiMediaBeans) {
        this.multiMediaBeans = multiMediaBeans;
    }
}
