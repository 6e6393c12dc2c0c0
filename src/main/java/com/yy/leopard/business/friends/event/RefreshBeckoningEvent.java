package com.yy.leopard.business.friends.event;

/**
 * Asks the messages tab to reload the beckoning red dot, after delayTime ms when positive.
 */
public class RefreshBeckoningEvent {
    private long delayTime;

    public RefreshBeckoningEvent() {
    }

    public RefreshBeckoningEvent(long delayTime) {
        this.delayTime = delayTime;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }
}
