package com.yy.leopard.business.msg.chat.event;

/**
 * Posted when the heart of a like-you card is tapped in the chat.
 */
public class LikeYouChatHeartEvent {
}
