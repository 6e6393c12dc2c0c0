package com.yy.leopard.business.user.event;

/**
 * Posted when registration or a password reset ends in a logged-in user, so the account screens still open close themselves.
 */
public class RegisterFinishEvent {
}
