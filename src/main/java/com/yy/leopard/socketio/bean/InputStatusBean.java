package com.yy.leopard.socketio.bean;

/**
 * "Typing" status exchanged on the socket.io event inputingEvent: who types to whom, the kind
 * (type "1": typing) and the text to show (data), under a message id for the receipt.
 */
public class InputStatusBean {
    private String msgId;
    private long fromUserId;
    private long toUserId;
    private String type;
    private String data;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
