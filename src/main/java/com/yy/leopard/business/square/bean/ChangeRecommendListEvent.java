/*
 * Event object that carries one change to a dynamic shown in the recommend list: the kind of
 * change, the dynamic's id and a comment count. Values are stored as given, with no checks.
 */
package com.yy.leopard.business.square.bean;

/**
 * 推荐列表界面事件总线类
 */
public class ChangeRecommendListEvent {

    public static final int TYPE_CHANGE_COMMENT = 1;

    public static final int TYPE_CHANGE_PRAISE = 2;

    public int commentCount;
    private String thisDynamicId;//点击的dynamicId
    /**
     * Meant to hold TYPE_CHANGE_COMMENT or TYPE_CHANGE_PRAISE, though any int is kept, whether set
     * through the constructor, setType or a direct field write.
     */
    public int type;

    /**
     * The constructor leaves this at 0; it changes only through setEventSource.
     */
    private int eventSource;

    public ChangeRecommendListEvent(int type, String thisDynamicId, int commentCount) {
        this.type = type;
        this.thisDynamicId = thisDynamicId;
        this.commentCount = commentCount;
    }

    public String getThisDynamicId() {
        return thisDynamicId;
    }

    public void setThisDynamicId(String thisDynamicId) {
        this.thisDynamicId = thisDynamicId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getEventSource() {
        return eventSource;
    }

    public void setEventSource(int eventSource) {
        this.eventSource = eventSource;
    }
}
