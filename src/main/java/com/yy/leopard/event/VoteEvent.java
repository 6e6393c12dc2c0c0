/*
 * Pairs a dynamic's id string with a vote count, both set at construction and replaceable through
 * setters.
 */
package com.yy.leopard.event;

public class VoteEvent {
    private String dynamicId;
    private int voteCount;

    public VoteEvent(String dynamicId, int voteCount) {
        this.dynamicId = dynamicId;
        this.voteCount = voteCount;
    }

    public String getDynamicId() {
        // A null id comes back as an empty string, so callers comparing ids need no null check.
        return dynamicId == null ? "" : dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

}
