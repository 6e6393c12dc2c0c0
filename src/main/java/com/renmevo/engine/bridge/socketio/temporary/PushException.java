package com.renmevo.engine.bridge.socketio.temporary;

/**
 * A failure in choosing or reaching a push server, reported to the crash collector.
 */
public class PushException extends Exception {

    public PushException(String message) {
        super(message);
    }
}
