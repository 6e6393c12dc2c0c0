package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK's transparent (pass-through) message, which no registry serves.
 */
public class GTTransmitMessage {
    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
