package com.yy.leopard.business.friends;

/**
 * Posted after a message or notice of a conversation was written, so that an open chat with that
 * user reloads. userId is the other party of the conversation.
 */
public class RefreshChatEvent {
    private String userId;

    public RefreshChatEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
