package com.yy.leopard.event;

/**
 * Posted when the user's certification state changed; state is the new state (1 certified).
 */
public class MyCertificationStateEvent {
    private int state;

    public MyCertificationStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
