package com.yy.leopard.business.main.event;

/**
 * Posted when a girl likes a user from his space, so the home like-you page refreshes.
 */
public class GirlClickLikeEvent {
}
