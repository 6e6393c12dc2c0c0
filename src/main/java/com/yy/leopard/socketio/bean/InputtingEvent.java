package com.yy.leopard.socketio.bean;

/**
 * EventBus event: the user of the open chat is typing.
 */
public class InputtingEvent {
    private InputStatusBean inputStatusBean;

    public InputtingEvent(InputStatusBean inputStatusBean) {
        this.inputStatusBean = inputStatusBean;
    }

    public InputStatusBean getInputStatusBean() {
        return inputStatusBean;
    }
}
