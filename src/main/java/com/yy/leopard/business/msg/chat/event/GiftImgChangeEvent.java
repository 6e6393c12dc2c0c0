package com.yy.leopard.business.msg.chat.event;

/**
 * Posted when a sent gift's picture changes state, so the chat screen redraws its list.
 */
public class GiftImgChangeEvent {
}
