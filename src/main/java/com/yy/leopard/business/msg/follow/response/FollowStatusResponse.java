package com.yy.leopard.business.msg.follow.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Answer of /relationship/followStatus: the relation to the target user (same values as
 * FollowBean.relationType).
 */
public class FollowStatusResponse extends BaseResponse {
    private int relationship;

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }
}
