package com.yy.leopard.business.msg.chat.inter;

import com.yy.leopard.entities.MessageBean;

/**
 * Implemented by the chat screen: sends again a message whose send failed.
 */
public interface SendMsgListener {
    void sendFailureMsg(MessageBean messageBean, int position);
}
