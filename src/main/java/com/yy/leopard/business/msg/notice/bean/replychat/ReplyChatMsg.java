package com.yy.leopard.business.msg.notice.bean.replychat;

/**
 * The ext JSON of a host-reply chat message: {"reply":{...}}.
 */
public class ReplyChatMsg {
    private ReplyChatBean reply;

    public ReplyChatBean getReply() {
        return reply;
    }

    public void setReply(ReplyChatBean reply) {
        this.reply = reply;
    }
}
