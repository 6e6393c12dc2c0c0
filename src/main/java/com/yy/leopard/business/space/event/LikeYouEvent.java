package com.yy.leopard.business.space.event;

/**
 * EventBus event: the user liked uid. source says where the like came from (2 other user's
 * space, 3 video centre, 4 square attention list), so the sender can skip its own event.
 */
public class LikeYouEvent {
    private String uid;
    private int source;

    public LikeYouEvent(String uid, int source) {
        this.uid = uid;
        this.source = source;
    }

    public String getUid() {
        return uid;
    }

    public int getSource() {
        return source;
    }
}
