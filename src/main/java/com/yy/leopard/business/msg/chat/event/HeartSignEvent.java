package com.yy.leopard.business.msg.chat.event;

/**
 * EventBus event: a heart-sign message arrived from userId.
 */
public class HeartSignEvent {
    private String userId;

    public HeartSignEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
