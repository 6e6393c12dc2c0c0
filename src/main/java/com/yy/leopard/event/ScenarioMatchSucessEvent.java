package com.yy.leopard.event;

/**
 * Posted when a scenario task was matched, so task lists and the other user's space reload.
 */
public class ScenarioMatchSucessEvent {
    private int type;

    public ScenarioMatchSucessEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
