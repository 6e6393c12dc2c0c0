package com.yy.leopard.socketio.bean;

/**
 * Receipt sent back through the socket.io ack for a received message or typing status:
 * the message id, status 1 (received) and the message type.
 */
public class MsgBean {
    private String msgId;
    private int status;
    private String msgType;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
