package com.yy.leopard.business.space.event;

/**
 * EventBus event: the user fromUserId is being evaluated (special message), carrying that user's
 * id.
 */
public class EvaluatingEvent {
    private String userId;

    public EvaluatingEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
