package com.yy.leopard.business.friends;

/**
 * Asks the message list to reload the inbox, at once or after delayTime milliseconds.
 */
public class RefreshMessageInboxEvent {
    private long delayTime;

    public RefreshMessageInboxEvent() {
    }

    public RefreshMessageInboxEvent(long delayTime) {
        this.delayTime = delayTime;
    }

    public long getDelayTime() {
        return delayTime;
    }
}
