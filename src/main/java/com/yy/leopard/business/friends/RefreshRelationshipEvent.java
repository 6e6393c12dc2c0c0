/*
 * Plain mutable event holder. The two-argument constructor fills userId and relation, but
 * followBean stays null until setFollowBean is called, so a subscriber must allow for a null bean.
 */
package com.yy.leopard.business.friends;

import com.yy.leopard.business.msg.follow.bean.FollowBean;

/**
 * A relation with userId changed (follow / unfollow); holders showing that user refresh.
 */
public class RefreshRelationshipEvent {
    private long userId;
    private int relation;
    private FollowBean followBean;

    /**
     * The empty constructor leaves userId and relation at 0; the setters fill them afterwards.
     */
    public RefreshRelationshipEvent() {
    }

    public RefreshRelationshipEvent(long userId, int relation) {
        this.userId = userId;
        this.relation = relation;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public FollowBean getFollowBean() {
        return followBean;
    }

    public void setFollowBean(FollowBean followBean) {
        this.followBean = followBean;
    }
}
