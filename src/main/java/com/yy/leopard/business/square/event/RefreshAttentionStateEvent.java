/*
 * Carries one follow-state change: the id of the user followed or unfollowed and a status that is
 * meant to be STATUS_FOLLEW (1) or STATUS_UNFOLLEW (0). It can be built in one step or built empty
 * and then filled through the setters.
 */
package com.yy.leopard.business.square.event;

public class RefreshAttentionStateEvent {
    /**
     * The two constants are the intended values of followStatus, but neither the setter nor the
     * constructor checks the value, so any int is stored.
     */
    public static final int STATUS_UNFOLLEW = 0;
    public static final int STATUS_FOLLEW = 1;

    private int followStatus;//关注用户这状态
    private long followUserId;//关注用户id

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public long getFollowUserId() {
        return followUserId;
    }

    public void setFollowUserId(long followUserId) {
        this.followUserId = followUserId;
    }

    public RefreshAttentionStateEvent() {

    }

    /**
     * 刷新关注状态
     *
     * @param followUserId
     * @param followStatus
     */
    public RefreshAttentionStateEvent(long followUserId, int followStatus) {
        this.followUserId = followUserId;
        this.followStatus = followStatus;
    }
}
